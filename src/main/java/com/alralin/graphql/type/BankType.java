/*
 * Enumerates GraphQL enum values, each holding its wire string, and turns an incoming string back
 * into a constant through safeValueOf.
 */
package com.alralin.graphql.type;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.apollographql.apollo.api.EnumValue;

public enum BankType implements EnumValue {
    POPULAR("POPULAR"),
    OTHERS("OTHERS"),
    UNKNOWN__("UNKNOWN__");

    /**
     * Delegates to the companion, so the same non-null rule and fallback apply.
     */
    public static BankType safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    public static final Companion Companion = new Companion(null);
    private final String rawValue;

    BankType(String rawValue) {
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

        // Falls back to UNKNOWN__ when no constant has the given raw value.
        public final BankType safeValueOf(String rawValue) {
            // A null rawValue throws here instead of mapping to UNKNOWN__.
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            BankType[] values = BankType.values();
            int length = values.length;
            int i = 0;
            BankType match = null;
            // Scans the constants in declaration order and keeps the first exact, case-sensitive
            // match. For example, "OTHERS" returns OTHERS, "UNKNOWN__" matches its own constant,
            // and "others" matches nothing, so it leaves match null.
            while (true) {
                if (i >= length) {
                    break;
                }
                BankType bankType = values[i];
                if (Intrinsics.areEqual((Object) bankType.getRawValue(), (Object) rawValue)) {
                    match = bankType;
                    break;
                }
                i++;
            }
            // The fallback means an unrecognized value never throws.
            return match == null ? BankType.UNKNOWN__ : match;
        }
    }
}
