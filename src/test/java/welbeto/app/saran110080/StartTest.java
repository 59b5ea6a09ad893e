/*
 * Checks that the splash screen hides its action bar. After two seconds of looper time, its next
 * started intent must target HomeActivity and the splash must be finishing. HomeActivity built
 * from that same intent must then start without finishing.
 */
package welbeto.app.saran110080;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start: Robolectric launches the splash, which opens Home after two seconds. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashOpensHomeAfterTwoSecondsAndFinishes() {
        welocom splash = Robolectric.buildActivity(welocom.class).setup().get();
        assertFalse(splash.getSupportActionBar().isShowing());

        // The main looper is paused, so the splash's delayed work runs only when this advances its
        // clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        HomeActivity homeActivity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        assertFalse(homeActivity.isFinishing());
    }
}
