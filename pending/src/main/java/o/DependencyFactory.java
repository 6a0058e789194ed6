/*
 * Builds MonitoringService instances from seven injected providers. The constructor or newFactory
 * stores the providers. Each get or provideInstance call then pulls one value from every provider,
 * in constructor order, and hands them to the static create, which calls the MonitoringService
 * constructor. The settings component and the event transport arrive wrapped in DeferredProvider
 * rather than as direct instances. The factory holds no other state.
 */
package o;

import com.google.firebase.FirebaseApp;

import javax.inject.Provider;

public final class DependencyFactory implements ObjectFactory {

  private final Provider<FirebaseApp> appProvider;

  private final Provider<DeferredProvider<RemoteSettingsComponent>> settingsComponentProvider;

  private final Provider<InstallationIdSource> installationIdSourceProvider;

  private final Provider<DeferredProvider<EventTransport>> eventTransportProvider;

  private final Provider<RemoteSettingsManager> settingsManagerProvider;

  private final Provider<SettingsResolver> settingsResolverProvider;

  private final Provider<SessionTracker> sessionTrackerProvider;

  @Override
  public Object get() {
    // The Object-typed get from ObjectFactory delegates to provideInstance, so every call yields a
    // newly constructed MonitoringService.
    return provideInstance();
  }

  public DependencyFactory(Provider<FirebaseApp> provider, Provider<DeferredProvider<RemoteSettingsComponent>> provider2, Provider<InstallationIdSource> provider3, Provider<DeferredProvider<EventTransport>> provider4, Provider<RemoteSettingsManager> provider5, Provider<SettingsResolver> provider6, Provider<SessionTracker> provider7) {
    this.appProvider = provider;
    this.settingsComponentProvider = provider2;
    this.installationIdSourceProvider = provider3;
    this.eventTransportProvider = provider4;
    this.settingsManagerProvider = provider5;
    this.settingsResolverProvider = provider6;
    this.sessionTrackerProvider = provider7;
  }

  public MonitoringService provideInstance() {
    // The providers are queried again on every call, so whether dependencies are shared or fresh
    // each time depends only on the providers passed in.
    return create(this.appProvider.get(), this.settingsComponentProvider.get(), this.installationIdSourceProvider.get(), this.eventTransportProvider.get(), this.settingsManagerProvider.get(), this.settingsResolverProvider.get(), this.sessionTrackerProvider.get());
  }

  public static DependencyFactory newFactory(Provider<FirebaseApp> provider, Provider<DeferredProvider<RemoteSettingsComponent>> provider2, Provider<InstallationIdSource> provider3, Provider<DeferredProvider<EventTransport>> provider4, Provider<RemoteSettingsManager> provider5, Provider<SettingsResolver> provider6, Provider<SessionTracker> provider7) {
    return new DependencyFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
  }

  /**
   * Builds the service from values that are already resolved, without going through any provider.
   */
  public static MonitoringService create(FirebaseApp firebaseApp, DeferredProvider<RemoteSettingsComponent> settingsComponent, InstallationIdSource installationIdSource, DeferredProvider<EventTransport> eventTransport, RemoteSettingsManager settingsManager, SettingsResolver settingsResolver, SessionTracker sessionTracker) {
    return new MonitoringService(firebaseApp, settingsComponent, installationIdSource, eventTransport, settingsManager, settingsResolver, sessionTracker);
  }
}
