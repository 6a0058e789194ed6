/*
 * Card categories, each pairing a numeric code with the upper-case name that a type string is
 * matched against. The Companion maps such a string back to a constant case-insensitively and
 * defaults to DEBIT.
 */
package com.alralin.commons.cards;

import java.io.Serializable;
import java.util.Locale;

public enum CardCategoryEnum implements Serializable {
    DEBIT(1, "DEBIT"),
    CREDIT(2, "CREDIT"),
    /**
     * The match string is "OTHERS", so "others" in any case maps here, while "other" falls back to
     * DEBIT.
     */
    OTHER(3, "OTHERS");

    public static final Companion Companion = new Companion();
    private final int typeInt;
    private final String typeString;

    CardCategoryEnum(int typeInt, String typeString) {
        this.typeInt = typeInt;
        this.typeString = typeString;
    }

    public final int getTypeInt() {
        return this.typeInt;
    }

    public final String getTypeString() {
        return this.typeString;
    }

    public static final class Companion {
        private Companion() {
        }

        // Falls back to DEBIT when no category matches the given type
        public final CardCategoryEnum getObject(String type) {
            CardCategoryEnum cardCategoryEnum;
            CardCategoryEnum[] values = CardCategoryEnum.values();
            int length = values.length;
            int i = 0;
            // Scans values() in declaration order, and the first constant whose typeString equals
            // the upper-cased input wins.
            while (true) {
                // Reset on every pass, so leaving through i >= length leaves null, which means no
                // match.
                cardCategoryEnum = null;
                if (i >= length) {
                    break;
                }
                CardCategoryEnum candidate = values[i];
                String typeString = candidate.getTypeString();
                // Upper-casing uses the root locale, so the result does not depend on the device
                // locale.
                Locale locale = Locale.ROOT;
                // The input is upper-cased again for each candidate; a null type throws
                // NullPointerException here instead of falling back to DEBIT.
                String upperCase = type.toUpperCase(locale);
                if (typeString.equals(upperCase)) {
                    cardCategoryEnum = candidate;
                    break;
                }
                i++;
            }
            // For example, "credit" gives CREDIT, while "prepaid" matches nothing and gives DEBIT.
            return cardCategoryEnum == null ? CardCategoryEnum.DEBIT : cardCategoryEnum;
        }
    }
}
