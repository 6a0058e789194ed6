/*
 * Builds an AuthProvider for dependency injection by taking an AuthConfig from the injected
 * provider and handing it, with the module, to the module's provideAuthProvider method. The static
 * create and provideDimension methods let callers build the factory, or the value itself, without
 * an existing instance.
 */
package shared;

import com.dream.sports.provider.di.AuthProviderModule;

import javax.inject.Provider;

public final class DimensionFactory implements dagger.internal.Factory {
   private final AuthProviderModule module;
   private final Provider<AuthConfig> provider;

   public DimensionFactory(AuthProviderModule module, Provider<AuthConfig> provider) {
      this.module = module;
      this.provider = provider;
   }

   public AuthProvider get() {
      return provideDimension(this.module, this.provider.get());
   }

   public static DimensionFactory create(AuthProviderModule module, Provider<AuthConfig> provider) {
      return new DimensionFactory(module, provider);
   }

   public static AuthProvider provideDimension(AuthProviderModule module, AuthConfig config) {
      // A null result from the module method is turned into an exception by the injection
      // library's check, so a null is never passed on to the consumer.
      return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAuthProvider(config));
   }

   // Factory.get() above is the accessor
   public Object provide() {
      return this.get();
   }
}
