/*
 * Trims a string and, when the trimmed text is longer than 150 characters, cuts it to the first
 * 150 and logs the full trimmed text; null passes through as null.
 */
package com.instabug.apm.appflow.validate;

import com.instabug.apm.appflow.log.AppFlowLogger;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.sanitization.Sanitizer;

import org.jetbrains.annotations.NotNull;

import kotlin.text.StringsKt;

/**
 * a sanitizer for strings lengths
 **/
public final class StringLengthSanitizer implements Sanitizer<String> {
    private final InternalLogger logger;

    public StringLengthSanitizer(@NotNull InternalLogger logger) {
        this.logger = logger;
    }

    /**
     * Expects a field longer than 150 characters, since shorter input would make substring throw.
     * For example, a 200-character field returns characters 0 through 149.
     */
    private String truncate(String field) {
        String truncatedValue = field.substring(0, 150);
        AppFlowLogger.logTruncated(logger, field);
        return truncatedValue;
    }

    @Override
    public String sanitize(String item) {
        String field = item != null ? StringsKt.trim((CharSequence) item).toString() : null;

        if (field != null) {
            boolean isValid = field.length() <= 150;
            if (!isValid) {
                field = truncate(field);
            }
        }

        return field;
    }
}
