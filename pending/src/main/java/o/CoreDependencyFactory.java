/*
 * Supplies a CoreDependency holder from a CoreModule. valueOf and get both go through the static
 * provide, which asks the module again on every call and rejects a null result, so this class
 * caches nothing.
 */
package o;

import dagger.internal.Preconditions;
import com.app.dream11.di.CoreModule;

public final class CoreDependencyFactory implements ValueFactory {
	private final CoreModule module;

	public CoreDependencyFactory(CoreModule module) {
		this.module = module;
	}

	@Override
	public Object valueOf() {
		return get();
	}

	public ValueHolder<CoreDependency> get() {
		return provide(module);
	}

	public static CoreDependencyFactory create(CoreModule module) {
		return new CoreDependencyFactory(module);
	}

	public static ValueHolder<CoreDependency> provide(CoreModule module) {
		return Preconditions.checkNotNullFromProvides(module.provideCoreDependency());
	}

}
