/*
 * Supplies a Presenter to dependency injection. Each get call pulls a Controller and a ContentView
 * from their providers and passes both to the NetworkModule's providePresenter. The static create
 * and providePresenter can be used without an instance. Nothing is cached here, so the module
 * decides whether repeated calls share one Presenter.
 */
package o;

import dagger.internal.Preconditions;
import com.app.dream11.di.module.NetworkModule;

import javax.inject.Provider;

public final class PresenterFactory implements dagger.internal.Factory {
    private final NetworkModule module;
    private final Provider<Controller> controllerProvider;
    private final Provider<ContentView> viewProvider;

    public PresenterFactory(NetworkModule module, Provider<Controller> controllerProvider, Provider<ContentView> viewProvider) {
        this.module = module;
        this.controllerProvider = controllerProvider;
        this.viewProvider = viewProvider;
    }

    public Presenter createPresenter() {
        return providePresenter(this.module, this.controllerProvider.get(), this.viewProvider.get());
    }

    public static PresenterFactory create(NetworkModule module, Provider<Controller> controllerProvider, Provider<ContentView> viewProvider) {
        return new PresenterFactory(module, controllerProvider, viewProvider);
    }

    public static Presenter providePresenter(NetworkModule module, Controller controller, ContentView view) {
        // A null result from the module fails here instead of reaching the injected code.
        return Preconditions.checkNotNullFromProvides(module.providePresenter(controller, view));
    }

    @Override
    public Object get() {
        return this.createPresenter();
    }
}
