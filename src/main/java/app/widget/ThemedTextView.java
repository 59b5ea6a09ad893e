/*
 * Adds line-height handling to a compat text view, applied only when the theme's enable flag is
 * on. At construction the context is first wrapped with a theme overlay; then, unless the view's
 * own attributes or style already give a line height, the line height is read from the resolved
 * text appearance. A later setTextAppearance call reads and applies that appearance's line height
 * directly. Dimensions are read through firstResourceValue, which tries a primary attribute index
 * and then its fallback.
 */
package app.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import res.Attrs;
import res.Styleables;
import theme.ThemeOverlayWrapper;
import util.ResourceUtils;
import util.ThemeUtils;

public class ThemedTextView extends AppCompatTextView {
    public ThemedTextView(Context context, AttributeSet attrs) {
        // Delegates with the platform textViewStyle default attribute, so the theme's text view
        // style is part of the attribute lookup.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ThemedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The wrapped context goes to super, so getContext() returns it and applyTextAppearance
        // reads the overlaid theme.
        super(ThemeOverlayWrapper.wrap(context, attrs, defStyleAttr, 0), attrs, defStyleAttr);
        applyTextAppearance(attrs, defStyleAttr, 0);
    }

    @Override
    public void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);

        // This path has no own-line-height check, so an explicit appearance with a line height
        // replaces whatever the view had.
        if (isThemeEnabled(context)) {
            Resources.Theme theme = context.getTheme();
            applyLineHeight(theme, resId);
        }
    }

    private static boolean isThemeEnabled(Context context) {
        return ThemeUtils.getBoolean(context, Attrs.THEME_ENABLED, true);
    }

    private void applyTextAppearance(AttributeSet attrs, int defStyle, int defStyleRes) {
        Context context = getContext();

        if (!isThemeEnabled(context)) {
            return;
        }

        Resources.Theme theme = context.getTheme();

        // When the view or its style sets its own line height, that line height stays and no text
        // appearance lookup is made.
        if (hasOwnLineHeight(context, theme, attrs, defStyle, defStyleRes)) {
            return;
        }

        // -1 is the default passed to getResourceId, returned when no text appearance attribute
        // resolves, and then nothing is applied.
        int textAppearance = getTextAppearanceId(theme, attrs, defStyle, defStyleRes);

        if (textAppearance != -1) {
            applyLineHeight(theme, textAppearance);
        }
    }

    private static int getTextAppearanceId(Resources.Theme theme, AttributeSet attrs, int defStyle, int defStyleRes) {
        // Uses the same styleable and style chain as hasOwnLineHeight: XML attributes first, then
        // defStyle, then defStyleRes.
        TypedArray ta = theme.obtainStyledAttributes(attrs, Styleables.TEXT_APPEARANCE, defStyle, defStyleRes);
        int textAppearance = ta.getResourceId(Styleables.TEXT_APPEARANCE_ID, -1);
        ta.recycle();

        return textAppearance;
    }

    private static boolean hasOwnLineHeight(Context context, Resources.Theme theme, AttributeSet attrs, int defStyle, int defStyleRes) {
        TypedArray ta = theme.obtainStyledAttributes(attrs, Styleables.TEXT_APPEARANCE, defStyle, defStyleRes);

        int ownLineHeight = firstResourceValue(context, ta, Styleables.VIEW_LINE_HEIGHT, Styleables.VIEW_LINE_HEIGHT_FALLBACK);
        ta.recycle();

        // For example, a layout line height of 20dp gives a non-negative pixel size, so true; with
        // neither index set both reads give -1, so false.
        return ownLineHeight != -1;
    }

    private void applyLineHeight(Resources.Theme theme, int textAppearance) {
        // This overload reads only the given style resource, not the view's XML attributes.
        TypedArray ta = theme.obtainStyledAttributes(textAppearance, Styleables.TEXT_VIEW_LINE_HEIGHT);

        int lineHeight = firstResourceValue(getContext(), ta, Styleables.LINE_HEIGHT, Styleables.LINE_HEIGHT_FALLBACK);
        ta.recycle();

        // Zero is applied as well; only -1, meaning neither index had a value, skips it.
        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }

    // Returns the first non-negative value among the given attribute indices, or -1.
    private static int firstResourceValue(Context context, TypedArray ta, int... indices) {
        int value = -1;
        int i = 0;

        // Indices are tried in order and the loop stops at the first non-negative value, so earlier
        // indices take priority over their fallbacks.
        while (i < indices.length && value < 0) {
            // For example, if the first index reads -1 and the fallback reads 24, the result is
            // 24; with no indices the loop never runs and -1 is returned.
            value = ResourceUtils.getDimensionPixelSize(context, ta, indices[i], -1);
            i++;
        }

        return value;
    }
}
