/*
 * Runs bootstrap initialization and preloading with the context, then builds a registry of seven
 * modules, three of which take the context.
 */
package o;

import android.content.Context;

public class ModuleFactory {
    public static ModuleRegistry createModules(Context ctx) {
        // Initialization and preloading run before any module is constructed.
        ModuleBootstrap.initialize(ctx);
        ModulePreloader.preload(ctx);

        return new ModuleRegistry(
                new CoreModule(),
        new BridgeModule(),
        new UtilityModule(),
        new ContextModule(ctx),
        new ResourceModule(ctx),
        new StateModule(),
        new ViewModule(ctx)
        );
    }
}
