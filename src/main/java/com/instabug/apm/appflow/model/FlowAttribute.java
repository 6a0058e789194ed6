/*
 * Immutable key/value pair tied to a flow by its numeric id, which FlowAttributeMapper turns into
 * a database row; key and value are checked at construction and throw when null.
 */
package com.instabug.apm.appflow.model;

import kotlin.jvm.internal.Intrinsics;

public final class FlowAttribute {
    private final long flowId;

    private final String key;

    private final String value;

    public FlowAttribute(long flowId, String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        this.flowId = flowId;
        this.key = key;
        this.value = value;
    }

    public final long getFlowId() {
        return this.flowId;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getValue() {
        return this.value;
    }
}
