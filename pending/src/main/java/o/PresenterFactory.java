/*
 * Dagger factory that makes a DrsPresenter by passing a DrsView and a ScreenDataHandlerDatasource,
 * taken from their providers, to the DRSModule's providePresenter method.
 */
package o;

import com.dream.sports.experiment.di.DRSModule;

import javax.inject.Provider;

public final class PresenterFactory implements dagger.internal.Factory {
    private final DRSModule module;
    private final Provider<ScreenDataHandlerDatasource> screenDataHandlerDatasourceProvider;
    private final Provider<DrsView> viewProvider;

    // Factory.get() below is the accessor
    public Object getInstance() {
        return get();
    }

    public PresenterFactory(DRSModule module, Provider<DrsView> provider, Provider<ScreenDataHandlerDatasource> provider2) {
        this.module = module;
        this.viewProvider = provider;
        this.screenDataHandlerDatasourceProvider = provider2;
    }

    /**
     * Asks both providers again on each call, so whether the view and datasource are shared or new
     * depends on how those providers are scoped.
     */
    public DrsPresenter get() {
        return provide(this.module, this.viewProvider.get(), this.screenDataHandlerDatasourceProvider.get());
    }

    public static PresenterFactory create(DRSModule module, Provider<DrsView> provider, Provider<ScreenDataHandlerDatasource> provider2) {
        return new PresenterFactory(module, provider, provider2);
    }

    /**
     * checkNotNullFromProvides throws when the module returns null, so callers never receive a
     * null presenter.
     */
    public static DrsPresenter provide(DRSModule instance, DrsView view, ScreenDataHandlerDatasource screenDataHandlerDatasource) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePresenter(view, screenDataHandlerDatasource));
    }
}
