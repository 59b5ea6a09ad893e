/*
 * Drives the screens through Robolectric: the home buttons, the chapter list against its database,
 * a chapter's text and navigation, playback and what stops it, sharing, going back, and the web
 * page. The main looper is paused, so each launch idles it once to run posted work. MediaPlayer,
 * connectivity, audio focus and call state are Robolectric shadows that the tests set up or
 * trigger.
 */
package welbeto.app.saran110080;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import db.DatabaseHelper;

import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** The screens after the splash as a user runs them; the test plays only the device's part. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Titles of the first and last of the 50 chapters. They are passed as the sno extra, which
     * selects the chapter to show.
     */
    private static final String FIRST = "1 சிவபுராணம்";
    private static final String LAST = "50 ஆனந்தமாலை";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Gives the first chapter's stream a length of 60000 ms and no preparation delay. Later,
        // idling one minute plays it to its end.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse("https://hymn-blog.example/audio/1.mp3")),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /**
     * Runs the main-looper tasks that fall due within duration while moving the looper's clock
     * forward. Duration.ZERO runs only the tasks already due.
     */
    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /**
     * setup takes the activity through create, start, resume and visible. The idle that follows
     * runs anything those steps posted.
     */
    private static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(Duration.ZERO);
        return activity;
    }

    private BookViewActivity chapter(String title) {
        return launch(BookViewActivity.class, new Intent(app, BookViewActivity.class).putExtra("sno", title));
    }

    /**
     * The share and back buttons are looked up in the action bar's custom view.
     */
    private static View actionBarButton(AppCompatActivity activity, int id) {
        return activity.getSupportActionBar().getCustomView().findViewById(id);
    }

    /**
     * Takes the next intent that the activity started and fails unless it targets expected. Each
     * call consumes one intent, so calls must follow the order of the starts.
     */
    private static Intent nextStarted(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sets a connected Wi-Fi network as the active one, or clears it with null to mean no network.
     */
    private void network(boolean connected) {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void homeLoadsInterstitialAndOpensChapterListAndWebPage() {
        // The field is static and so outlives earlier tests, which is why it is reset first. The
        // load callback refills it during onCreate.
        HomeActivity.interstitialAd = null;
        HomeActivity home = launch(HomeActivity.class, null);
        assertNotNull(HomeActivity.interstitialAd);

        home.findViewById(R.id.chapters).performClick();
        nextStarted(home, thirumuraiListview.class);
        home.findViewById(R.id.web_page).performClick();
        nextStarted(home, webActivity.class);
    }

    @Test
    public void listShowsFiftyTitlesEachInTheDatabaseAndTapOpensThatChapter() {
        thirumuraiListview list = launch(thirumuraiListview.class, null);
        ListView listView = list.findViewById(R.id.listview);
        // The adapter must hold 50 titles, in the same order as the table sorted by sno.
        assertEquals(50, listView.getAdapter().getCount());
        // Replaces DatabaseHelper's shared connection with one to the copy made from assets.
        DatabaseHelper.open(app, "database.db");
        Cursor titles = DatabaseHelper.query("SELECT title FROM thiruvasagambook ORDER BY sno");
        for (int i = 0; i < 50; i++) {
            assertTrue(titles.moveToNext());
            assertEquals(listView.getAdapter().getItem(i), titles.getString(0));
        }

        // Taps position 14, the 15th title. The started intent must carry that title as sno, and
        // the chapter it opens must show the same title.
        listView.performItemClick(null, 14, 14);
        Intent open = nextStarted(list, BookViewActivity.class);
        assertEquals(listView.getAdapter().getItem(14), open.getStringExtra("sno"));
        BookViewActivity chapter = launch(BookViewActivity.class, open);
        assertEquals(listView.getAdapter().getItem(14), text(chapter, R.id.title));
    }

    @Test
    public void chapterShowsItsRowAndHidesPreviousAtFirstAndNextAtLast() {
        BookViewActivity first = chapter(FIRST);
        assertEquals(FIRST, text(first, R.id.title));
        assertEquals("Padal 1\nPlaceholder text of chapter 1.", text(first, R.id.padal));
        assertEquals("Thalam 1", text(first, R.id.thalam));
        assertEquals("Nadu 1", text(first, R.id.nadu));
        assertEquals("Sirapu 1", text(first, R.id.sirapu));
        assertEquals("2:07", text(first, R.id.loads));
        // buttons is previous and button3s is next. At the first chapter, previous is INVISIBLE,
        // so it keeps its layout space, while next shows; the last chapter is the reverse.
        assertEquals(View.INVISIBLE, first.findViewById(R.id.buttons).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.button3s).getVisibility());

        BookViewActivity last = chapter(LAST);
        assertEquals("Thalam 50", text(last, R.id.thalam));
        assertEquals("7:50", text(last, R.id.loads));
        assertEquals(View.VISIBLE, last.findViewById(R.id.buttons).getVisibility());
        assertEquals(View.INVISIBLE, last.findViewById(R.id.button3s).getVisibility());
    }

    @Test
    public void nextAndPreviousOpenTheNeighbouringChapters() {
        BookViewActivity second = chapter("2 கீர்த்தித் திருவகவல்");
        // Next finishes the current chapter and starts the one after it. For previous, only the
        // title it asks for is checked.
        second.findViewById(R.id.button3s).performClick();
        assertTrue(second.isFinishing());
        BookViewActivity third = launch(BookViewActivity.class, nextStarted(second, BookViewActivity.class));
        assertEquals("3 திருவண்டப்பகுதி", text(third, R.id.title));

        third.findViewById(R.id.buttons).performClick();
        assertEquals("2 கீர்த்தித் திருவகவல்", nextStarted(third, BookViewActivity.class).getStringExtra("sno"));
    }

    @Test
    public void playStartsBuffersPausesAndCompletes() {
        network(true);
        BookViewActivity chapter = chapter(FIRST);
        TextView play = chapter.findViewById(R.id.button2s);
        SeekBar progress = chapter.findViewById(R.id.SeekBarTestPlays);

        // The first tap starts playback and shows "||". Three seconds of looper time then move the
        // seek bar and show 0:03 elapsed.
        play.performClick();
        assertTrue(chapter.mediaPlayer.isPlaying());
        assertEquals("||", play.getText().toString());
        idle(Duration.ofSeconds(3));
        assertTrue(progress.getProgress() > 0);
        assertEquals("0:03", text(chapter, R.id.dus));

        // The buffering listener is read from the player's private field and called directly with
        // chosen percentages.
        MediaPlayer.OnBufferingUpdateListener buffering = ReflectionHelpers.getField(chapter.mediaPlayer, "mOnBufferingUpdateListener");
        buffering.onBufferingUpdate(chapter.mediaPlayer, 10);
        // At 10% buffered, the secondary progress is 10 and play cannot be tapped. By 50% it can
        // be tapped again.
        assertEquals(10, progress.getSecondaryProgress());
        assertFalse(play.isClickable());
        buffering.onBufferingUpdate(chapter.mediaPlayer, 50);
        assertTrue(play.isClickable());

        play.performClick();
        assertFalse(chapter.mediaPlayer.isPlaying());
        assertEquals("=", play.getText().toString());

        play.performClick();
        assertEquals("||", play.getText().toString());
        // Makes the shadow react as a real player would to calls in the wrong state. Idling one
        // minute then reaches the end of the 60-second source, and the label returns to "=".
        shadowOf(chapter.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        idle(Duration.ofMinutes(1));
        assertEquals("=", play.getText().toString());

        play.performClick();
        assertTrue(chapter.mediaPlayer.isPlaying());
    }

    @Test
    public void playOfAStreamThatCannotLoadStartsNothing() {
        network(true);
        // Registering an IOException for the second chapter's source makes loading it fail. The
        // player must stay IDLE and the button must keep its play label.
        ShadowMediaPlayer.addException(DataSource.toDataSource(app, Uri.parse("https://hymn-blog.example/audio/2.mp3")),
                new IOException("unreadable"));
        BookViewActivity chapter = chapter("2 கீர்த்தித் திருவகவல்");
        shadowOf(chapter.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        TextView play = chapter.findViewById(R.id.button2s);

        play.performClick();
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(chapter.mediaPlayer).getState());
        assertEquals(chapter.getString(R.string.play), play.getText().toString());
    }

    @Test
    public void playWithoutNetworkShowsNoInternetDialog() {
        // With no active network, tapping play must show a dialog titled No Internet and must not
        // start the player.
        network(false);
        BookViewActivity chapter = chapter(FIRST);
        chapter.findViewById(R.id.button2s).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No Internet", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertFalse(chapter.mediaPlayer.isPlaying());
    }

    @Test
    public void losingAudioFocusOrACallPausesPlayback() {
        // Granted before launch so that the screen may follow call state. A ringing call must then
        // pause playback, as a loss of audio focus does.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        network(true);
        BookViewActivity chapter = chapter(FIRST);
        TextView play = chapter.findViewById(R.id.button2s);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);

        play.performClick();
        // Calls the listener from the latest audio focus request directly, so that request must
        // have come from the play tap.
        shadowOf(audio).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertFalse(chapter.mediaPlayer.isPlaying());
        assertEquals("=", play.getText().toString());

        play.performClick();
        assertTrue(chapter.mediaPlayer.isPlaying());
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertFalse(chapter.mediaPlayer.isPlaying());
    }

    @Test
    public void shareOnEveryScreenOffersThisAppsStoreLink() {
        // Runs the same check on the list, a chapter and the web page. Each share opens a chooser
        // whose wrapped intent's text holds the app's store address followed by a newline.
        AppCompatActivity[] screens = {launch(thirumuraiListview.class, null), chapter(FIRST), launch(webActivity.class, null)};
        for (AppCompatActivity screen : screens) {
            actionBarButton(screen, R.id.bshare).performClick();
            Intent chooser = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=welbeto.app.saran110080\n"));
        }
    }

    @Test
    public void backFinishesTheScreenAndStopsThePlayer() {
        network(true);
        BookViewActivity byButton = chapter(FIRST);
        byButton.findViewById(R.id.button2s).performClick();
        // Whether back comes from the action bar button or the back key, the chapter must finish
        // and leave its started player STOPPED.
        actionBarButton(byButton, R.id.ib).performClick();
        assertTrue(byButton.isFinishing());
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(byButton.mediaPlayer).getState());

        BookViewActivity byKey = chapter(FIRST);
        byKey.findViewById(R.id.button2s).performClick();
        byKey.onBackPressed();
        assertTrue(byKey.isFinishing());
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(byKey.mediaPlayer).getState());

        // For the list, only finishing is checked.
        thirumuraiListview list = launch(thirumuraiListview.class, null);
        actionBarButton(list, R.id.ib).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void webScreenLoadsItsPageWithJavaScriptAndZoom() {
        webActivity web = launch(webActivity.class, null);
        WebView view = web.findViewById(R.id.webview);
        // Checks the loaded address, JavaScript and built-in zoom, and that a WebViewClient is
        // set.
        assertEquals("https://hymn-blog.example/posts/intro.html", shadowOf(view).getLastLoadedUrl());
        assertTrue(view.getSettings().getJavaScriptEnabled());
        assertTrue(view.getSettings().getBuiltInZoomControls());
        assertNotNull(shadowOf(view).getWebViewClient());
    }
}
