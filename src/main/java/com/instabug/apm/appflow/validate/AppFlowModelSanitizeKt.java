/*
 * Static helper that sanitizes an event's payload and returns a new event with the sanitized value
 * and the same timestamp, rather than changing the input event.
 */
package com.instabug.apm.appflow.validate;

import com.instabug.apm.model.ApmEvent;
import com.instabug.apm.sanitization.Sanitizer;

import org.jetbrains.annotations.NotNull;

public abstract class AppFlowModelSanitizeKt {
    public static final ApmEvent sanitizeModel(@NotNull Sanitizer sanitizer, @NotNull ApmEvent model) {
        Object value = sanitizer.sanitize(model.getPayload());
        return new ApmEvent(value, model.getTimestamp());
    }
}
