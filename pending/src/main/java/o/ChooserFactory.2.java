/*
 * Supplies a new Chooser on each request: get delegates to build, which pulls one value from each
 * stored provider and hands both to the static build, which calls the Chooser constructor.
 */
package o;

import javax.inject.Provider;

/**
 * Factory that builds a {@link Chooser} from its style and impl providers.
 */
public final class ChooserFactory implements dagger.internal.Factory {
  private final Provider<NotificationCompat$DecoratedCustomViewStyle> styleProvider;

  private final Provider<RemoteInput$Api29Impl> implProvider;

     public ChooserFactory(Provider<o.NotificationCompat$DecoratedCustomViewStyle> styleProvider, Provider<o.RemoteInput$Api29Impl> implProvider) {
        this.styleProvider = styleProvider;
        this.implProvider = implProvider;
      }

      public Chooser build() {
        // Both providers are queried on every call, so each Chooser gets whatever values the
        // providers return at that moment.
        return ChooserFactory.build(this.styleProvider.get(), this.implProvider.get());
      }

      public static ChooserFactory create(Provider<o.NotificationCompat$DecoratedCustomViewStyle> styleProvider, Provider<o.RemoteInput$Api29Impl> implProvider) {
        return new ChooserFactory(styleProvider, implProvider);
      }

      /**
       * The static form builds a Chooser from values that have already been resolved, bypassing
       * the providers.
       */
      public static Chooser build(NotificationCompat$DecoratedCustomViewStyle style, RemoteInput$Api29Impl impl) {
        return new Chooser(style, impl);
      }
  @Override
  public Object get() {
    return this.build();
  }
}
