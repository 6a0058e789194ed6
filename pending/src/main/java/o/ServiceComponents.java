/*
 * Assembles a dependency-injection component that builds a graph of providers from three modules
 * and hands eleven of them to a ServiceFactory. A builder collects the service, network and
 * view-style modules; build() checks that all three are present and constructs the component. The
 * component's initialize method creates every provider in one pass, feeding earlier providers into
 * later factories. inject then passes the chosen providers to the factory through MemberInjectors,
 * and a nested class adapts the view-style module into a Provider.
 */
package o;

import dagger.internal.Preconditions;
import android.content.Context;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.core.service.HttpInterface;
import com.app.dream11.di.module.NetworkModule;
import com.app.dream11.di.services.ServiceModule;
import com.app.dream11.model.IEventDataProvider;

import javax.inject.Provider;

public final class ServiceComponents {
    /**
     * Returns a new builder on every call, so separate builders share no module fields.
     */
    public static ServiceComponent.Builder builder() {
        return new ServiceComponentBuilder();
    }

    /**
     * Each setter replaces any module set earlier and returns this for chaining.
     */
    static final class ServiceComponentBuilder implements ServiceComponent.Builder {
        private NetworkModule networkModule;
        private ServiceModule serviceModule;
        private ViewStyleModule viewStyleModule;

        /**
         * Instances come only through builder(), which keeps callers on the fluent setter path.
         */
        private ServiceComponentBuilder() {
        }

        /**
         * The interface methods delegate to the typed setters. Those setters return the concrete
         * builder, so chained calls on it keep that type.
         */
        @Override
        public ServiceComponent.Builder serviceModule(ServiceModule module) {
            return this.setServiceModule(module);
        }

        @Override
        public ServiceComponent.Builder networkModule(NetworkModule module) {
            return this.setNetworkModule(module);
        }

        @Override
        public ServiceComponent.Builder viewStyleModule(ViewStyleModule module) {
            return this.setViewStyleModule(module);
        }

        public ServiceComponentBuilder setViewStyleModule(ViewStyleModule module) {
            // Preconditions.checkNotNull throws NullPointerException at once on a null module, so
            // a null fails at the setter call rather than later at build().
            this.viewStyleModule = Preconditions.checkNotNull(module);
            return this;
        }

        public ServiceComponentBuilder setServiceModule(ServiceModule module) {
            this.serviceModule = Preconditions.checkNotNull(module);
            return this;
        }

        public ServiceComponentBuilder setNetworkModule(NetworkModule module) {
            this.networkModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public ServiceComponent build() {
            // checkBuilderRequirement throws IllegalStateException for a module that was never
            // set. The checks run view style, then service, then network, so with several modules
            // missing, the view-style one is reported first.
            Preconditions.checkBuilderRequirement(this.viewStyleModule, ViewStyleModule.class);
            Preconditions.checkBuilderRequirement(this.serviceModule, ServiceModule.class);
            Preconditions.checkBuilderRequirement(this.networkModule, NetworkModule.class);
            // The argument order here (service, network, view style) differs from the check order
            // and must match the impl constructor's primary, secondary, tertiary parameters.
            return new ServiceComponentImpl(this.serviceModule, this.networkModule, this.viewStyleModule);
        }
    }

    /**
     * Holds one provider per binding. Only the eleven read in injectMembers reach a
     * ServiceFactory; the rest only feed other factories.
     */
    static final class ServiceComponentImpl implements ServiceComponent {
        private Provider<ReceiverRunnable> runnableProvider;
        private Provider<HttpInterface> httpInterfaceProvider;
        private Provider<SynchronousResultContract> syncResultProvider;
        private Provider<OpenDocumentContract> openDocumentProvider;
        private Provider<Unregistrar> unregisterProvider;
        private Provider<RegistryOwner> registryOwnerProvider;
        private Provider<StartActivityContract> resultProvider;
        private Provider<IEventDataProvider> eventDataProvider;
        private Provider<GetContentContract> getContentProvider;
        private Provider<OpenDocumentTreeContract> openDocumentTreeProvider;
        private Provider<BooleanResource> booleanResProvider;
        private Provider<ObserverHolder> observerProvider;
        private Provider<ValueType> valueTypeProvider;
        private Provider<GetMultipleContentsContract> multipleContentsProvider;
        /**
         * Assigned inside the first statement of initialize and read again when the Controller
         * factory is created.
         */
        private Provider<Context> contextProvider;
        private Provider<ViewStyleBuilder> styleBuilderProvider;
        private Provider<Panel> panelProvider;

        /**
         * All provider fields are filled by initialize before the constructor returns, so inject
         * can be called on any built component.
         */
        private ServiceComponentImpl(ServiceModule modulePrimary, NetworkModule moduleSecondary, ViewStyleModule moduleTertiary) {
            this.initialize(modulePrimary, moduleSecondary, moduleTertiary);
        }

        /**
         * Order matters here. Each factory receives providers assigned on earlier lines, so moving
         * a line above its inputs passes a null field. runnableProvider comes first because most
         * later factories take it, and contextProvider is assigned inside its own argument list.
         */
        private void initialize(ServiceModule modulePrimary, NetworkModule moduleSecondary, ViewStyleModule moduleTertiary) {
            // Evaluation runs inside out: ContextFactory.create is wrapped and stored in
            // contextProvider, then that provider goes to IntentFactory.provideIntent, whose
            // wrapped result becomes runnableProvider.
            this.runnableProvider = setMipMap.values(IntentFactory.provideIntent(moduleSecondary, this.contextProvider = setMipMap.values(ContextFactory.create(moduleSecondary))));
            // Stored as created, like panelProvider and contentViewProvider, without the
            // setMipMap.values wrap the other providers get.
            this.styleBuilderProvider = new ViewStyleBuilderProvider(moduleTertiary);
            // PanelFactory needs both runnableProvider and styleBuilderProvider, so it must come
            // after both assignments.
            Provider provider = PanelFactory.provide(moduleSecondary, this.runnableProvider, this.styleBuilderProvider);
            this.panelProvider = provider;
            // The local provider is reused. Here it holds the StartFactory result, which only
            // TaskStackFactory reads.
            provider = StartFactory.provide(moduleSecondary, provider);
            // httpInterfaceProvider is built on the StartFactory result, which itself wraps the
            // panel provider.
            this.httpInterfaceProvider = setMipMap.values(TaskStackFactory.provide(moduleSecondary, provider));
            // Now the night-mode provider, read only by ResumeFactory.
            provider = setMipMap.values(NightModeFactory.provide(moduleSecondary, this.styleBuilderProvider));
            // The ResumeFactory result (night mode, panel, runnable) is wrapped and passed
            // straight to MenuFactory with runnableProvider. Only the outer MenuFactory result is
            // stored.
            this.syncResultProvider = setMipMap.values(MenuFactory.provide(moduleSecondary, setMipMap.values(ResumeFactory.provide(moduleSecondary, provider, this.panelProvider, this.runnableProvider)), this.runnableProvider));
            // Now the Controller provider, read only by PresenterFactory.
            provider = setMipMap.values(ControllerFactory.create(moduleSecondary, this.contextProvider));
            // Built without any module and kept local. PresenterFactory is its only reader.
            Provider contentViewProvider = ContentViewProvider.provide();
            // sharedProvider now holds the presenter, read only by OpenMultipleDocumentsFactory on
            // the next line.
            Provider sharedProvider = setMipMap.values(PresenterFactory.create(moduleSecondary, provider, contentViewProvider));
            // Combines the http interface, sync result and presenter providers. The inner
            // OpenMultipleDocumentsFactory result reaches PostCreateFactory unwrapped, and only
            // the outer result is wrapped. Four later factories take openDocumentProvider, so it
            // must stay above them.
            this.openDocumentProvider = setMipMap.values(PostCreateFactory.provide(moduleSecondary, OpenMultipleDocumentsFactory.create(this.httpInterfaceProvider, this.syncResultProvider, sharedProvider)));
            // The first factory here that takes modulePrimary. It depends on openDocumentProvider
            // and runnableProvider.
            this.unregisterProvider = setMipMap.values(ProgressVisibilityFactory.provide(modulePrimary, this.openDocumentProvider, this.runnableProvider));
            // Takes no other provider, only modulePrimary.
            this.registryOwnerProvider = setMipMap.values(ProgressFactory.create(modulePrimary));
            // Now the provider also stored as resultProvider. WindowModeFactory takes it as its
            // fifth argument.
            provider = setMipMap.values(IndeterminateVisibilityFactory.create(modulePrimary, this.runnableProvider));
            this.resultProvider = provider;
            // Read only by WindowModeFactory below and not passed to the ServiceFactory.
            this.eventDataProvider = setMipMap.values(MenuItemFactory.provide(moduleSecondary));
            // sharedProvider is reused for the ActionBarFactory result. That result is
            // getContentProvider and the sixth argument to WindowModeFactory.
            sharedProvider = setMipMap.values(ActionBarFactory.create(modulePrimary, this.runnableProvider, this.unregisterProvider, this.openDocumentProvider));
            this.getContentProvider = sharedProvider;
            // Reads runnable, event data, unregister, the start-activity provider and getContent,
            // so it must follow every one of those assignments.
            this.openDocumentTreeProvider = setMipMap.values(WindowModeFactory.create(modulePrimary, this.runnableProvider, this.eventDataProvider, this.unregisterProvider, provider, sharedProvider));
            // ThemeFactory, TitleFactory and IndeterminateFactory read only providers assigned
            // above. ActionModeFactory needs only modulePrimary.
            this.booleanResProvider = setMipMap.values(ThemeFactory.create(modulePrimary, this.runnableProvider, this.unregisterProvider));
            this.observerProvider = setMipMap.values(TitleFactory.create(modulePrimary, this.openDocumentProvider, this.runnableProvider));
            this.valueTypeProvider = setMipMap.values(ActionModeFactory.provide(modulePrimary));
            this.multipleContentsProvider = setMipMap.values(IndeterminateFactory.provide(modulePrimary, this.openDocumentProvider, this.runnableProvider));
        }

        /**
         * Public entry that $values also routes through.
         */
        public void inject(ServiceFactory factory) {
            this.injectMembers(factory);
        }

        /**
         * Each provider goes through setMipMap.Instrument before injection, and the same factory
         * instance is returned.
         */
        private ServiceFactory injectMembers(ServiceFactory factory) {
            // Each field is handed over through setMipMap.Instrument in this fixed order, ending
            // with getContentProvider. httpInterface, syncResult, eventData, context, styleBuilder
            // and panel providers are not passed to the factory.
            MemberInjectors.injectIntent(factory, setMipMap.Instrument(this.runnableProvider));
            MemberInjectors.injectOpenDocument(factory, setMipMap.Instrument(this.openDocumentProvider));
            MemberInjectors.injectUnregistrar(factory, setMipMap.Instrument(this.unregisterProvider));
            MemberInjectors.injectRegistryOwner(factory, setMipMap.Instrument(this.registryOwnerProvider));
            MemberInjectors.injectStartActivity(factory, setMipMap.Instrument(this.resultProvider));
            MemberInjectors.injectOpenDocumentTree(factory, setMipMap.Instrument(this.openDocumentTreeProvider));
            MemberInjectors.injectBooleanResource(factory, setMipMap.Instrument(this.booleanResProvider));
            MemberInjectors.injectObserver(factory, setMipMap.Instrument(this.observerProvider));
            MemberInjectors.injectValueType(factory, setMipMap.Instrument(this.valueTypeProvider));
            MemberInjectors.injectMultipleContents(factory, setMipMap.Instrument(this.multipleContentsProvider));
            MemberInjectors.injectGetContent(factory, setMipMap.Instrument(this.getContentProvider));
            return factory;
        }

        /**
         * Casts to ServiceFactory, so an instance of any other type throws ClassCastException
         * before any injection happens.
         */
        @Override
        public void $values(Object instance) {
            this.inject((ServiceFactory) instance);
        }


        /**
         * Adapts ViewStyleModule to a Provider. Each get calls provideStyle again, since nothing
         * is cached in this class.
         */
        static final class ViewStyleBuilderProvider implements Provider {
            private final ViewStyleModule viewStyleModule;

            ViewStyleBuilderProvider(ViewStyleModule viewStyleModule) {
                this.viewStyleModule = viewStyleModule;
            }

            public ViewStyleBuilder provideStyleBuilder() {
                // checkNotNullFromComponent throws NullPointerException if the module returns
                // null, so get never yields null.
                return Preconditions.checkNotNullFromComponent(this.viewStyleModule.provideStyle());
            }

            @Override
            public Object get() {
                return this.provideStyleBuilder();
            }
        }
    }
}
