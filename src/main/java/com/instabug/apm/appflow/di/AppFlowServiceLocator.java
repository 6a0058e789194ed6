/*
 * Builds and hands out the objects that record app flows: a configuration store, a database-backed
 * flow store, a flow handler on top of both, a set of AppFlowAction use cases, and the manager
 * that ties them together. Every cached getter follows one path: read the field without locking;
 * if it is empty or its weak referent was collected, take the shared lock from
 * ApmDependencyRegistry, check again, build, and store only a non-null result. A missing registry
 * dependency makes the chain return null, nothing is cached, and the next call retries. Some
 * getters build a fresh object on every call instead.
 */
package com.instabug.apm.appflow.di;

import com.instabug.apm.appStateDispacher.AppStateDispatcher;
import com.instabug.apm.appflow.SessionReadinessHandler;
import com.instabug.apm.appflow.NewSessionDispatcher;
import com.instabug.apm.appflow.AppFlowSessionUpdater;
import com.instabug.apm.appflow.AppStateEventDispatcher;
import com.instabug.apm.appflow.AppFlowSessionMapper;
import com.instabug.apm.appflow.configuration.AppFlowConfigApplier;
import com.instabug.apm.appflow.configuration.AppFlowConfigStore;
import com.instabug.apm.appflow.configuration.AppFlowConfigurationsImpl;
import com.instabug.apm.appflow.handler.AppFlowStore;
import com.instabug.apm.appflow.handler.AppFlowDbHandler;
import com.instabug.apm.appflow.handler.AppFlowHandler;
import com.instabug.apm.appflow.handler.AppFlowHandlerContract;
import com.instabug.apm.appflow.manager.AppFlowManager;
import com.instabug.apm.appflow.manager.AppFlowActions;
import com.instabug.apm.appflow.map.FlowAttributeMapper;
import com.instabug.apm.appflow.map.FlowCursorParser;
import com.instabug.apm.appflow.map.AppFlowInfoMapper;
import com.instabug.apm.appflow.map.FlowJsonMapper;
import com.instabug.apm.appflow.usecases.AppFlowAction;
import com.instabug.apm.appflow.usecases.ClearFlowsUseCase;
import com.instabug.apm.appflow.usecases.FlushFlowsUseCase;
import com.instabug.apm.appflow.usecases.AppStateChangeUseCase;
import com.instabug.apm.appflow.usecases.SessionChangeUseCase;
import com.instabug.apm.appflow.usecases.ConfiguredFlowUseCase;
import com.instabug.apm.appflow.usecases.ProcessFlowEventUseCase;
import com.instabug.apm.appflow.usecases.AppFlowEventUseCase;
import com.instabug.apm.appflow.usecases.BackgroundCheckUseCase;
import com.instabug.apm.appflow.usecases.AppFlowStateUseCase;
import com.instabug.apm.appflow.validate.ApiAppFlowValidator;
import com.instabug.apm.appflow.validate.AppFlowModelSanitizer;
import com.instabug.apm.appflow.validate.AppFlowModelValidator;
import com.instabug.apm.appflow.validate.BaseAppFlowValidator;
import com.instabug.apm.appflow.validate.NonEmptyStringValidator;
import com.instabug.apm.appflow.validate.StringLengthSanitizer;
import com.instabug.apm.cache.handler.session.SessionMetaDataCacheHandler;
import com.instabug.apm.common.concurrent.AppFlowExecutor;
import com.instabug.apm.configuration.PreferencePropertyFactory;
import com.instabug.apm.configuration.ApmConfigurationListener;
import com.instabug.apm.di.ApmDependencyRegistry;
import com.instabug.apm.di.DependencyProvider;
import com.instabug.apm.handler.session.SessionListener;
import com.instabug.apm.networking.mapping.sessions.SessionJsonMapper;
import com.instabug.apm.networking.mapping.sessions.SessionCacheUpdater;
import com.instabug.apm.sanitization.Sanitizer;
import com.instabug.apm.sanitization.Validator;
import com.instabug.apm.v3_session_data_readiness.SessionDataReadinessManager;
import com.instabug.apm.v3_session_data_readiness.SessionDataReadinessListener;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.map.Mapper;
import com.instabug.library.util.threading.PoolProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;

/**
 * Lazily creates the app flow dependencies. Configuration and manager are kept strongly,
 * the rest is held through weak references and recreated once collected.
 */
public final class AppFlowServiceLocator {

    /**
     * Held strongly and volatile, so the unlocked first read in getAppFlowConfiguration sees
     * either null or a fully built store once another thread has published it.
     */
    private static volatile AppFlowConfigStore appFlowConfiguration = null;

    /**
     * Shared by getManager and getReadinessProvider, with the same strong, volatile publication as
     * the configuration; no code here ever clears it once set.
     */
    private static volatile AppFlowManager flowManager = null;

    /**
     * For the weak holders below, a holder whose referent was collected counts the same as a null
     * holder and triggers a rebuild, so callers may see different instances across calls.
     */
    @Nullable
    private static WeakReference<ExecutorService> executorRef = null;
    @Nullable
    private static WeakReference<AppFlowStore> appFlowCacheRef = null;
    @Nullable
    private static WeakReference<AppFlowHandlerContract> appFlowHandlerRef = null;
    @Nullable
    private static WeakReference<AppFlowAction> startUseCaseRef = null;
    @Nullable
    private static WeakReference<AppFlowAction> endUseCaseRef = null;
    @Nullable
    private static WeakReference<AppFlowAction> updateUseCaseRef = null;
    @Nullable
    private static WeakReference<AppFlowAction> appStateUseCaseRef = null;
    @Nullable
    private static WeakReference<AppFlowAction> attributeUseCaseRef = null;
    @Nullable
    private static volatile WeakReference<AppFlowAction> configUseCaseRef = null;
    @Nullable
    private static WeakReference<AppFlowAction> durationUseCaseRef = null;
    @Nullable
    private static WeakReference<AppFlowAction> cancelUseCaseRef = null;
    /**
     * Shared background-check use case, injected into the start, end and update use cases.
     */
    @Nullable
    private static WeakReference<AppFlowAction> genericUseCaseRef = null;
    /**
     * Readiness manager, also injected into the use case built by createConfigUseCase.
     */
    @Nullable
    private static WeakReference<SessionDataReadinessManager> readinessRef = null;

    /**
     * The constructor is private and all cached state is static, so the creators below call back
     * through INSTANCE and through this interchangeably.
     */
    public final static AppFlowServiceLocator INSTANCE = new AppFlowServiceLocator();

    private AppFlowServiceLocator() {
    }

    /**
     * Validator for the update use case, labelled "setFlowAttribute"; returns null when no
     * configuration store can be built, which in turn makes createUpdateUseCase return null.
     */
    private Validator createAttributeValidator() {
        AppFlowConfigStore appflowConfiguration = getAppFlowConfiguration();
        if (appflowConfiguration == null) return null;
        return new ApiAppFlowValidator(
                "setFlowAttribute",
                ApmDependencyRegistry.getApmConfigurationProvider(),
                appflowConfiguration,
                ApmDependencyRegistry.getApmLogger()
        );
    }

    /**
     * Wraps a new StringLengthSanitizer in AppFlowModelSanitizer; only the update use case
     * receives this wrapped form.
     */
    private Sanitizer createValueSanitizer() {
        return new AppFlowModelSanitizer(
                createBasicSanitizer()
        );
    }

    /**
     * Wraps the NonEmptyStringValidator from createLengthSanitizer in AppFlowModelValidator for
     * the update use case, whereas the start and end use cases receive the unwrapped validator.
     */
    private Validator createSanitizerChain() {
        return new AppFlowModelValidator(
                createLengthSanitizer(),
                ApmDependencyRegistry.getApmLogger()
        );
    }

    /**
     * New StringLengthSanitizer per call; start and end pass it directly, and update gets it
     * wrapped through createValueSanitizer.
     */
    private Sanitizer createBasicSanitizer() {
        return new StringLengthSanitizer(
                ApmDependencyRegistry.getApmLogger()
        );
    }

    /**
     * Returns a fresh NonEmptyStringValidator, a Validator rather than a Sanitizer; start and end
     * use it directly.
     */
    private Validator createLengthSanitizer() {
        return new NonEmptyStringValidator(
                ApmDependencyRegistry.getApmLogger()
        );
    }

    /**
     * Double-checked lazy init of the strongly held manager; a null from createFlowManager (no
     * configuration) is not stored, so a later call can still succeed.
     */
    private AppFlowManager getManagerLocked() {
        AppFlowManager ref = flowManager;
        if (ref == null) {
            // Creation runs inside this lock and reaches other getters that lock again; when they
            // share the lock object, Java monitors are reentrant, so on one thread this nests
            // instead of blocking.
            synchronized (ApmDependencyRegistry.getServiceLocatorLock()) {
                ref = flowManager;
                if (ref == null) {
                    ref = createFlowManager();
                    if (ref != null) {
                        flowManager = ref;
                    }
                }
            }
        }
        return ref;
    }

    /**
     * Built once per manager creation; the executor and the use case reach NewSessionDispatcher as
     * providers rather than built instances.
     */
    private SessionListener createAppFlowSessionHandler() {
        return new NewSessionDispatcher(
                new ExecutorServiceProvider(),
                new AppFlowQuaternaryUseCaseProvider()
        );
    }

    /**
     * Needs a flow handler, the "setFlowAttribute" validator and the configuration, returning null
     * at the first one missing; then builds AppFlowEventUseCase with the wrapped validator and
     * sanitizer and the shared generic use case.
     */
    private AppFlowAction createUpdateUseCase() {
        AppFlowHandlerContract flowHandler = getFlowHandler();
        if (flowHandler == null) return null;
        Validator attributeValidator = INSTANCE.createAttributeValidator();
        if (attributeValidator == null) return null;
        AppFlowConfigStore appflowConfiguration = INSTANCE.getAppFlowConfiguration();
        if (appflowConfiguration == null) return null;
        return new AppFlowEventUseCase(
                flowHandler,
                ApmDependencyRegistry.getApmLogger(),
                attributeValidator,
                INSTANCE.createSanitizerChain(),
                INSTANCE.createValueSanitizer(),
                appflowConfiguration,
                INSTANCE.getGenericUseCaseLazy(flowHandler)
        );
    }

    /**
     * Builds BackgroundCheckUseCase from a fresh app state event provider and the given handler;
     * called only through getGenericUseCaseLazy.
     */
    private AppFlowAction createGenericUseCase(@NotNull AppFlowHandlerContract flowHandler) {
        return new BackgroundCheckUseCase(
                createAppStateEventProvider(),
                flowHandler
        );
    }

    /**
     * Validator labelled with the given method name, as "startFlow" and "endFlow" below; null when
     * the configuration store is unavailable.
     */
    private Validator createNamedValidator(@NotNull String methodName) {
        AppFlowConfigStore appflowConfiguration = getAppFlowConfiguration();
        if (appflowConfiguration == null) return null;
        return new BaseAppFlowValidator(
                methodName,
                ApmDependencyRegistry.getApmConfigurationProvider(),
                appflowConfiguration,
                ApmDependencyRegistry.getApmLogger()
        );
    }

    /**
     * Needs the APM config source from the registry; without it returns null and
     * getAppFlowConfiguration retries on its next call. Otherwise combines it with the
     * configuration provider and the limit constraint applier.
     */
    private AppFlowConfigStore createConfiguration() {
        PreferencePropertyFactory configurationSource = ApmDependencyRegistry.getApmConfigSource();
        if (configurationSource == null) return null;
        return new AppFlowConfigurationsImpl(
                ApmDependencyRegistry.getApmConfigurationProvider(),
                ApmDependencyRegistry.getLimitConstraintApplier(),
                configurationSource
        );
    }

    /**
     * Cached in a weak reference like the public getters. The handler argument is used only when a
     * new instance is built; a cached instance is returned as is, whatever handler the caller
     * passes.
     */
    private AppFlowAction getGenericUseCaseLazy(@NotNull AppFlowHandlerContract flowHandler) {
        WeakReference<AppFlowAction> ref = genericUseCaseRef;
        AppFlowAction action = ref != null ? ref.get() : null;
        if (action == null) {
            synchronized (ApmDependencyRegistry.getServiceLocatorLock()) {
                ref = genericUseCaseRef;
                action = ref != null ? ref.get() : null;
                if (action == null) {
                    action = INSTANCE.createGenericUseCase(flowHandler);
                    if (action != null) {
                        genericUseCaseRef = new WeakReference<>(action);
                    }
                }
            }
        }
        return action;
    }

    /**
     * Builds SessionReadinessHandler over the executor current at this moment and the flow
     * handler, or returns null without a handler.
     */
    private SessionDataReadinessManager createReadinessProvider() {
        AppFlowHandlerContract flowHandler = getFlowHandler();
        if (flowHandler == null) return null;
        return new SessionReadinessHandler(
                INSTANCE.getExecutor(),
                flowHandler
        );
    }

    /**
     * Stored in attributeUseCaseRef by getAttributeUseCase; builds FlushFlowsUseCase over the flow
     * handler, or null when no handler can be built.
     */
    private AppFlowAction createAttributeUseCase() {
        AppFlowHandlerContract flowHandler = getFlowHandler();
        if (flowHandler == null) return null;
        return new FlushFlowsUseCase(
                flowHandler
        );
    }

    /**
     * Returns null while the registry has no DatabaseManager; otherwise a database store with its
     * own new info, attribute and cursor mappers.
     */
    private AppFlowStore createAppFlowCache() {
        DatabaseManager databaseManager = ApmDependencyRegistry.getDatabaseManager();
        if (databaseManager == null) return null;
        return new AppFlowDbHandler(
                databaseManager,
                ApmDependencyRegistry.getApmLogger(),
                new AppFlowInfoMapper(),
                new FlowAttributeMapper(),
                new FlowCursorParser()
        );
    }

    /**
     * Wraps the ordered executor from PoolProvider in AppFlowExecutor named "app_flow_executor".
     * It never returns null, but the result is weakly held, so after collection a new wrapper is
     * built.
     */
    private ExecutorService createExecutor() {
        return new AppFlowExecutor(
                "app_flow_executor",
                PoolProvider.getInstance().getOrderedExecutor()
        );
    }

    /**
     * The flow handler sits beneath every use case creator: it needs the configuration, the flow
     * store and the session metadata handler, and a null for any of them yields null here and from
     * each creator that checks the handler.
     */
    private AppFlowHandlerContract createSessionFlowHandler() {
        AppFlowConfigStore appflowConfiguration = getAppFlowConfiguration();
        if (appflowConfiguration == null) return null;
        AppFlowStore appFlowCache = INSTANCE.getAppFlowCache();
        if (appFlowCache == null) return null;
        SessionMetaDataCacheHandler metaDataHandler = ApmDependencyRegistry.getMetaDataHandler();
        if (metaDataHandler == null) return null;
        return new AppFlowHandler(
                appFlowCache,
                metaDataHandler,
                ApmDependencyRegistry.getSessionHandler(),
                appflowConfiguration,
                ApmDependencyRegistry.getApmLogger(),
                ApmDependencyRegistry.getAppLaunchIdProvider()
        );
    }

    /**
     * The manager receives providers, not use case instances. The four providers in this package
     * call back into the locator on each invoke, so they hand out rebuilt instances after weak
     * references clear. Only the configuration is required up front; other dependencies can still
     * come back null from a provider later.
     */
    private AppFlowManager createFlowManager() {
        AppFlowConfigStore appflowConfiguration = getAppFlowConfiguration();
        if (appflowConfiguration == null) return null;
        return new AppFlowManager(
                new StartUseCaseProvider(),
                new EndUseCaseProvider(),
                new UpdateUseCaseProvider(),
                new AppStateUseCaseProvider(),
                new AppFlowUseCaseProvider(),
                appflowConfiguration,
                INSTANCE.createAppFlowSessionHandler(),
                new AppStateDispatcherProvider(),
                ApmDependencyRegistry.getAppStateEventDispatcher(),
                new AppFlowSessionReadinessProvider(),
                ApmDependencyRegistry.getAPMSessionLazyDataProvider(),
                new ExecutorServiceProvider()
        );
    }

    /**
     * Stored as the duration use case; builds ConfiguredFlowUseCase from the flow handler and
     * configuration, null if either is missing.
     */
    private AppFlowAction createDurationUseCase() {
        AppFlowHandlerContract flowHandler = getFlowHandler();
        if (flowHandler == null) return null;
        AppFlowConfigStore config = INSTANCE.getAppFlowConfiguration();
        if (config == null) return null;
        return new ConfiguredFlowUseCase(
                flowHandler,
                config
        );
    }

    /**
     * Stored as the app state use case; builds ClearFlowsUseCase over the flow handler.
     */
    private AppFlowAction createAppStateUseCase() {
        AppFlowHandlerContract handler = getFlowHandler();
        if (handler == null) return null;
        return new ClearFlowsUseCase(
                handler
        );
    }

    /**
     * Builds ProcessFlowEventUseCase with an "endFlow" validator, a new non-empty validator and
     * length sanitizer, and the shared generic use case; null if the handler or validator is
     * unavailable.
     */
    private AppFlowAction createEndUseCase() {
        AppFlowHandlerContract flowHandler = getFlowHandler();
        if (flowHandler == null) return null;
        Validator endValidator = INSTANCE.createNamedValidator("endFlow");
        if (endValidator == null) return null;
        return new ProcessFlowEventUseCase(
                flowHandler,
                ApmDependencyRegistry.getApmLogger(),
                endValidator,
                INSTANCE.createLengthSanitizer(),
                INSTANCE.createBasicSanitizer(),
                INSTANCE.getGenericUseCaseLazy(flowHandler)
        );
    }

    /**
     * Stored as the cancel use case; builds AppStateChangeUseCase from the handler and
     * configuration.
     */
    private AppFlowAction createCancelUseCase() {
        AppFlowHandlerContract flowHandler = getFlowHandler();
        if (flowHandler == null) return null;
        AppFlowConfigStore config = INSTANCE.getAppFlowConfiguration();
        if (config == null) return null;
        return new AppStateChangeUseCase(
                flowHandler,
                config
        );
    }

    /**
     * Builds SessionChangeUseCase. The readiness manager is fetched here, under the caller's lock,
     * and passed even if getReadiness returns null; only the handler and configuration are
     * checked.
     */
    private AppFlowAction createConfigUseCase() {
        AppFlowHandlerContract flowHandler = getFlowHandler();
        if (flowHandler == null) return null;
        AppFlowConfigStore config = INSTANCE.getAppFlowConfiguration();
        if (config == null) return null;
        return new SessionChangeUseCase(
                flowHandler,
                config,
                INSTANCE.getReadiness(),
                ApmDependencyRegistry.getFlowConfigProvider()
        );
    }

    /**
     * Like createEndUseCase but with a "startFlow" validator, plus an AppStateEventProvider that
     * reports the app state event current at each invoke.
     */
    private AppFlowAction createStartUseCase() {
        AppFlowHandlerContract flowHandler = getFlowHandler();
        if (flowHandler == null) return null;
        Validator startValidator = INSTANCE.createNamedValidator("startFlow");
        if (startValidator == null) return null;
        return new AppFlowStateUseCase(
                flowHandler,
                ApmDependencyRegistry.getApmLogger(),
                startValidator,
                INSTANCE.createLengthSanitizer(),
                INSTANCE.createBasicSanitizer(),
                INSTANCE.createAppStateEventProvider(),
                INSTANCE.getGenericUseCaseLazy(flowHandler)
        );
    }

    /**
     * New FlowJsonMapper per call, used only by getExecutionTraceMapping.
     */
    private Mapper createExecutionMapper() {
        return new FlowJsonMapper();
    }

    private DependencyProvider createAppStateEventProvider() {
        return new AppStateEventProvider();
    }

    /**
     * Double-checked getter for the strongly held configuration store; most creators call it first
     * and return null when it cannot be built.
     */
    public final AppFlowConfigStore getAppFlowConfiguration() {
        AppFlowConfigStore ref = appFlowConfiguration;
        if (ref == null) {
            synchronized (ApmDependencyRegistry.getServiceLocatorLock()) {
                ref = appFlowConfiguration;
                if (ref == null) {
                    ref = createConfiguration();
                    if (ref != null) {
                        appFlowConfiguration = ref;
                    }
                }
            }
        }
        return ref;
    }

    /**
     * Each weak-reference getter below takes the same steps: unlocked read, locked re-read, build,
     * and store a non-null result in a new WeakReference. The returned object stays alive only
     * while some caller holds it.
     */
    public final AppFlowAction getAppStateUseCase() {
        WeakReference<AppFlowAction> ref = appStateUseCaseRef;
        AppFlowAction action = ref != null ? ref.get() : null;
        if (action == null) {
            synchronized (ApmDependencyRegistry.getServiceLocatorLock()) {
                ref = appStateUseCaseRef;
                action = ref != null ? ref.get() : null;
                if (action == null) {
                    action = createAppStateUseCase();
                    if (action != null) {
                        appStateUseCaseRef = new WeakReference<>(action);
                    }
                }
            }
        }
        return action;
    }

    public final AppFlowAction getEndUseCase() {
        WeakReference<AppFlowAction> ref = endUseCaseRef;
        AppFlowAction action = ref != null ? ref.get() : null;
        if (action == null) {
            synchronized (ApmDependencyRegistry.getServiceLocatorLock()) {
                ref = endUseCaseRef;
                action = ref != null ? ref.get() : null;
                if (action == null) {
                    action = createEndUseCase();
                    if (action != null) {
                        endUseCaseRef = new WeakReference<>(action);
                    }
                }
            }
        }
        return action;
    }

    /**
     * Called from most creators, often while the lock is already held, so a collected handler is
     * rebuilt the next time any dependent object is created.
     */
    public final AppFlowHandlerContract getFlowHandler() {
        WeakReference<AppFlowHandlerContract> ref = appFlowHandlerRef;
        AppFlowHandlerContract handler = ref != null ? ref.get() : null;
        if (handler == null) {
            synchronized (ApmDependencyRegistry.getServiceLocatorLock()) {
                ref = appFlowHandlerRef;
                handler = ref != null ? ref.get() : null;
                if (handler == null) {
                    handler = createSessionFlowHandler();
                    if (handler != null) {
                        appFlowHandlerRef = new WeakReference<>(handler);
                    }
                }
            }
        }
        return handler;
    }

    /**
     * Exposes the manager through its AppFlowActions type; returns null when the configuration
     * store cannot be built.
     */
    public final AppFlowActions getManager() {
        AppFlowManager manager = getManagerLocked();
        return manager;
    }

    public final AppFlowAction getConfigUseCase() {
        WeakReference<AppFlowAction> ref = configUseCaseRef;
        AppFlowAction action = ref != null ? ref.get() : null;
        if (action == null) {
            synchronized (ApmDependencyRegistry.getServiceLocatorLock()) {
                ref = configUseCaseRef;
                action = ref != null ? ref.get() : null;
                if (action == null) {
                    action = createConfigUseCase();
                    if (action != null) {
                        configUseCaseRef = new WeakReference<>(action);
                    }
                }
            }
        }
        return action;
    }

    /**
     * Not cached: each call builds a new AppFlowSessionUpdater over the current configuration and
     * handler, or returns null if either is missing.
     */
    public final SessionCacheUpdater getSessionMapping() {
        AppFlowConfigStore appflowConfiguration = getAppFlowConfiguration();
        if (appflowConfiguration == null) return null;
        AppFlowHandlerContract handler = INSTANCE.getFlowHandler();
        if (handler == null) return null;
        return new AppFlowSessionUpdater(
                handler,
                appflowConfiguration
        );
    }

    /**
     * Returns the same strongly held manager as getManager, typed as a
     * SessionDataReadinessListener.
     */
    public final SessionDataReadinessListener getReadinessProvider() {
        AppFlowManager manager = getManagerLocked();
        return manager;
    }

    public final AppFlowAction getStartUseCase() {
        WeakReference<AppFlowAction> ref = startUseCaseRef;
        AppFlowAction action = ref != null ? ref.get() : null;
        if (action == null) {
            synchronized (ApmDependencyRegistry.getServiceLocatorLock()) {
                ref = startUseCaseRef;
                action = ref != null ? ref.get() : null;
                if (action == null) {
                    action = createStartUseCase();
                    if (action != null) {
                        startUseCaseRef = new WeakReference<>(action);
                    }
                }
            }
        }
        return action;
    }

    public final AppFlowAction getUpdateUseCase() {
        WeakReference<AppFlowAction> ref = updateUseCaseRef;
        AppFlowAction action = ref != null ? ref.get() : null;
        if (action == null) {
            synchronized (ApmDependencyRegistry.getServiceLocatorLock()) {
                ref = updateUseCaseRef;
                action = ref != null ? ref.get() : null;
                if (action == null) {
                    action = createUpdateUseCase();
                    if (action != null) {
                        updateUseCaseRef = new WeakReference<>(action);
                    }
                }
            }
        }
        return action;
    }

    public final AppFlowAction getAttributeUseCase() {
        WeakReference<AppFlowAction> ref = attributeUseCaseRef;
        AppFlowAction action = ref != null ? ref.get() : null;
        if (action == null) {
            synchronized (ApmDependencyRegistry.getServiceLocatorLock()) {
                ref = attributeUseCaseRef;
                action = ref != null ? ref.get() : null;
                if (action == null) {
                    action = createAttributeUseCase();
                    if (action != null) {
                        attributeUseCaseRef = new WeakReference<>(action);
                    }
                }
            }
        }
        return action;
    }

    /**
     * Not cached; wraps a new FlowJsonMapper together with the registry's execution trace mapper
     * on every call.
     */
    public final SessionJsonMapper getExecutionTraceMapping() {
        return new AppFlowSessionMapper(
                createExecutionMapper(),
                ApmDependencyRegistry.getExecutionTracesMapper()
        );
    }

    /**
     * Weakly cached readiness manager; createConfigUseCase also pulls it in, so building that use
     * case can trigger creation of the executor and flow handler.
     */
    public final SessionDataReadinessManager getReadiness() {
        WeakReference<SessionDataReadinessManager> ref = readinessRef;
        SessionDataReadinessManager readiness = ref != null ? ref.get() : null;
        if (readiness == null) {
            synchronized (ApmDependencyRegistry.getServiceLocatorLock()) {
                ref = readinessRef;
                readiness = ref != null ? ref.get() : null;
                if (readiness == null) {
                    readiness = createReadinessProvider();
                    if (readiness != null) {
                        readinessRef = new WeakReference<>(readiness);
                    }
                }
            }
        }
        return readiness;
    }

    /**
     * New dispatcher per call, given two use case providers and the executor current at this
     * moment.
     */
    public final AppStateDispatcher getAppStateDispatcher() {
        return new AppStateEventDispatcher(
                new AppFlowTertiaryUseCaseProvider(),
                new AppFlowSecondaryUseCaseProvider(),
                getExecutor()
        );
    }

    public final AppFlowAction getDurationUseCase() {
        WeakReference<AppFlowAction> ref = durationUseCaseRef;
        AppFlowAction action = ref != null ? ref.get() : null;
        if (action == null) {
            synchronized (ApmDependencyRegistry.getServiceLocatorLock()) {
                ref = durationUseCaseRef;
                action = ref != null ? ref.get() : null;
                if (action == null) {
                    action = createDurationUseCase();
                    if (action != null) {
                        durationUseCaseRef = new WeakReference<>(action);
                    }
                }
            }
        }
        return action;
    }

    /**
     * Weak cache around createExecutor; since that never returns null, this getter never returns
     * null either.
     */
    public final ExecutorService getExecutor() {
        WeakReference<ExecutorService> ref = executorRef;
        ExecutorService executorService = ref != null ? ref.get() : null;
        if (executorService == null) {
            synchronized (ApmDependencyRegistry.getServiceLocatorLock()) {
                ref = executorRef;
                executorService = ref != null ? ref.get() : null;
                if (executorService == null) {
                    executorService = createExecutor();
                    if (executorService != null) {
                        executorRef = new WeakReference<>(executorService);
                    }
                }
            }
        }
        return executorService;
    }

    public final AppFlowAction getCancelUseCase() {
        WeakReference<AppFlowAction> ref = cancelUseCaseRef;
        AppFlowAction action = ref != null ? ref.get() : null;
        if (action == null) {
            synchronized (ApmDependencyRegistry.getServiceLocatorLock()) {
                ref = cancelUseCaseRef;
                action = ref != null ? ref.get() : null;
                if (action == null) {
                    action = createCancelUseCase();
                    if (action != null) {
                        cancelUseCaseRef = new WeakReference<>(action);
                    }
                }
            }
        }
        return action;
    }

    /**
     * Weakly cached flow store; null while the registry has no DatabaseManager.
     */
    public final AppFlowStore getAppFlowCache() {
        WeakReference<AppFlowStore> ref = appFlowCacheRef;
        AppFlowStore cache = ref != null ? ref.get() : null;
        if (cache == null) {
            synchronized (ApmDependencyRegistry.getServiceLocatorLock()) {
                ref = appFlowCacheRef;
                cache = ref != null ? ref.get() : null;
                if (cache == null) {
                    cache = createAppFlowCache();
                    if (cache != null) {
                        appFlowCacheRef = new WeakReference<>(cache);
                    }
                }
            }
        }
        return cache;
    }

    /**
     * Builds a new AppFlowConfigApplier over the shared configuration store on each call, or null
     * without one.
     */
    public final ApmConfigurationListener getConfigurationAdapter() {
        AppFlowConfigStore config = getAppFlowConfiguration();
        if (config == null) return null;
        return new AppFlowConfigApplier(
                config
        );
    }

}
