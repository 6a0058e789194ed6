/*
 * Dagger component that builds and hands out a single AuthProvider. The Builder must receive an
 * AuthProviderModule before build, or build fails its requirement check. initialize wires three
 * factories in order, base then dependency then provider, each feeding the next. Each factory is
 * wrapped in DoubleCheck, so each value is created once per component.
 */
package o;

import dagger.internal.Preconditions;
import com.dream.sports.provider.di.AuthProviderModule;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class DaggerAuthProviderComponent implements AuthProviderComponent {
	private Provider<AuthProvider> provider;

	/**
	 * The byte argument only selects this package-visible constructor; it is ignored.
	 */
	DaggerAuthProviderComponent(AuthProviderModule authProviderModule, byte marker) {
		this(authProviderModule);
	}

	private DaggerAuthProviderComponent(AuthProviderModule authProviderModule) {
		initialize(authProviderModule);
	}

	public static AuthProviderComponent.Builder builder() {
		return new Builder((byte) 0);
	}

	private void initialize(AuthProviderModule authProviderModule) {
		// The base provider is passed into the dependency factory, and that result into the
		// AuthProvider factory, so the three are built in that order on first use.
		provider = DoubleCheck.provider(AuthProviderFactory.create(authProviderModule, DoubleCheck.provider(AuthProviderDependencyFactory.create(authProviderModule, DoubleCheck.provider(AuthProviderBaseFactory.create(authProviderModule))))));
	}

	@Override
	public AuthProvider authProvider() {
		return provider.get();
	}

	static final class Builder implements AuthProviderComponent.Builder {
		private AuthProviderModule authProviderModule;

		private Builder() {}

		Builder(byte marker) {
			this();
		}

		@Override
		public AuthProviderComponent.Builder authProviderModule(AuthProviderModule authProviderModule) {
			return withModule(authProviderModule);
		}

		public Builder withModule(AuthProviderModule authProviderModule) {
			// Null is rejected here, so build never sees a module that was set to null.
			this.authProviderModule = Preconditions.checkNotNull(authProviderModule);
			return this;
		}

		@Override
		public AuthProviderComponent build() {
			Preconditions.checkBuilderRequirement(this.authProviderModule, AuthProviderModule.class);
			return new DaggerAuthProviderComponent(this.authProviderModule, (byte) 0);
		}
	}
}
