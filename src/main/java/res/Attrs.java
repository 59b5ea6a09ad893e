package res;

import welbeto.app.saran110080.R;

/** Theme attributes that the app's widgets read. */
public final class Attrs {
    /** Boolean: false turns ThemedTextView's line-height handling off; unset means on. */
    public static final int THEME_ENABLED = R.attr.themedTextEnabled;

    private Attrs() {}
}
