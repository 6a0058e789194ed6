/*
 * Dagger factory that supplies the EventsService by passing a fresh EventsDependency from the
 * provider to EventsModule.provideEventsService on every get() call. create() and the constructor
 * only store the module and provider; nothing is built until get() or provideInstance() runs.
 */
package o;

import dagger.internal.Preconditions;
import com.dream.sports.events.di.EventsModule;

import javax.inject.Provider;

public final class EventsModuleFactory implements dagger.internal.Factory {
  private final EventsModule module;

  private final Provider<EventsDependency> provider;

  @Override
  public Object get() {
    return provideInstance();
  }

  public EventsModuleFactory(EventsModule paramEventsModule,
      Provider<EventsDependency> paramProvider) {
    module = paramEventsModule;
    provider = paramProvider;
  }

  /**
   * Resolves the provider on each call, so no instance is cached here.
   */
  public EventsService provideInstance() {
    return provide(module, provider.get());
  }

  public static EventsModuleFactory create(EventsModule paramEventsModule,
      Provider<EventsDependency> paramProvider) {
    return new EventsModuleFactory(paramEventsModule, paramProvider);
  }

  public static EventsService provide(EventsModule paramEventsModule,
      EventsDependency dependency) {
    // Dagger's check rejects a null result from the module rather than handing null to the graph.
    return Preconditions.checkNotNullFromProvides(paramEventsModule.provideEventsService(dependency));
  }
}
