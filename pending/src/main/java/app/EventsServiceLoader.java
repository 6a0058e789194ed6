/*
 * Builds the events feature's service from a context and a loader config. load checks both
 * arguments, keeps the config only when it is an EventsConfig, and then runs initEvents.
 * initEvents creates a core component from the context and that config and injects the component's
 * core client. It then builds an events component around an EventsModule made from the same client
 * and config, and caches the BaseEventService it yields. The three fields are filled in that
 * order, so getBaseEventService works only after a load whose config was an EventsConfig.
 */
package app;

import android.content.Context;

import com.dream.sports.events.di.EventsModule;
import com.dream.sports.pluggermodule.base.CoreClient;
import kotlin.jvm.internal.Intrinsics;

public final class EventsServiceLoader implements ModuleLoader {
    private CoreComponent coreComponent;
    private EventsConfig eventsConfig;
    private BaseEventService baseEventService;

    @Override
    public void load(Context context, LoaderConfig eventsLoaderConfig) {
        Intrinsics.checkNotNull(context, "context");
        Intrinsics.checkNotNull(eventsLoaderConfig, "config");
        // Order matters: initEvents reads eventsConfig, so the config must be stored first.
        storeConfig(eventsLoaderConfig);
        initEvents(context);
    }

    private final void initEvents(Context context) {
        CoreComponentFactory.Companion companion = CoreComponentFactory.Companion;
        EventsConfig config = eventsConfig;
        EventsComponent eventsComponent = null;
        if (config == null) {
            // Reached when load got a config that is not an EventsConfig; the Kotlin helper throws
            // UninitializedPropertyAccessException, so the null assignment never takes effect.
            Intrinsics.throwUninitializedPropertyAccessException("eventsConfig");
            config = null;
        }
        CoreComponent created = companion.create(context, config);
        coreComponent = created;
        if (created == null) {
            Intrinsics.throwUninitializedPropertyAccessException("daggerCoreComponent");
            created = null;
        }
        CoreComponent current = coreComponent;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("daggerCoreComponent");
            current = null;
        }
        // created and current refer to the same component, so the component injects its own core
        // client before that client is handed to the events module.
        created.inject(current.getCoreClient());
        EventsComponent.Builder builder = EventsComponentFactory.builder();
        CoreComponent component = coreComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("daggerCoreComponent");
            component = null;
        }
        CoreClient client = component.getCoreClient();
        EventsConfig moduleConfig = eventsConfig;
        if (moduleConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eventsConfig");
            moduleConfig = null;
        }
        // The module is built from the same client that was just injected and the same config that
        // created the core component.
        EventsComponent built = builder.eventsModule(new EventsModule(client, moduleConfig)).build();
        if (built == null) {
            Intrinsics.throwUninitializedPropertyAccessException("daggerEventsComponent");
        } else {
            eventsComponent = built;
        }
        // eventsComponent can only be null here if the helper above did not throw.
        baseEventService = eventsComponent.getBaseEventService();
    }

    public final BaseEventService getBaseEventService() {
        BaseEventService service = baseEventService;
        if (service != null) {
            return service;
        }
        // Throws if load has not finished; the return is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("baseEventService");
        return null;
    }

    private final void storeConfig(LoaderConfig eventsLoaderConfig) {
        // Any other config type leaves eventsConfig unchanged: null on a first load, or the
        // earlier config on a later one.
        if (eventsLoaderConfig instanceof EventsConfig) {
            eventsConfig = (EventsConfig) eventsLoaderConfig;
        }
    }
}
