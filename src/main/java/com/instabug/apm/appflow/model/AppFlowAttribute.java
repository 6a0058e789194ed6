/*
 * Immutable value holding a name, key and value, any of which may be null, with equality based on
 * all three. equals and hashCode use the same three fields, so equal instances behave alike as
 * HashMap keys or set members, and toString lists the fields.
 */
package com.instabug.apm.appflow.model;

import kotlin.jvm.internal.Intrinsics;

public final class AppFlowAttribute {
    private final String key;
    private final String name;
    private final String value;

    /**
     * Parameters come in the order name, key, value, which differs from the order the fields are
     * declared in, so callers must pass the name first.
     */
    public AppFlowAttribute(String name, String key, String value) {
        this.name = name;
        this.key = key;
        this.value = value;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getName() {
        return this.name;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppFlowAttribute)) {
            return false;
        }
        AppFlowAttribute appFlowAttribute = (AppFlowAttribute) other;
        if (!Intrinsics.areEqual((Object) this.name, (Object) appFlowAttribute.name)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.key, (Object) appFlowAttribute.key)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.value, (Object) appFlowAttribute.value);
    }

    @Override
    public int hashCode() {
        String name = this.name;
        // The hash is (h(name)*31 + h(key))*31 + h(value), with 0 for null fields, so an instance
        // with all fields null hashes to 0.
        int nameHash = (name == null ? 0 : name.hashCode()) * 31;
        String key = this.key;
        int keyHash = (nameHash + (key == null ? 0 : key.hashCode())) * 31;
        String value = this.value;
        return keyHash + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AppFlowAttribute(name=" + this.name + ", key=" + this.key + ", value=" + this.value + ')';
    }
}
