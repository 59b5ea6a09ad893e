/*
 * Shows a fixed, numbered list of fifty song titles in a ListView and opens BookViewActivity for
 * the title the user taps, passing the whole tapped string under the "sno" extra. onCreate lays
 * out the screen, installs the custom action bar through setupActionBar, starts a banner ad load
 * and shows the interstitial held in HomeActivity's static field if one is present. That shared
 * interstitial is shown again from the bar's back button and from the system back press, each time
 * behind a null check, before the activity closes.
 */
package welbeto.app.saran110080;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.Arrays;

public class thirumuraiListview extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Assigned by setupActionBar from the custom bar, so it stays null until onCreate has called
     * that method.
     */
    TextView titleView;
    /**
     * Replaces the default action bar content with the coustom_action_bar layout; getCustomView
     * only returns that layout after setCustomView, so the lookups below rely on it containing
     * views with ids ib, bshare and name.
     */
    void setupActionBar()
    { getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.coustom_action_bar);

        View mCustomView = getSupportActionBar().getCustomView();
        ImageButton backButton =(ImageButton) mCustomView.findViewById(R.id.ib);
        ImageButton share =(ImageButton) mCustomView.findViewById(R.id.bshare);
        titleView = (TextView) mCustomView.findViewById(R.id.name);




        titleView.setText("திருவாசகம் பாடல்கள்");

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // HomeActivity.interstitialAd is a static field shared across screens and can be
                // null when no ad has been loaded, so show is only called when it exists; the
                // screen finishes either way.
                if (HomeActivity.interstitialAd != null) {
                    HomeActivity.interstitialAd.show(thirumuraiListview.this);
                }
                thirumuraiListview.this.finish();
            }

        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp();
            }
        });



    }

    /**
     * Builds a plain-text ACTION_SEND intent whose body ends with a store link formed from this
     * app's package name, so the link always points at whichever package is installed.
     */
    void shareApp()
    {
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, "My application name");
            String sAux = "\nLet me recommend you this application\n\n";
            sAux = sAux + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
            i.putExtra(Intent.EXTRA_TEXT, sAux);
            // Wrapping the intent in a chooser makes the system show the app picker each time
            // rather than going straight to a saved default for text/plain.
            startActivity(Intent.createChooser(i, "choose one"));
        } catch(Exception e) {
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (HomeActivity.interstitialAd != null) {
            HomeActivity.interstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        thirumuraiListview.this.finish();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thirumurai_listview);
        setupActionBar();
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });
        // The layout must hold an AdView with id adView; the request uses default settings and is
        // sent without waiting for MobileAds.initialize to finish, because that completion
        // listener does nothing.
        AdView mAdView = findViewById(R.id.adView);
                AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);
        // The shared interstitial is shown as soon as this screen opens if HomeActivity holds one;
        // otherwise only a debug log line is written.
        if (HomeActivity.interstitialAd != null) {
            HomeActivity.interstitialAd.show(this);
        }else {
            Log.d("TAG", "The  ad wasn't ready yet.");
        }
        // Each entry is its number followed by the title, and the number stays part of the string
        // that is passed on, so tapping the third row sends the full text starting with "3 "
        // rather than the integer 3.
        String book[]= new String[]{
                "1 சிவபுராணம்",
                "2 கீர்த்தித் திருவகவல்",
                "3 திருவண்டப்பகுதி",
                "4 போற்றித் திருவகவல்",
                "5 திருச்சதகம்",
                "6 நீத்தல் விண்ணப்பம்",
                "7 திருவெம்பாவை",
                "8 திருவம்மானை",
                "09 திருப்பொற்சுண்ணம்",
                "10 திருக்கோத்தும்பி",
                "11 திருத்தெள்ளேணம்",
                "12 திருச்சாழல்",
                "13 திருப்பூவல்லி",
                "14 திருவுந்தியார்",
                "15 \u0ba4\u0bbf\u0bb0\u0bc1\u0ba4\u0bcd\u0ba4\u0bc7\u0bbe\u0ba3\u0bcb\u0b95\u0bcd\u0b95\u0bae\u0bcd",
                "16 திருப்பொன்னூசல்",
                "17 அன்னைப்பத்து",
                "18 குயிற்பத்து",
                "19 திருத்தசாங்கம்",
                "20 திருப்பள்ளியெழுச்சி",
                "21 கோயில் மூத்த திருப்பதிகம்",
                "22 கோயில் திருப்பதிகம்",
                "23 செத்திலாப்பத்து",
                "24 அடைக்கலப்பத்து",
                "25 ஆசைப்பத்து",
                "26 அதிசயப்பத்து",
                "27 புணர்ச்சிப்பத்து",
                "28 வாழாப்பத்து",
                "29 அருட்பத்து",
                "30 திருக்கழுக்குன்றப் பதிகம்",
                "31 கண்டபத்து",
                "32 பிரார்த்தனைப்பத்து",
                "33 குழைத்தபத்து",
                "34 உயிருண்ணிப்பத்து",
                "35 அச்சப்பத்து",
                "36 திருப்பாண்டிப்பதிகம்",
                "37 பிடித்தபத்து",
                "38 திருவேசறவு",
                "39 திருப்புலம்பல்",
                "40 குலாப்பத்து",
                "41 அற்புதப்பத்து",
                "42 சென்னிப்பத்து",
                "43 திருவார்த்தை",
                "44 எண்ணப்பதிகம்",
                "45 யாத்திரைப் பத்து",
                "46 திருப்படையெழுச்சி",
                "47 திருவெண்பா",
                "48 பண்டாய நான்மறை",
                "49 திருப்படையாட்சி",
                "50 ஆனந்தமாலை"

        };
        ListView lv = (ListView) findViewById(R.id.listview);
        final TextView tv=(TextView)findViewById(R.id.textview);

        // The array is copied into an ArrayList for the adapter, and simple_list_item_1 renders
        // each string as a single text row.
        ArrayList < String > chapters = new ArrayList<String> (Arrays.asList(book));
        ArrayAdapter aa = new ArrayAdapter(this,
                android.R.layout.simple_list_item_1, chapters);
        lv.setAdapter(aa);
        lv.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(
                            AdapterView<?> parent, View view, int position, long id) {
                        // Get the value of the item that was clicked
                        String value = (String)parent.getItemAtPosition(position);
                        Intent in =new Intent(getApplicationContext(), BookViewActivity.class);
                        // The value comes from the adapter at the tapped position, so row 0 yields
                        // the entry starting with "1 "; BookViewActivity reads it back with the
                        // key "sno".
                        in.putExtra("sno",value);

                        Log.e("sno",value);
                        startActivity(in);

                    }
                });
    }
}
