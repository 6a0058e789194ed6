package com.sendbird.android.internal.utils;

import kotlin.jvm.internal.Intrinsics;

public final class NumberExtensionsKt {
    /**
     * Counts the characters of toString, so a minus sign or a decimal point counts toward the 13.
     */
    private static final int count(Number number) {
        return number.toString().length();
    }

    // A 13-digit timestamp is taken to be in milliseconds
    public static final boolean isInMilliSec(Number number) {
        Intrinsics.checkNotNullParameter(number, "<this>");
        return NumberExtensionsKt.count(number) == 13;
    }
}
