/*
 * Dagger factory that hands out the object returned by CoreModule's provideInstance, rejecting
 * null. get, the instance provide and the static provide all end in the same static call, so each
 * get asks the module again instead of caching.
 */
package o;

import dagger.internal.Preconditions;
import com.app.dream11.di.CoreModule;
import dagger.internal.Factory;

public final class ModuleProvider implements Factory {
    private final CoreModule module;

    @Override
    public Object get() {
        return provide();
    }

    public ModuleProvider(CoreModule coreModule) {
        this.module = coreModule;
    }

    public AppCompatDelegateImpl$Api21Impl provide() {
        return provide(this.module);
    }

    public static ModuleProvider of(CoreModule coreModule) {
        return new ModuleProvider(coreModule);
    }

    public static AppCompatDelegateImpl$Api21Impl provide(CoreModule coreModule) {
        // Throws NullPointerException if provideInstance returns null, so callers never receive
        // null.
        return Preconditions.checkNotNullFromProvides(coreModule.provideInstance());
    }
}
