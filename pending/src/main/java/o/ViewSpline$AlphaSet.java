/*
 * Supplies one lazily created shared instance whose valueOf returns a target from
 * ViewOscillator$ScaleYset.provideTarget, passed through Carousel$1$1.checkNotNull; nothing is
 * cached, so each call fetches again.
 */
package o;

public final class ViewSpline$AlphaSet implements count {

    // Holds the shared instance, created on first use.
    static final class Holder {
        private static final ViewSpline$AlphaSet INSTANCE = new ViewSpline$AlphaSet();
    }

    @Override
    public Object valueOf() {
        return getTarget();
    }

    public static ViewOscillator$TranslationZset getTarget() {
        return resolve();
    }

    public static ViewSpline$AlphaSet getInstance() {
        return Holder.INSTANCE;
    }

    public static ViewOscillator$TranslationZset resolve() {
        // The message is passed alongside the provided target, so a null result is reported with
        // this text.
        return Carousel$1$1.checkNotNull(ViewOscillator$ScaleYset.provideTarget(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
