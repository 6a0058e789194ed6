/*
 * Gathers ids from the app's generated R into three nested classes named after R's resource kinds,
 * so code in this package refers to ResourceIds.drawable, style or styleable instead of the app's
 * R.
 */
package common;

/**
 * The app resource ids that widgets and in-app flow views read through this package, taken from the
 * app's generated R.
 */
public final class ResourceIds {
    private ResourceIds() {
    }

    /**
     * Unlike the outer class, the nested classes declare no private constructor.
     */
    public static final class drawable {
        public static final int plotline_carousel_indicator = com.app.dream11.R.drawable.plotline_carousel_indicator;
    }

    public static final class style {
        public static final int plotline_dialog_animation_left_to_right = com.app.dream11.R.style.plotline_dialog_animation_left_to_right;
        public static final int plotline_dialog_animation_right_to_left = com.app.dream11.R.style.plotline_dialog_animation_right_to_left;
        public static final int plotline_pip_transparent = com.app.dream11.R.style.plotline_pip_transparent;
    }

    public static final class styleable {
        /**
         * Each styleable entry is an array of attribute ids; assigning it copies only the
         * reference, so this field and R's field point to the same array.
         */
        public static final int[] CircularTextView = com.app.dream11.R.styleable.CircularTextView;
        public static final int[] CustomButton = com.app.dream11.R.styleable.CustomButton;
        public static final int[] CustomEditTextView = com.app.dream11.R.styleable.CustomEditTextView;
        public static final int[] CustomStrikeTextView = com.app.dream11.R.styleable.CustomStrikeTextView;
        public static final int[] CustomTabLayout = com.app.dream11.R.styleable.CustomTabLayout;
        public static final int[] CustomTextInputEditText = com.app.dream11.R.styleable.CustomTextInputEditText;
        public static final int[] CustomTextView = com.app.dream11.R.styleable.CustomTextView;
    }
}
