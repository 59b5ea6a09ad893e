package util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

/** Reads resource values out of typed arrays. */
public final class ResourceUtils {
    private ResourceUtils() {}

    /**
     * The value at index as a dimension in pixels, following a theme-attribute reference, or
     * defaultValue when it is absent or not a dimension.
     */
    public static int getDimensionPixelSize(Context context, TypedArray typedArray, int index, int defaultValue) {
        TypedValue value = new TypedValue();
        if (!typedArray.getValue(index, value)) {
            return defaultValue;
        }
        // A ?attr value is resolved through the theme, following references; an attribute the
        // theme lacks gives defaultValue.
        if (value.type == TypedValue.TYPE_ATTRIBUTE && !context.getTheme().resolveAttribute(value.data, value, true)) {
            return defaultValue;
        }
        // Integers, fractions, strings and colors give defaultValue, not a size.
        if (value.type != TypedValue.TYPE_DIMENSION) {
            return defaultValue;
        }
        // Rounds to whole pixels; for example, 30sp at a scaled density of 1.5 gives 45.
        return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
    }
}
