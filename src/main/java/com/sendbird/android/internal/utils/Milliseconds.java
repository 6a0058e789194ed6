/*
 * Wraps a long count of milliseconds as a Time whose unit is always TimeUnit.MILLISECONDS. The
 * static _impl methods work on the raw long, and the instance methods only forward this.value to
 * them. box_impl wraps a long in an object and unbox_impl reads it back, so callers can pass the
 * bare long and box it only when an object is required.
 */
package com.sendbird.android.internal.utils;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class Milliseconds
        implements Time {
    private final long value;

    private Milliseconds(long l) {
        this.value = l;
    }

    @Override
    public long getValue() {
        return this.value;
    }

    public static TimeUnit getTimeUnit_impl(long value) {
        return TimeUnit.MILLISECONDS;
    }

    @Override
    public TimeUnit getTimeUnit() {
        return Milliseconds.getTimeUnit_impl(this.value);
    }

    public static final int compareTo_nRu0N0E(long value, long other) {
        return Intrinsics.compare(value, other);
    }

    public static final Milliseconds box_impl(long l) {
        return new Milliseconds(l);
    }

    public static long constructor_impl(long l) {
        return l;
    }

    /**
     * Equality holds only against another Milliseconds with the same value, so a Seconds holding
     * the same number never compares equal.
     */
    public static boolean equals_impl(long value, Object other) {
        if (!(other instanceof Milliseconds)) {
            return false;
        }
        return value == ((Milliseconds) other).unbox_impl();
    }

    public static final boolean equals_impl0(long first, long second) {
        return first == second;
    }

    public static int hashCode_impl(long value) {
        return Long.hashCode(value);
    }

    public static String toString_impl(long value) {
        return "Milliseconds(value=" + value + ')';
    }

    @Override
    public boolean equals(Object object) {
        return Milliseconds.equals_impl(this.value, object);
    }

    @Override
    public int hashCode() {
        return Milliseconds.hashCode_impl(this.value);
    }

    @Override
    public String toString() {
        return Milliseconds.toString_impl(this.value);
    }

    public final long unbox_impl() {
        return this.value;
    }
}
