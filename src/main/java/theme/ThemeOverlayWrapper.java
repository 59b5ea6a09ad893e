package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import welbeto.app.saran110080.R;

/** Wraps a view's context in the theme overlay that themedTextOverlay names. */
public final class ThemeOverlayWrapper {
    private ThemeOverlayWrapper() {}

    /**
     * Returns the context wrapped in the overlay set on the view, its style or the theme, or the
     * context itself when none is set.
     */
    public static Context wrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Lookup order is the view's attrs, then the style named by defStyleAttr in the theme,
        // then defStyleRes, then the theme itself.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {R.attr.themedTextOverlay}, defStyleAttr, defStyleRes);
        int overlay = a.getResourceId(0, 0);
        a.recycle();
        // A resource id of 0 means no overlay was found, so the context is returned as it is.
        return overlay == 0 ? context : new ContextThemeWrapper(context, overlay);
    }
}
