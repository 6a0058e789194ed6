/*
 * Builds a CoreComponent by hand in the Dagger component pattern. factory() returns a
 * ComponentFactory, and its create() makes a CoreComponentImpl over a fresh CoreModule. That
 * component wraps its binding factories in DoubleCheck providers and exposes the CoreService one
 * through coreService().
 */
package common;

import com.app.dream11.di.CoreModule;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ModuleProvider {
    public static CoreComponent.Factory factory() {
        return new ComponentFactory((byte) 0);
    }

    static final class ComponentFactory implements CoreComponent.Factory {
        private ComponentFactory() {
        }

        @Override
        public CoreComponent create() {
            return new CoreComponentImpl(new CoreModule(), (byte) 0);
        }

        /**
         * The byte parameter only selects this constructor for the enclosing class; its value is
         * ignored and the call goes straight to the private constructor.
         */
        ComponentFactory(byte b) {
            this();
        }
    }

    static final class CoreComponentImpl implements CoreComponent {
        private Provider<CoreService> coreServiceProvider;

        private CoreComponentImpl(CoreModule module) {
            initialize(module);
        }

        private void initialize(CoreModule module) {
            DoubleCheck.provider(ResourceBindingFactory.create(module));
            DoubleCheck.provider(LookupBindingFactory.create(module));
            DoubleCheck.provider(ContextBindingFactory.create(module));
            DoubleCheck.provider(InflaterBindingFactory.create(module));
            coreServiceProvider = DoubleCheck.provider(CoreServiceFactory.create(module));
        }

        @Override
        public CoreService coreService() {
            // Repeated calls on one component return the same CoreService, because DoubleCheck
            // keeps the first value the factory produced.
            return coreServiceProvider.get();
        }

        CoreComponentImpl(CoreModule module, byte b) {
            this(module);
        }
    }
}
