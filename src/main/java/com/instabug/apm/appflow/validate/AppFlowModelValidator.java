/*
 * Checks a flow model in three stages joined by &&: the injected validator on the name, then the
 * key, then the value. The stages stop at the first failure, so only that stage logs. The key must
 * be present, non-blank after trimming and at most 30 characters. The value may be null, but if
 * present its trimmed text must be non-empty and at most 60 characters.
 */
package com.instabug.apm.appflow.validate;

import com.instabug.apm.appflow.log.AppFlowLogger;
import com.instabug.apm.appflow.model.AppFlowModel;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.sanitization.Validator;

import org.jetbrains.annotations.NotNull;

import kotlin.text.StringsKt;

public final class AppFlowModelValidator implements Validator<AppFlowModel> {
    private final Validator<String> nameValidator;
    private final InternalLogger logger;

    public AppFlowModelValidator(@NotNull Validator<String> appFLowNameValidator,
                                 @NotNull InternalLogger logger) {
        this.nameValidator = appFLowNameValidator;
        this.logger = logger;
    }

    private boolean isValueNotEmpty(String name, String key, String value) {
        boolean isValid = !value.isEmpty();

        if (!isValid) {
            AppFlowLogger.logValueEmpty(logger, name, key);
        }

        return isValid;
    }

    private boolean isValueLengthValid(String name, String key, String value) {
        boolean isValid = value.length() <= 60;

        if (!isValid) {
            AppFlowLogger.logValueLengthExceeded(logger, name, key);
        }

        return isValid;
    }

    private boolean isValueValid(AppFlowModel model) {
        boolean isValid = true;

        if (model.getValue() != null) {
            // The value is trimmed before both checks, so "   " fails as empty, and a 62-character
            // value with one leading and one trailing space passes at 60.
            String value = StringsKt.trim((CharSequence) model.getValue()).toString();
            isValid = isValueNotEmpty(model.getName(), model.getKey(), value) &&
                    isValueLengthValid(model.getName(), model.getKey(), value);
        }

        return isValid;
    }

    private boolean isNameLengthValid(String name, String key) {
        boolean isValid = key.length() <= 30;

        if (!isValid) {
            AppFlowLogger.logNameLengthExceeded(logger, name, key);
        }

        return isValid;
    }

    private boolean isNameValid(AppFlowModel model) {
        if (model.getKey() != null) {
            String name = StringsKt.trim((CharSequence) model.getKey()).toString();
            if (!name.isEmpty()) {
                // The length is taken from the untrimmed key, so surrounding spaces count. For
                // example, a 29-character key with two leading spaces has length 31 and fails.
                return isNameLengthValid(model.getName(), model.getKey());
            }
        }

        // A null key and a blank key both end here with the same empty-name log.
        AppFlowLogger.logNameEmpty(logger, model.getName());

        return false;
    }

    @Override
    public boolean isValid(@NotNull AppFlowModel item) {
        return nameValidator.isValid(item.getName()) &&
                isNameValid(item) &&
                isValueValid(item);
    }
}
