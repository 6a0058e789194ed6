/*
 * Pay-later options, each carrying a display name for the screen; only one constant is declared.
 */
package com.alralin.commons.paylater;

public enum PayLaterEnum {
    LAZY_PAY("LazyPay");

    private final String displayName;

    PayLaterEnum(String displayName) {
        this.displayName = displayName;
    }

    public final String getDisplayName() {
        return this.displayName;
    }
}
