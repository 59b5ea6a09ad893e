/*
 * Checks that ThemedTextView takes its line height from its text appearance, both when a chapter
 * screen's layout inflates it and after setTextAppearance. It also checks that a line height set
 * on the view itself wins over the appearance. Expected values are 30sp and 12sp, converted to
 * whole pixels with the screen's display metrics.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.util.AttributeSet;
import android.util.TypedValue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import welbeto.app.saran110080.BookViewActivity;
import welbeto.app.saran110080.R;

@RunWith(RobolectricTestRunner.class)
public class ThemedTextViewTest {
    private BookViewActivity chapter;

    @Before
    public void setUp() {
        // Makes AsyncTask work run on the calling thread, so anything the chapter screen starts
        // that way has finished when setup returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        chapter = Robolectric.buildActivity(BookViewActivity.class, new Intent().putExtra("sno", "1 சிவபுராணம்")).setup().get();
    }

    private int sp(float value) {
        // Rounds to a whole pixel count so it can be compared with the int that getLineHeight
        // returns.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, chapter.getResources().getDisplayMetrics()));
    }

    @Test
    public void padalTakesTheLineHeightOfItsTextAppearance() {
        assertEquals(sp(30), ((ThemedTextView) chapter.findViewById(R.id.padal)).getLineHeight());
    }

    @Test
    public void setTextAppearanceAppliesItsLineHeight() {
        ThemedTextView view = new ThemedTextView(chapter, null);
        // Rules out a default line height that already equals 30sp. Without this, the next check
        // could pass even if setTextAppearance changed nothing.
        assertNotEquals(sp(30), view.getLineHeight());

        view.setTextAppearance(chapter, R.style.TextAppearance_Padal);
        assertEquals(sp(30), view.getLineHeight());
    }

    @Test
    public void aViewsOwnLineHeightWinsOverItsTextAppearance() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textAppearance, "@style/TextAppearance.Padal")
                .addAttribute(R.attr.lineHeight, "12sp")
                .build();
        assertEquals(sp(12), new ThemedTextView(chapter, attrs).getLineHeight());
    }
}
