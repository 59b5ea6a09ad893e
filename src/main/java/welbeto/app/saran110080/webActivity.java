/*
 * Hosts a WebView that loads one fixed web page inside the app, with JavaScript, pinch zoom and
 * fit-to-width scaling turned on. It uses the same custom action bar layout as the list screen,
 * with the title set to "thiruvasagam". The bar's back button closes the screen, and its share
 * button sends a plain-text recommendation with the app's store link through a chooser.
 */
package welbeto.app.saran110080;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

public class webActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Unlike the list screen, the back button here only finishes the activity and shows no
     * interstitial.
     */
    void setupActionBar()
    { getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.coustom_action_bar);

        View mCustomView = getSupportActionBar().getCustomView();
        ImageButton backButton =(ImageButton) mCustomView.findViewById(R.id.ib);
        ImageButton share =(ImageButton) mCustomView.findViewById(R.id.bshare);
        TextView titleView = (TextView) mCustomView.findViewById(R.id.name);
        titleView.setText("thiruvasagam");

        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                webActivity.this.finish();
            }


        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                i.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n");
                startActivity(Intent.createChooser(i, "choose one"));
            }
        });



    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        WebView myWebView = (WebView) findViewById(R.id.webview);

        WebSettings webSettings = myWebView.getSettings();
        myWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps tapped links loading inside this WebView instead of handing
        // the URL to an external browser.
        myWebView.setWebViewClient(new WebViewClient());
        // Wide viewport together with overview mode makes the page scale to the screen width when
        // it first loads; the calls through webSettings below set the same settings object again.
        myWebView.getSettings().setLoadWithOverviewMode(true);
        myWebView.getSettings().setUseWideViewPort(true);
        webSettings.setUseWideViewPort(true);
        // Built-in zoom controls turn on pinch zooming, and setSupportZoom keeps zooming allowed.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        setupActionBar();


        myWebView.loadUrl("https://hymn-blog.example/posts/intro.html");

    }

}
