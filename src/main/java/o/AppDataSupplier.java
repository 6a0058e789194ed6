/*
 * Dagger factory that yields the IAppDataProvider from a CoreModule. get, the instance getter and
 * the static helper all end in the module's provideAppDataProvider.
 */
package o;

import com.app.dream11.di.CoreModule;
import com.app.dream11.model.IAppDataProvider;
import dagger.internal.Factory;

public final class AppDataSupplier implements Factory {
    private final CoreModule module;

    public static AppDataSupplier of(CoreModule coreModule) {
        return new AppDataSupplier(coreModule);
    }

    @Override
    public Object get() {
        return getAppDataProvider();
    }

    public AppDataSupplier(CoreModule coreModule) {
        this.module = coreModule;
    }

    public static IAppDataProvider provideAppDataProvider(CoreModule coreModule) {
        // Dagger's checkNotNullFromProvides throws instead of returning when the module yields
        // null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(coreModule.provideAppDataProvider());
    }

    public IAppDataProvider getAppDataProvider() {
        return provideAppDataProvider(this.module);
    }
}
