/*
 * Factory that obtains the CoreClient from a CoreModule; get, client and clientOf all end in
 * module.provideCoreClient, and checkNotNullFromProvides throws a NullPointerException if that
 * returns null.
 */
package o;

import com.dream.sports.pluggermodule.base.CoreClient;
import com.dream.sports.pluggermodule.base.di.CoreModule;
import dagger.internal.Preconditions;

public final class ClientProvider implements dagger.internal.Factory {

    private final CoreModule module;

    public ClientProvider(CoreModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return client();
    }

    public CoreClient client() {
        return clientOf(this.module);
    }

    public static ClientProvider of(CoreModule module) {
        return new ClientProvider(module);
    }

    public static CoreClient clientOf(CoreModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideCoreClient());
    }
}
