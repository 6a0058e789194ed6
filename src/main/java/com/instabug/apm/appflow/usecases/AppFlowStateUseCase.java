/*
 * Handles an app flow end event whose payload is a flow name. processEvent passes the event
 * through a chain that drops it when the configuration is invalid or the name fails validation,
 * then sanitizes the name and maps the event. A surviving event triggers the background-flow
 * refresh with its millisecond timestamp. It then goes to a handler lookup that may log a
 * rejection, and finally to an end-flow call carrying microsecond times and whether the app is in
 * the background.
 */
package com.instabug.apm.appflow.usecases;

import com.instabug.apm.appflow.handler.AppFlowHandlerContract;
import com.instabug.apm.appflow.log.AppFlowLogger;
import com.instabug.apm.di.DependencyProvider;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.model.ApmEvent;
import com.instabug.apm.model.ApmEventMapper;
import com.instabug.apm.appflow.validate.AppFlowModelSanitizeKt;
import com.instabug.apm.appflow.validate.AppFlowModelValidateKt;
import com.instabug.apm.sanitization.Sanitizer;
import com.instabug.apm.sanitization.Validator;
import com.instabug.library.core.eventbus.AppStateEvent;

import org.jetbrains.annotations.NotNull;

import java.util.Optional;

import kotlin.Unit;

/**
 * @param handler                      handler for the data
 * @param logger                       internal logger for apm
 * @param configurationsValidator      validator for the parent configurations
 * @param flowNameValidator            validator for the flow name
 * @param flowNameSanitizer            sanitizer for the flow name
 * @param appStateProvider             provides the current app state
 * @param refreshBackgroundFlowUseCase refreshes the background flows
 **/
public final class AppFlowStateUseCase implements AppFlowAction<ApmEvent> {
    private final AppFlowHandlerContract appFlowHandler;
    private final InternalLogger logger;
    private final Validator configurationsValidator;
    private final Validator flowNameValidator;
    private final Sanitizer flowNameSanitizer;
    /**
     * Invoked with no argument, and its result is cast to AppStateEvent to judge background state.
     */
    private final DependencyProvider appStateProvider;
    private final AppFlowAction refreshUseCase;

    public AppFlowStateUseCase(@NotNull AppFlowHandlerContract handler,
                               @NotNull InternalLogger logger,
                               @NotNull Validator configurationsValidator,
                               @NotNull Validator flowNameValidator,
                               @NotNull Sanitizer flowNameSanitizer,
                               @NotNull DependencyProvider appStateProvider,
                               @NotNull AppFlowAction refreshBackgroundFlowUseCase) {
        this.appFlowHandler = handler;
        this.logger = logger;
        this.configurationsValidator = configurationsValidator;
        this.flowNameValidator = flowNameValidator;
        this.flowNameSanitizer = flowNameSanitizer;
        this.appStateProvider = appStateProvider;
        this.refreshUseCase = refreshBackgroundFlowUseCase;
    }

    /**
     * The payload is cast to String. A rejection is logged only when isEventTypeAllowed answers an
     * explicit true and the name is non-null; null or false return null with no log.
     */
    private Unit findFlowForEvent(ApmEvent event) {
        String flowName = (String) event.getPayload();
        Boolean isEnabled = appFlowHandler.isEventTypeAllowed(flowName, 2);
        if (isEnabled == null || !isEnabled || flowName == null) return null;
        AppFlowLogger.logFlowRejected(logger, flowName);
        return Unit.INSTANCE;
    }

    private boolean isFlowEnabled() {
        return configurationsValidator.isValid(Unit.INSTANCE);
    }

    /**
     * A null state counts as background, so an unknown state ends the flow as if the app were in
     * the background.
     */
    private boolean isBackgroundState(DependencyProvider provider) {
        AppStateEvent event = (AppStateEvent) provider.invoke();
        return event == null || event instanceof AppStateEvent.BackgroundAppStateEvent;
    }

    /**
     * Passes the sanitized name, the event's microsecond timestamp, its micro time and the
     * background flag.
     */
    private Boolean recordFlowEnd(ApmEvent model) {
        return appFlowHandler.endFlow((String) model.getPayload(),
                model.getTimestamp().getTimeStampMicro(),
                model.getTimestamp().getMicroTime(), isBackgroundState(appStateProvider));
    }

    public void processEvent(@NotNull ApmEvent param) {
        // Each filter short-circuits the next, so an invalid configuration stops the chain before
        // the name validator runs. The validator is given param, which is the same object as e
        // here. Sanitizing builds a new event, so param itself is not replaced.
        ApmEvent event = Optional.ofNullable(param)
                .filter((e) -> isFlowEnabled())
                .filter((e) -> AppFlowModelValidateKt.validateModel(flowNameValidator, param))
                .map((e) -> AppFlowModelSanitizeKt.sanitizeModel(flowNameSanitizer, e))
                .map(ApmEventMapper::map).orElse(null);

        if (event == null) return;

        // The refresh result is not checked. The refresh runs before the lookup and the end call
        // for every event that passed the chain.
        refreshUseCase.invoke(event.getTimestamp().getTimeStampMillis());

        findFlowForEvent(event);
        recordFlowEnd(event);
    }

    @Override
    public Object invoke(ApmEvent param) {
        processEvent(param);
        return Unit.INSTANCE;
    }
}
