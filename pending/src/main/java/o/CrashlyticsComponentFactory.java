/*
 * Adapts a static registrar factory to the ComponentProvider interface: create passes the
 * dependency container straight to CrashlyticsRegistrar.$values and returns its result.
 */
package o;

import com.google.firebase.crashlytics.CrashlyticsRegistrar;

public final class CrashlyticsComponentFactory implements ComponentProvider {

    public final CrashlyticsRegistrar registrar;

    public CrashlyticsComponentFactory(CrashlyticsRegistrar registrar) {
        this.registrar = registrar;
    }

    @Override
    public final Object create(DependencyContainer input) {
        return CrashlyticsRegistrar.$values(input);
    }
}
