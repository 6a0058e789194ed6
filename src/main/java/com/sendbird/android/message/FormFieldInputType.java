/*
 * Lists the input kinds a form field may take, each with a lowercase wire value. A string is
 * resolved to a constant by comparing it, ignoring case, against each value in declaration order.
 */
package com.sendbird.android.message;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public enum FormFieldInputType {
    TEXT("text"),
    PHONE("phone"),
    EMAIL("email"),
    PASSWORD("password");

    public static final Companion Companion = new Companion(null);
    private final String value;

    private FormFieldInputType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    /** Static form of Companion.from, for Kotlin callers. */
    public static FormFieldInputType from(String string) {
        return Companion.from(string);
    }

    public static final class Companion {
        private Companion() { }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Never returns null. For example, "Email" matches EMAIL, while "date" or null matches
         * nothing and falls back to TEXT after the loop.
         */
        public final FormFieldInputType from(String string) {
            FormFieldInputType it;
            FormFieldInputType[] types = FormFieldInputType.values();
            int i = 0;

            for(int length = types.length; i < length; ++i) {
                it = types[i];
                // The comparison ignores letter case, so "PHONE" and "phone" both resolve to
                // PHONE.
                if (StringsKt.equals(it.getValue(), string, true)) {
                    return it;
                }
            }

            it = null;
            if (it == null) {
                it = FormFieldInputType.TEXT;
            }

            return it;
        }
    }
}
