/*
 * Produces a cleaned flow model: the name goes through the injected string sanitizer, while key
 * and value are only trimmed and null stays null. For example, a key of " step " becomes "step".
 */
package com.instabug.apm.appflow.validate;

import com.instabug.apm.appflow.model.AppFlowModel;
import com.instabug.apm.sanitization.Sanitizer;

import org.jetbrains.annotations.NotNull;

import kotlin.text.StringsKt;

public final class AppFlowModelSanitizer implements Sanitizer<AppFlowModel> {
    private final Sanitizer<String> sanitizer;

    public AppFlowModelSanitizer(Sanitizer<String> appFlowNameSanitizer) {
        sanitizer = appFlowNameSanitizer;
    }

    @Override
    public AppFlowModel sanitize(@NotNull AppFlowModel item) {
        String name = sanitizer.sanitize(item.getName());

        String key = item.getKey() != null ? StringsKt.trim((CharSequence) item.getKey()).toString() : null;
        String value = item.getValue() != null ? StringsKt.trim((CharSequence) item.getValue()).toString() : null;

        return new AppFlowModel(name, key, value);
    }
}
