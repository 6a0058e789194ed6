/*
 * Handles one flow event that carries a flow name together with a time capture. The event must
 * pass four gates in order: the feature is enabled, the name is valid, sanitization yields a
 * model, and the time capture is valid. Processing stops silently at the first gate that fails. A
 * passing event goes first to the background-refresh action, and if that returns true a "no flow
 * to end" message is logged and processing stops. Otherwise the handler is asked whether the named
 * flow expired at the event's micro time, and an explicit false logs the same message.
 */
package com.instabug.apm.appflow.usecases;

import com.instabug.apm.appflow.handler.AppFlowHandlerContract;
import com.instabug.apm.appflow.log.AppFlowLogMessagesKt;
import com.instabug.apm.appflow.validate.AppFlowModelSanitizeKt;
import com.instabug.apm.appflow.validate.AppFlowModelValidateKt;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.model.TimeCaptureBoundModel;
import com.instabug.apm.model.TimeCaptureBoundModelExtensions;
import com.instabug.apm.sanitization.Sanitizer;
import com.instabug.apm.sanitization.Validator;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ProcessFlowEventUseCase implements AppFlowAction {
    private final AppFlowHandlerContract handler;
    private final InternalLogger logger;
    private final Validator configurationsValidator;
    private final Validator flowNameValidator;
    private final Sanitizer flowNameSanitizer;
    private final AppFlowAction refreshBackgroundFlowUseCase;

    public ProcessFlowEventUseCase(AppFlowHandlerContract handler, InternalLogger logger, Validator configurationsValidator, Validator flowNameValidator, Sanitizer flowNameSanitizer, AppFlowAction refreshBackgroundFlowUseCase) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(configurationsValidator, "configurationsValidator");
        Intrinsics.checkNotNullParameter(flowNameValidator, "flowNameValidator");
        Intrinsics.checkNotNullParameter(flowNameSanitizer, "flowNameSanitizer");
        Intrinsics.checkNotNullParameter(refreshBackgroundFlowUseCase, "refreshBackgroundFlowUseCase");
        this.handler = handler;
        this.logger = logger;
        this.configurationsValidator = configurationsValidator;
        this.flowNameValidator = flowNameValidator;
        this.flowNameSanitizer = flowNameSanitizer;
        this.refreshBackgroundFlowUseCase = refreshBackgroundFlowUseCase;
    }

    /**
     * Only queries handler.isFlowExpired with the name and micro time and returns the handler's
     * answer, which may be null.
     */
    private final Boolean startFlow(TimeCaptureBoundModel model) {
        return this.handler.isFlowExpired((String) model.getModel(), model.getTimeCapture().getMicroTime());
    }

    /**
     * Logs only for a non-null name, and returns Unit when it logged and null otherwise.
     */
    private final Unit logFlowName(String flowName) {
        Unit unit;
        if (flowName != null) {
            AppFlowLogMessagesKt.logNoFlowToEnd(this.logger, flowName);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        return unit;
    }

    /**
     * The configuration validator receives Unit, so enablement depends only on that validator's
     * own state.
     */
    private final boolean isEnabled() {
        return this.configurationsValidator.isValid(Unit.INSTANCE);
    }

    /**
     * Only a result equal to Boolean.TRUE counts, while false, null or any other value falls
     * through to the expiry check. The refresh action receives the millisecond timestamp, not the
     * micro time.
     */
    private final boolean refreshBackgroundFlow(TimeCaptureBoundModel flow, String flowName) {
        boolean refreshed = Intrinsics.areEqual(this.refreshBackgroundFlowUseCase.invoke(Long.valueOf(flow.getTimeCapture().getTimeStampMillis())), Boolean.TRUE);
        if (refreshed) {
            logFlowName(flowName);
        }
        return refreshed;
    }

    public void execute(TimeCaptureBoundModel param) {
        Intrinsics.checkNotNullParameter(param, "param");
        boolean enabled = isEnabled();
        TimeCaptureBoundModel flowModel = enabled ? param : null;
        if (flowModel == null) {
            return;
        }
        flowModel = AppFlowModelValidateKt.validateModel(this.flowNameValidator, flowModel) ? flowModel : null;
        if (flowModel == null) {
            return;
        }
        // The sanitized model is wrapped again, and the null check covers the case where of
        // returns null.
        flowModel = TimeCaptureBoundModel.of(AppFlowModelSanitizeKt.sanitizeModel(this.flowNameSanitizer, flowModel));
        if (flowModel == null) {
            return;
        }
        // takeIfValid returns the model unchanged or null.
        flowModel = TimeCaptureBoundModelExtensions.takeIfValid(flowModel);
        if (flowModel == null) {
            return;
        }
        // The name passed for logging is taken from param, that is before sanitization, while the
        // handler calls use the sanitized model. If the sanitizer changes a name, logs show the
        // caller's spelling.
        if (refreshBackgroundFlow(flowModel, (String) param.getModel())) {
            return;
        }
        Boolean started = startFlow(flowModel);
        // Only an explicit false logs, and true or null from the handler log nothing.
        if (started != null && !started.booleanValue()) {
            String flowName = (String) param.getModel();
            if (flowName != null) {
                logFlowName(flowName);
            }
        }
    }

    @Override
    public Object invoke(Object o1) {
        execute((TimeCaptureBoundModel) o1);
        return Unit.INSTANCE;
    }
}
