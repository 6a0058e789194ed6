/*
 * Validator that ignores its Unit argument and checks configuration: APM must be enabled, then app
 * flows and attributes must both be enabled. The first failing condition is logged with the API
 * name. The protected getters let subclasses add checks using the same name, store and logger.
 */
package com.instabug.apm.appflow.validate;

import com.instabug.apm.appflow.configuration.AppFlowConfigStore;
import com.instabug.apm.appflow.log.AppFlowLogger;
import com.instabug.apm.configuration.ApmConfigurations;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.sanitization.Validator;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

public class BaseAppFlowValidator implements Validator<Unit> {
    private final String apiName;
    private final ApmConfigurations apmConfigurations;
    private final AppFlowConfigStore appFlowConfigurations;
    private final InternalLogger logger;

    public BaseAppFlowValidator(@NotNull String apiName,
                                @NotNull ApmConfigurations apmConfigurations,
                                @NotNull AppFlowConfigStore appFLowConfigurations,
                                @NotNull InternalLogger logger) {
        this.apiName = apiName;
        this.apmConfigurations = apmConfigurations;
        this.appFlowConfigurations = appFLowConfigurations;
        this.logger = logger;
    }

    protected final String getApiName() {
        return apiName;
    }

    protected final AppFlowConfigStore getConfigurations() {
        return appFlowConfigurations;
    }

    protected final InternalLogger getLogger() {
        return logger;
    }

    @Override
    public boolean isValid(@NotNull Unit item) {
        // The APM check comes first, so when APM is off only its log is written, even if the app
        // flow flags are also off.
        if (!apmConfigurations.isApmEnabled()) {
            AppFlowLogger.logApmDisabled(logger, apiName);
        } else if (!apmConfigurations.isAppFlowEnabled() || !appFlowConfigurations.isAttributesEnabled()) {
            AppFlowLogger.logConfigDisabled(logger, apiName);
        } else {
            return true;
        }
        return false;
    }
}
