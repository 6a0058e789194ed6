/*
 * Accepts a string only when it is non-null and still non-empty after trimming, and logs an
 * empty-value message for any rejection. For example, "  " and null both fail, while " a " passes.
 */
package com.instabug.apm.appflow.validate;

import com.instabug.apm.appflow.log.AppFlowLogger;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.sanitization.Validator;

import org.jetbrains.annotations.NotNull;

import kotlin.text.StringsKt;

public final class NonEmptyStringValidator implements Validator<String> {
    private final InternalLogger logger;

    public NonEmptyStringValidator(@NotNull InternalLogger logger) {
        this.logger = logger;
    }

    private void logIfInvalid(boolean isValid) {
        if (!isValid) {
            AppFlowLogger.logEmptyValue(logger);
        }
    }

    @Override
    public boolean isValid(String item) {
        String value = item != null ? StringsKt.trim((CharSequence) item).toString() : null;
        boolean isValid = value != null && !value.isEmpty();
        logIfInvalid(isValid);
        return isValid;
    }
}
