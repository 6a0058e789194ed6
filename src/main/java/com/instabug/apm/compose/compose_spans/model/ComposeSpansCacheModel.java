/*
 * Pairs a composable name with its spans serialized as a JSON array string, the row shape that the
 * cursor parser reads and the content-values mapper writes. Either field may be null, and equals
 * and hashCode treat null as an ordinary value.
 */
package com.instabug.apm.compose.compose_spans.model;

import kotlin.jvm.internal.Intrinsics;

public final class ComposeSpansCacheModel {
    private final String name;
    private final String spansJsonString;

    public ComposeSpansCacheModel(String name, String spansJsonString) {
        this.name = name;
        this.spansJsonString = spansJsonString;
    }

    public final String getName() {
        return name;
    }

    public final String getSpansJsonString() {
        return spansJsonString;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ComposeSpansCacheModel)) return false;

        ComposeSpansCacheModel that = (ComposeSpansCacheModel) other;

        if (!Intrinsics.areEqual((Object) name, (Object) that.name)) return false;
        if (!Intrinsics.areEqual((Object) spansJsonString, (Object) that.spansJsonString)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // A null field contributes 0, so a model with both fields null hashes to 0.
        int result = name == null ? 0 : name.hashCode();
        result = 31 * result + (spansJsonString == null ? 0 : spansJsonString.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ComposeSpansCacheModel(name=" + this.name + ", spansJsonString=" + this.spansJsonString + ')';
    }
}
