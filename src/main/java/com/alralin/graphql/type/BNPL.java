/*
 * Enumerates the values of a GraphQL enum, each constant holding the exact string that getRawValue
 * returns for the wire. UNKNOWN__ is an ordinary constant whose raw value is its own name.
 */
package com.alralin.graphql.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.apollographql.apollo.api.EnumValue;

public enum BNPL implements EnumValue {
    LAZYPAY("LAZYPAY"),
    UNKNOWN__("UNKNOWN__");

    /**
     * Holds no state; its marker-taking constructor only delegates to the private one.
     */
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

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
