/*
 * Builds an AuthService for dependency injection by taking an AuthProvider from the injected
 * provider and handing it to the module's provideAuthService. The AuthProvider it consumes is the
 * same type that DimensionFactory produces.
 */
package shared;

import com.dream.sports.provider.di.AuthProviderModule;

import javax.inject.Provider;

public final class StringArrayFactory implements dagger.internal.Factory {
   private final AuthProviderModule module;
   private final Provider<AuthProvider> provider;

   public StringArrayFactory(AuthProviderModule module, Provider<AuthProvider> provider) {
      this.module = module;
      this.provider = provider;
   }

   public AuthService get() {
      return provideStringArray(this.module, this.provider.get());
   }

   public static StringArrayFactory create(AuthProviderModule module, Provider<AuthProvider> provider) {
      return new StringArrayFactory(module, provider);
   }

   public static AuthService provideStringArray(AuthProviderModule module, AuthProvider authProvider) {
      // A null result from the module is turned into an exception by the injection library's check
      // rather than passed on.
      return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAuthService(authProvider));
   }

   // Factory.get() above is the accessor
   public Object provide() {
      return this.get();
   }
}
