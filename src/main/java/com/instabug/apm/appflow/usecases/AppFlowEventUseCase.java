/*
 * Handles an app flow attribute event whose payload is a flow model. invoke runs processEvent,
 * which checks the configuration and the payload, sanitizes the payload, and then asks the refresh
 * action whether background flows were refreshed. Processing stops if the sanitized model is null
 * or a refresh happened. Otherwise the sanitized name, key and value decide which handler query
 * runs. Limit handling compares the handler's per-flow limit with the configured store limit to
 * choose between a message log and a metric log.
 */
package com.instabug.apm.appflow.usecases;

import com.instabug.apm.appflow.configuration.AppFlowConfigStore;
import com.instabug.apm.appflow.handler.AppFlowHandlerContract;
import com.instabug.apm.appflow.log.AppFlowLogger;
import com.instabug.apm.appflow.model.AppFlowModel;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.model.ApmEvent;
import com.instabug.apm.sanitization.Sanitizer;
import com.instabug.apm.sanitization.Validator;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

/**
 * @param handler                      handler for the data
 * @param logger                       internal logger for apm
 * @param configurationsValidator      validator for the parent configurations
 * @param attributeValidator           validator for the model fields
 * @param attributeSanitizer           sanitizer for the model fields
 * @param appFlowConfigurations        SDK config values
 * @param refreshBackgroundFlowUseCase refreshes the background flows
 **/
public final class AppFlowEventUseCase implements AppFlowAction<ApmEvent> {
    private final AppFlowHandlerContract appFlowHandler;
    private final InternalLogger logger;
    private final Validator configurationsValidator;
    private final Validator attributeValidator;
    private final Sanitizer attributeSanitizer;
    private final AppFlowConfigStore appFlowConfigurations;
    /**
     * Receives the event's millisecond timestamp, and only a result equal to Boolean.TRUE counts
     * as a refresh.
     */
    private final AppFlowAction refreshUseCase;

    public AppFlowEventUseCase(@NotNull AppFlowHandlerContract handler,
                               @NotNull InternalLogger logger,
                               @NotNull Validator configurationsValidator,
                               @NotNull Validator attributeValidator,
                               @NotNull Sanitizer attributeSanitizer,
                               @NotNull AppFlowConfigStore appFlowConfigurations,
                               @NotNull AppFlowAction refreshBackgroundFlowUseCase) {
        this.appFlowHandler = handler;
        this.logger = logger;
        this.configurationsValidator = configurationsValidator;
        this.attributeValidator = attributeValidator;
        this.attributeSanitizer = attributeSanitizer;
        this.appFlowConfigurations = appFlowConfigurations;
        this.refreshUseCase = refreshBackgroundFlowUseCase;
    }

    /**
     * Reached when the sanitized model has a key but no value.
     */
    private Boolean checkFlowEnabled(String name, String key) {
        return appFlowHandler.isFlowAllowed(name, key);
    }

    /**
     * A null or true answer from isKeyAllowed ends here with null, and only an explicit false goes
     * on to the limit check.
     */
    private Integer handleFlowEvent(String name, String key, String value, final AppFlowModel model) {
        Boolean isEnabled = appFlowHandler.isKeyAllowed(name, key, value);
        if (isEnabled == null || isEnabled) return null;
        return applyFlowLimit(name, key, value, model);
    }

    private void logFlowMetric(AppFlowModel model, int limit) {
        AppFlowLogger.logMetric(logger, model.getName(), model.getKey(), limit);
    }

    /**
     * model is the unsanitized payload and newModel the sanitized one. The branch is picked from
     * the sanitized fields, and a missing name or key stops it with no handler call.
     */
    private void handleFlowUpdate(AppFlowModel model, AppFlowModel newModel) {
        String name = newModel.getName();
        if (name == null) return;

        String key = newModel.getKey();
        if (key == null) return;

        String value = newModel.getValue();
        if (value != null) { // key and value are present
            handleFlowEvent(name, key, value, model);
        } else { // only key is present
            checkFlowEnabled(name, key);
        }
    }

    private void logFlowMessage(String message) {
        if (message != null) {
            AppFlowLogger.logMessage(logger, message);
        }
    }

    /**
     * msg is logged only when isValueAllowed answers an explicit false; null or true skip the log.
     */
    private void checkAndLogFlow(String msg, String name, String key, String value) {
        Boolean allowed = appFlowHandler.isValueAllowed(name, key, value);
        if (allowed == null || allowed) return;
        logFlowMessage(msg);
    }

    /**
     * Example: a flow limit of 3 with a store limit of 5 goes to checkAndLogFlow, passing the
     * unsanitized model name as the message. A limit of 5 or more with a store limit of 5 logs a
     * metric carrying 5. A null flow limit returns null with no log.
     */
    private Integer applyFlowLimit(String name, String key, String value, final AppFlowModel model) {
        Integer limit = appFlowHandler.getFlowLimit(name);

        if (limit == null) return null;

        int storeLimit = appFlowConfigurations.getStoreLimit();

        if (limit < storeLimit) {
            checkAndLogFlow(model.getName(), name, key, value);
        } else {
            logFlowMetric(model, storeLimit);
        }

        return limit;
    }

    /**
     * Boolean.TRUE.equals treats a null or non-Boolean result as no refresh. On a refresh the
     * payload's name is logged, which needs the payload to be an AppFlowModel.
     */
    private boolean refreshFlow(ApmEvent model) {
        boolean shouldRefresh = Boolean.TRUE.equals(refreshUseCase.invoke(model.getTimestamp().getTimeStampMillis()));
        if (shouldRefresh) {
            logFlowMessage(((AppFlowModel) model.getPayload()).getName());
        }
        return shouldRefresh;
    }

    public void processEvent(@NotNull ApmEvent param) {
        // The configuration is checked before the payload, and the || short-circuits, so the
        // payload validator does not run when the configuration is invalid.
        if (!configurationsValidator.isValid(Unit.INSTANCE) || !attributeValidator.isValid(param.getPayload())) return;

        AppFlowModel sanitized = (AppFlowModel) attributeSanitizer.sanitize(param.getPayload());

        // refreshFlow is reached only with a non-null sanitized model, so a model that sanitizes
        // to null triggers no refresh.
        if (sanitized == null || refreshFlow(param)) return;

        handleFlowUpdate((AppFlowModel) param.getPayload(), sanitized);
    }

    @Override
    public Object invoke(ApmEvent param) {
        processEvent(param);
        return Unit.INSTANCE;
    }
}
