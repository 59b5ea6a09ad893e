/*
 * Shows one song from a local database and streams its audio. The launch intent carries a title
 * under the "sno" extra; LoadBookTask maps it to a song number, then loads lyrics, metadata, audio
 * URL, file name and duration. The play button prepares and starts, or pauses, a single
 * MediaPlayer, while Handler-driven runnables refresh the seek bar and elapsed text once a second.
 * Incoming calls and audio focus loss pause playback, and onDestroy removes callbacks and
 * listeners before releasing the player. Previous and next replace this activity with a new one
 * for the neighbouring song number.
 */
package welbeto.app.saran110080;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import db.DatabaseHelper;

public class BookViewActivity extends AppCompatActivity implements AudioManager.OnAudioFocusChangeListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener {
    /**
     * Static, so each new instance overwrites it in loadSno; the previous and next handlers parse
     * it and need loadSno to have run first.
     */
    static String sno;
    TextView titleView, padalView, thalamView, sirapuView, naduView, elapsedView, durationView;
    String bookTitle;
    /**
     * audioUrl and fileName are filled by loadBookDetails; loadDuration and the play button read
     * them afterwards.
     */
    String audioUrl;
    Button playButton, previousButton, nextButton;
    private SeekBar progressBar;
    MediaPlayer mediaPlayer;
    DatabaseHelper database;
    private final Handler handler = new Handler();
    /**
     * Taken from the database length in seconds times 1000, not from the player; updateProgressBar
     * divides by it.
     */
    private int durationMs;
    String fileName;
    AudioManager audioManager;
    int playState;

    /**
     * Reposts itself on elapsedView every 1000 ms while the player plays; once it finds the player
     * stopped or paused it drops its pending posts and the chain ends, so each resume has to post
     * it again, as the play button does.
     */
    private Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {

            if (mediaPlayer.isPlaying()) {
                int currentPosition = mediaPlayer.getCurrentPosition();
                displayElapsed(currentPosition);
                elapsedView.postDelayed(this, 1000);
            } else {
                elapsedView.removeCallbacks(this);
            }

        }
    };

    private void updateProgressBar() {
        int currentPosition = mediaPlayer.getCurrentPosition();
        // Percent of the stored duration, for example 30000 ms of 120000 ms gives 25.
        int progress = (int) ((currentPosition / (float) durationMs) * 100);
        progressBar.setProgress(progress);

        if (mediaPlayer.isPlaying()) {
            // The next refresh is queued only while playing and reposts progressUpdater as well;
            // completion and onDestroy clear the handler's pending runs.
            Runnable nextRefresh = new Runnable() {
                @Override
                public void run() {
                    updateProgressBar();
                    elapsedView.post(progressUpdater);
                }
            };

            handler.postDelayed(nextRefresh, 1000);
        }
    }

    private void loadDuration() {
        Log.e("filename", fileName);
        // Length is stored in seconds per file name; fileName must already be set by
        // loadBookDetails, which runs just before this in the same runnable.
        Cursor c = DatabaseHelper.query("SELECT * FROM lenghtdb WHERE Filename='" + fileName + "';");
        // Only the first matching row is read.
        c.moveToFirst();
        int lengthColumn = c.getColumnIndex("Length");
        int mediaFileLengthInSeconds = c.getInt(lengthColumn);
        durationMs = mediaFileLengthInSeconds * 1000;
        Log.e("mediaFileLengthIn", String.valueOf(durationMs));
        durationView.setText(formatTime(durationMs) + "");
        c.close();
    }

    private void displayElapsed(int position) {
        elapsedView.setText(formatTime(position) + "");
    }

    /**
     * Replaces the action bar with a custom layout holding a back button, a share button and a
     * fixed title.
     */
    void setupActionBar() {
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setCustomView(R.layout.coustom_action_bar);
        View view = getSupportActionBar().getCustomView();
        ImageButton backButton = (ImageButton) view.findViewById(R.id.ib);
        ImageButton shareButton = (ImageButton) view.findViewById(R.id.bshare);
        TextView textTitle = (TextView) view.findViewById(R.id.name);
        textTitle.setText("திருவாசகம் பாடல்கள்");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The interstitial is shown only if it has already loaded; the activity is
                // finished either way.
                if (HomeActivity.interstitialAd != null) {
                    HomeActivity.interstitialAd.show(BookViewActivity.this);
                } else {
                    Log.d("TAG", "The  ad wasn't ready yet.");
                }
                BookViewActivity.this.finish();
                // finish() does not leave the method, so the player is still stopped.
                mediaPlayer.stop();

            }
        });


        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                shareApp();

            }
        });

    }

    /**
     * The dialog cannot be cancelled by back or an outside touch; its single button shows a toast.
     */
    void showNoInternetDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setMessage("Do you want to close this application ?")
            .setCancelable(false).setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Toast.makeText(getApplicationContext(),
                            "Please Connect Internet", Toast.LENGTH_SHORT).show();
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.setTitle("No Internet");

        alertDialog.show();
    }

    void disablePlayButton() {
        playButton.setClickable(false);
    }

    void enablePlayButton() {
        playButton.setClickable(true);
    }

    public boolean isNetworkAvailable() {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();

            // A network counts only when info exists and is both available and connected; any
            // exception falls through to false.
            return networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected();
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return false;
    }

    public String formatTime(long duration) {
        // For example, 3725000 ms gives 1 hour, 2 minutes and 5 seconds, formatted as "1:2:05";
        // 65000 ms gives "1:05". Only seconds are zero-padded.
        int hours = (int) (duration / (60 * 60 * 1000));
        long remainingDuration = duration % (60 * 60 * 1000);
        int minutes = (int) (remainingDuration / (60 * 1000));
        remainingDuration = remainingDuration % (60 * 1000);
        int seconds = (int) (remainingDuration / 1000);
        String finalTimerString = "";
        String secondsString = "";

        if (hours > 0) {
            finalTimerString = hours + ":";
        }

        // Prepending 0 to seconds if it is one digit
        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;
        }

        finalTimerString = finalTimerString + minutes + ":" + secondsString;
        Log.e("finalTimerString", finalTimerString);
        return finalTimerString;
    }

    /**
     * Returns the title of the first row with that song number.
     */
    String getTitleBySno(int currentSno) {
        Cursor c = DatabaseHelper.query("SELECT * FROM thiruvasagambook WHERE sno ='" + currentSno + "';");
        c.moveToFirst();
        int titleColumn = c.getColumnIndex("title");
        String title = c.getString(titleColumn);
        c.close();
        return title;
    }

    /** Returns false when the stream could not be set or prepared; the player is then reset. */
    boolean prepareAudio(String songUrl) {

        try {
            Uri uri = Uri.parse(songUrl);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // setDataSource and prepare run on the calling thread, which is the UI thread when
            // called from the play button.
            mediaPlayer.setDataSource(this, uri);
            mediaPlayer.prepare();
        } catch (IllegalStateException e) {
            // The player already holds its source, as when paused, so start() resumes it.
            System.out.println(e.toString());
        } catch (Exception e) {
            System.out.println(e.toString());
            mediaPlayer.reset();
            return false;
        }
        return true;
    }

    PhoneStateListener phoneListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {

            // Ringing and an active call both pause; returning to idle does not resume playback.
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                    if (mediaPlayer != null) {
                        mediaPlayer.pause();
                    }
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    if (mediaPlayer != null) {
                        mediaPlayer.pause();
                    }
                    break;

                default:
                    break;
            }

            super.onCallStateChanged(state, incomingNumber);

        }
    };
    /**
     * This listener, not the activity's own onCompletion, is the one registered on the player in
     * onCreate.
     */
    MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(MediaPlayer mp) {


            mediaPlayer.stop();
            // Back to idle, so the next play press can set the source and prepare it again; the
            // pending progress refresh goes too, as an idle player has no position to read.
            mediaPlayer.reset();
            handler.removeCallbacksAndMessages(null);
            // "=" is the label whenever the player is not playing, "||" while it plays.
            playButton.setText("=");
            playState = 2;
        }

    };

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Gaining focus does nothing, so playback paused by a loss stays paused until the play
        // button is pressed.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:

                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                // Lost focus for an unbounded amount of time: pause playback
                if (mediaPlayer == null) return;
                mediaPlayer.pause();
                // The label goes back to "=" so the next press starts the player rather than
                // pausing it.
                playButton.setText("=");
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // Lost focus for a short time, but we have to stop
                // playback. We don't release the media player because playback
                // is likely to resume
                if (mediaPlayer == null) return;


                mediaPlayer.pause();
                playButton.setText("=");
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // Lost focus for a short time, but it's ok to keep playing
                break;
        }
    }

    @Override
    public void onBackPressed() {

        this.finish();
        // Stops the player as the activity finishes, the same as the custom back button.
        mediaPlayer.stop();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.book_view);
        // The database is opened before LoadBookTask issues any query.
        database = DatabaseHelper.open(this, "database.db");
        if (HomeActivity.interstitialAd != null) {
            HomeActivity.interstitialAd.show(BookViewActivity.this);
        } else {
            Log.d("TAG", "The  ad wasn't ready yet.");
        }
        Intent intent = getIntent();
        // The "sno" extra holds a title, not a number; loadSno maps it to the number.
        bookTitle = intent.getStringExtra("sno");
        titleView = (TextView) findViewById(R.id.title);
        padalView = (TextView) findViewById(R.id.padal);
        thalamView = (TextView) findViewById(R.id.thalam);
        sirapuView = (TextView) findViewById(R.id.sirapu);
        naduView = (TextView) findViewById(R.id.nadu);
        progressBar = (SeekBar) findViewById(R.id.SeekBarTestPlays);
        // A maximum of 99 matches the 0 to 99 percent that updateProgressBar computes before the
        // end of the track.
        progressBar.setMax(99);
        progressBar.setClickable(false);
        setupActionBar();

        mediaPlayer = new MediaPlayer();
        AdView mAdView = findViewById(R.id.adViewss);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        previousButton = (Button) findViewById(R.id.buttons);
        playButton = (Button) findViewById(R.id.button2s);
        nextButton = (Button) findViewById(R.id.button3s);
        durationView = (TextView) findViewById(R.id.loads);
        elapsedView = (TextView) findViewById(R.id.dus);
        padalView.setMovementMethod(new ScrollingMovementMethod());
        // AsyncTask runs onPreExecute on this thread before execute returns, so sno is set once
        // this line completes.
        new LoadBookTask().execute();

        mediaPlayer.setOnCompletionListener(completionListener);
        mediaPlayer.setOnBufferingUpdateListener(this);
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);

        // From API level S the call listener is registered only when READ_PHONE_STATE is granted;
        // below S it is registered whenever the service exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
                telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
            Log.e("version", "33");
        } else if (telephonyManager != null) {
            telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Focus is requested once per activity; the result is only logged and playback does not
        // depend on it.
        int result = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN);

        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Log.d("AudioManager", "Request Granted");
        }

        playButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Without a network the player is left alone and only the dialog appears.
                if (isNetworkAvailable()) {
                    Toast.makeText(getApplicationContext(), "please wait", Toast.LENGTH_SHORT).show();
                    if (mediaPlayer != null) {
                        if (!mediaPlayer.isPlaying()) {
                            // After a pause, setDataSource throws IllegalStateException, which
                            // prepareAudio treats as success, so start() resumes; a false result
                            // means the player was reset and nothing starts.
                            if (!prepareAudio(audioUrl)) return;
                            if (mediaPlayer == null) return;
                            mediaPlayer.start();
                            // Starts both refresh chains: the seek bar through the handler and the
                            // elapsed text through elapsedView.
                            updateProgressBar();
                            elapsedView.post(progressUpdater);
                            updateProgressBar();
                            playButton.setText("||");
                        } else {
                            mediaPlayer.pause();
                            playButton.setText("=");
                        }
                    }
                } else {

                    showNoInternetDialog();
                }
            }
        });

        previousButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BookViewActivity.this, BookViewActivity.class);
                // Song numbers are consecutive, so the neighbour's title is looked up by number
                // and passed as the "sno" extra, which the new activity maps back to a number.
                int newSno = Integer.parseInt(sno) - 1;
                intent.putExtra("sno", String.valueOf(getTitleBySno(newSno)));
                Log.e("sno", String.valueOf(getTitleBySno(newSno)));
                BookViewActivity.this.startActivity(intent);
                // This activity finishes so only one player screen stays on the back stack.
                finish();
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BookViewActivity.this, BookViewActivity.class);
                // Same as previous but one song number higher.
                int newSno = Integer.parseInt(sno) + 1;
                intent.putExtra("sno", String.valueOf(getTitleBySno(newSno)));
                Log.e("sno", String.valueOf(getTitleBySno(newSno)));
                BookViewActivity.this.startActivity(intent);
                finish();
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
            }
        });
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nothing may touch the player once it is released, so its pending refreshes and
        // listeners go first.
        handler.removeCallbacksAndMessages(null);
        elapsedView.removeCallbacks(progressUpdater);
        ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        audioManager.abandonAudioFocus(this);
        mediaPlayer.release();
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Secondary progress shows how much of the stream has buffered, in percent.
        progressBar.setSecondaryProgress(percent);

        // For example, 15 percent buffered leaves the play button unclickable and 21 percent makes
        // it clickable again.
        if (percent <= 20) {
            disablePlayButton();
        } else {
            enablePlayButton();
        }
    }

    /**
     * Looks up the song number for the title in bookTitle and stores it in the static sno.
     */
    void loadSno() {
        // Quotes in the title are doubled so the value stays a single SQL literal
        String escapedTitle = String.valueOf(bookTitle).replace("'", "''");
        Cursor c = DatabaseHelper.query("SELECT * FROM thiruvasagambook WHERE title ='" + escapedTitle + "';");
        c.moveToFirst();
        int snoColumn = c.getColumnIndex("sno");
        sno = c.getString(snoColumn);
        c.close();
    }

    /**
     * Loads the lyrics and metadata for the current sno into the views and keeps the audio URL and
     * file name for playback.
     */
    void loadBookDetails() {
        Cursor c = DatabaseHelper.query("SELECT * FROM thiruvasagambook WHERE sno ='" + sno + "';");
        c.moveToFirst();
        int padalColumn = c.getColumnIndex("padal");
        Log.e("test", c.getString(padalColumn));
        String padal = c.getString(padalColumn);
        // Lyrics are stored as HTML markup and rendered into styled text.
        padalView.setText(Html.fromHtml(padal));
        int thalamColumn = c.getColumnIndex("thalam");
        int naduColumn = c.getColumnIndex("nadu");
        int titleColumn = c.getColumnIndex("title");
        int sirapuColumn = c.getColumnIndex("sirapu");
        thalamView.setText(c.getString(thalamColumn));
        titleView.setText(c.getString(titleColumn));
        sirapuView.setText(c.getString(sirapuColumn));
        naduView.setText(c.getString(naduColumn));

        int audioUrlColumn = c.getColumnIndex("audiourl");
        int fileNameColumn = c.getColumnIndex("filename");
        audioUrl = c.getString(audioUrlColumn);
        fileName = c.getString(fileNameColumn);
        c.close();
    }

    /**
     * All queries run on the UI thread: loadSno in onPreExecute, details and duration in
     * onPostExecute.
     */
    private class LoadBookTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadSno();
        }

        @Override
        protected String doInBackground(String... params) {

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // onPostExecute already runs on the UI thread, so runOnUiThread runs this block at
            // once, before the button checks below.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadBookDetails();
                    loadDuration();
                }
            });

            // The first song hides previous and the fiftieth hides next, so the handlers are not
            // offered a number outside that range.
            if (Integer.parseInt(sno) == 1) {
                previousButton.setVisibility(View.INVISIBLE);
            } else if (Integer.parseInt(sno) == 50) {
                nextButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Opens the system chooser with a plain-text recommendation built from this package's store
     * listing.
     */
    void shareApp() {
        try {

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT,"My application name");
            String app_url = "\nLet me recommend you this application\n\n";
            app_url = app_url + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
            intent.putExtra(Intent.EXTRA_TEXT, app_url);
            // Any exception from starting the chooser is ignored, so a failure leaves the screen
            // unchanged.
            startActivity(Intent.createChooser(intent, "choose one"));

        } catch (Exception e) {
        }

    }
}
