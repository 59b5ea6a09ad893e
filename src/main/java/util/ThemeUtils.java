package util;

import android.content.Context;
import android.content.res.TypedArray;

/** Reads values from a context's theme. */
public final class ThemeUtils {
    private ThemeUtils() {}

    /** The theme's boolean for attr, or defaultValue when the theme does not set it. */
    public static boolean getBoolean(Context context, int attr, boolean defaultValue) {
        // Reads the theme only; no AttributeSet or default style is consulted.
        TypedArray a = context.obtainStyledAttributes(new int[] {attr});
        boolean value = a.getBoolean(0, defaultValue);
        a.recycle();
        return value;
    }
}
