package o;

/**
 * Attribute sets read by the app's custom views.
 */
public final class ViewAttrs {
    private ViewAttrs() {
    }

    public static final class Attrs {
        /**
         * Attributes of the performance tracker views: index 0 is the tracked value. The resources
         * declare none yet, so the tracker entries stay empty until they do.
         */
        public static final int[] PerformanceTrackerViewAttr = new int[0];

        private Attrs() {
        }
    }
}
