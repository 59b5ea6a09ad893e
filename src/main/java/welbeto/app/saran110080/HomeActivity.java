/*
 * Shows the home layout and starts loading an interstitial into the static interstitialAd field.
 * It also wires two buttons, which open the chapter list screen and the web page screen.
 */
package welbeto.app.saran110080;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Home screen: loads the interstitial that the other screens show, and opens the chapter list
 * and the web page.
 */
public class HomeActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Null until onAdLoaded sets it. Only a successful load assigns it, so it stays null for as
     * long as no ad has loaded.
     */
    public static InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // The ad comes back through the callback and not as a return value. How soon the field is
        // set depends on when load calls onAdLoaded.
        InterstitialAd.load(this, "ca-app-pub-3940256099942544/1033173712", new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });
        findViewById(R.id.chapters).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, thirumuraiListview.class));
            }
        });
        findViewById(R.id.web_page).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, webActivity.class));
            }
        });
    }
}
