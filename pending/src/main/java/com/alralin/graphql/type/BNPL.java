package com.alralin.graphql.type;

import runtime.ConstructorMarker;
import runtime.RawValueEnum;

/**
 * Each constant carries the raw string used on the wire; UNKNOWN__ stands in for values this enum
 * does not list.
 */
public enum BNPL implements RawValueEnum {
    LAZYPAY("LAZYPAY"),
    UNKNOWN__("UNKNOWN__");

    public static final Companion Companion = new Companion(null);
    private final String rawValue;

    BNPL(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override // runtime.RawValueEnum
    public String getRawValue() {
        return this.rawValue;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }
}
