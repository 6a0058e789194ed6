/*
 * Dagger factory that builds a ListenerRetry from three providers; get and createInstance read
 * every provider again on each call, while newInstance builds directly from values it is given.
 */
package o;

import javax.inject.Provider;

public final class ListenerRetryFactory implements dagger.internal.Factory {
    private final Provider<CallingActivity> activityProvider;
    private final Provider<Chooser> chooserProvider;
    private final Provider<InputSource> sourceProvider;

    /**
     * Takes providers in chooser, source, activity order, which matches the argument order of
     * newInstance and of the ListenerRetry constructor.
     */
    public ListenerRetryFactory(Provider<Chooser> provider, Provider<InputSource> provider2, Provider<CallingActivity> provider3) {
        this.chooserProvider = provider;
        this.sourceProvider = provider2;
        this.activityProvider = provider3;
    }

    @Override
    public Object get() {
        return createInstance();
    }

    public ListenerRetry createInstance() {
        return newInstance(this.chooserProvider.get(), this.sourceProvider.get(), this.activityProvider.get());
    }

    public static ListenerRetryFactory create(Provider<Chooser> provider, Provider<InputSource> provider2, Provider<CallingActivity> provider3) {
        return new ListenerRetryFactory(provider, provider2, provider3);
    }

    public static ListenerRetry newInstance(Chooser chooser, InputSource source, CallingActivity activity) {
        return new ListenerRetry(chooser, source, activity);
    }
}
