/*
 * Supplies one shared instance, held in Holder, whose valueOf returns a name from
 * ViewOscillator$ScaleYset.provideName, passed through Carousel$1$1.checkNotNull; the name is
 * fetched anew on every call.
 */
package o;

public final class ViewSpline implements count {
    public static String getName() {
        return loadMessage();
    }

    @Override
    public Object valueOf() {
        return getName();
    }

    public static ViewSpline getInstance() {
        return Holder.get();
    }

    public static String loadMessage() {
        // The message travels with the provided name so that a null name is reported with this
        // text.
        return Carousel$1$1.checkNotNull(ViewOscillator$ScaleYset.provideName(), "Cannot return null from a non-@Nullable @Provides method");
    }

    // Holds the shared instance, created on first use.
    static final class Holder {
        private static final ViewSpline INSTANCE = new ViewSpline();

        static ViewSpline get() {
            return INSTANCE;
        }
    }
}
