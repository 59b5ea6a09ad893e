package res;

import welbeto.app.saran110080.R;

/** The attribute sets that ThemedTextView reads, with the indices of their attributes. */
public final class Styleables {
    /** On the view: its text appearance and its own line height. */
    public static final int[] TEXT_APPEARANCE = R.styleable.ThemedTextView;
    /**
     * Indices into TEXT_APPEARANCE; use them only on a TypedArray obtained with that array.
     */
    public static final int TEXT_APPEARANCE_ID = R.styleable.ThemedTextView_android_textAppearance;
    public static final int VIEW_LINE_HEIGHT = R.styleable.ThemedTextView_android_lineHeight;
    public static final int VIEW_LINE_HEIGHT_FALLBACK = R.styleable.ThemedTextView_lineHeight;

    /** In a text appearance: its line height. */
    public static final int[] TEXT_VIEW_LINE_HEIGHT = R.styleable.ThemedTextAppearance;
    /**
     * Indices into TEXT_VIEW_LINE_HEIGHT, not into TEXT_APPEARANCE.
     */
    public static final int LINE_HEIGHT = R.styleable.ThemedTextAppearance_android_lineHeight;
    public static final int LINE_HEIGHT_FALLBACK = R.styleable.ThemedTextAppearance_lineHeight;

    private Styleables() {}
}
