/*
 * Supplies a Controller to dependency injection by asking the NetworkModule for one, using a
 * Context fetched from the provider on each call. get delegates to provide, which delegates to the
 * static provideController, so this factory caches no instance.
 */
package o;

import dagger.internal.Preconditions;
import android.content.Context;

import com.app.dream11.di.module.NetworkModule;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ControllerFactory implements Factory {
    private final NetworkModule module;
    private final Provider<Context> contextProvider;

    public ControllerFactory(NetworkModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public Controller provide() {
        return provideController(this.module, this.contextProvider.get());
    }

    public static ControllerFactory create(NetworkModule module, Provider<Context> contextProvider) {
        return new ControllerFactory(module, contextProvider);
    }

    public static Controller provideController(NetworkModule module, Context context) {
        // checkNotNullFromProvides throws if the module returns null, so callers never receive a
        // null Controller.
        return Preconditions.checkNotNullFromProvides(module.provideController(context));
    }

    @Override
    public Object get() {
        return this.provide();
    }
}
