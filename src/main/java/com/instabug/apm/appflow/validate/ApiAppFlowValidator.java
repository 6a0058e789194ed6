/*
 * Extends the base configuration check with one more condition, the app flow store's enabled flag,
 * for a named API. Because the && short-circuits, the flag is read and its disabled log written
 * only after the base checks pass, so at most one reason is logged per call.
 */
package com.instabug.apm.appflow.validate;

import com.instabug.apm.appflow.configuration.AppFlowConfigStore;
import com.instabug.apm.appflow.log.AppFlowLogger;
import com.instabug.apm.configuration.ApmConfigurations;
import com.instabug.apm.logger.internal.InternalLogger;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

public final class ApiAppFlowValidator extends BaseAppFlowValidator {

    public ApiAppFlowValidator(@NotNull String apiName,
                               @NotNull ApmConfigurations apmConfigurations,
                               @NotNull AppFlowConfigStore appFLowConfigurations,
                               @NotNull InternalLogger logger) {
        super(apiName, apmConfigurations, appFLowConfigurations, logger);
    }

    private boolean isConfigEnabled() {
        boolean enabled = getConfigurations().isEnabled();
        if (!enabled) {
            AppFlowLogger.logConfigDisabled(getLogger(), getApiName());
        }
        return enabled;
    }

    @Override
    public boolean isValid(@NotNull Unit item) {
        return super.isValid(item) && isConfigEnabled();
    }
}
