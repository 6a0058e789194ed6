/*
 * Static helper that validates an event by handing only its payload to the given validator and
 * returning that verdict.
 */
package com.instabug.apm.appflow.validate;

import com.instabug.apm.model.ApmEvent;
import com.instabug.apm.sanitization.Validator;

import org.jetbrains.annotations.NotNull;

public abstract class AppFlowModelValidateKt {
    public static final boolean validateModel(@NotNull Validator validator, @NotNull ApmEvent model) {
        return validator.isValid(model.getPayload());
    }
}
