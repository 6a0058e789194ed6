/*
 * Reads a notification's label, template key, template variables and tags out of a JSON object
 * once, at construction, and keeps them in final fields. Missing entries fall back to empty
 * defaults instead of failing construction.
 */
package com.sendbird.android.channel;

import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class NotificationData {
    private final String label;
    private final String templateKey;
    private final Map<String, String> templateVariables;
    private final List<String> tags;

    public final String getLabel() {
        return this.label;
    }

    public final String getTemplateKey() {
        return this.templateKey;
    }

    public final Map<String, String> getTemplateVariables() {
        return this.templateVariables;
    }

    public final List<String> getTags() {
        return this.tags;
    }

    public NotificationData(JsonObject obj) {
        List<String> emptyList;
        Intrinsics.checkNotNullParameter(obj, "obj");
        // An absent label or template key falls back to the empty string.
        this.label = JsonObjectExtensionsKt.getStringOrDefault(obj, "label", "");
        this.templateKey = JsonObjectExtensionsKt.getStringOrDefault(obj, "template_key", "");
        // A missing template_variables object is replaced by a fresh empty JsonObject before
        // conversion, so the string map is then built from an empty object.
        this.templateVariables = JsonObjectExtensionsKt.toStringMap(JsonObjectExtensionsKt.getJsonObjectOrDefault(obj, "template_variables", new JsonObject()));
        List<String> asStringListOrNull = JsonObjectExtensionsKt.getAsStringListOrNull(obj, "tags");
        // When no string list can be read for tags, an empty list is stored instead of null.
        if (asStringListOrNull != null) {
            emptyList = asStringListOrNull;
        } else {
            emptyList = CollectionsKt.emptyList();
        }
        this.tags = emptyList;
    }

    @Override
    public String toString() {
        return "NotificationData(" + "label='" + this.label + "', templateKey='" + this.templateKey + "', templateVariables=" + this.templateVariables + ", tags=" + this.tags + ')';
    }
}
