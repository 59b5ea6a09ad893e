/*
 * Shows a full-screen splash layout with no title or action bar, then after 2000 milliseconds
 * starts HomeActivity and finishes itself, so back does not return to the splash.
 */
package welbeto.app.saran110080;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

public class welocom extends androidx.appcompat.app.AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, which is why this comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_welocom);
        // The Handler is created on the main thread in onCreate, so the Runnable runs on the UI
        // thread two seconds later.
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run(){
                Intent in =new Intent(welocom.this,HomeActivity.class);
                startActivity(in);
                welocom.this.finish();
            }
        },2000);
    }
}
