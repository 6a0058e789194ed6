/*
 * Wraps a long count of seconds as a Time whose unit is always TimeUnit.SECONDS. It uses the same
 * split as Milliseconds: static _impl methods act on the raw long, and instances forward to them.
 * It adds a conversion to milliseconds and the addition of two second counts.
 */
package com.sendbird.android.internal.utils;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class Seconds
        implements Time {
    private final long value;

    private Seconds(long l) {
        this.value = l;
    }

    @Override
    public long getValue() {
        return this.value;
    }

    /**
     * Multiplies by 1000 with no range check, so 90 seconds gives 90000 ms, while counts above
     * Long.MAX_VALUE / 1000 wrap around in long arithmetic.
     */
    public static final long getInMillis_MoL0HGc(long value) {
        return Milliseconds.constructor_impl(value * 1000L);
    }

    public static TimeUnit getTimeUnit_impl(long value) {
        return TimeUnit.SECONDS;
    }

    @Override
    public TimeUnit getTimeUnit() {
        return Seconds.getTimeUnit_impl(this.value);
    }

    /**
     * Adds the raw longs, so 30 plus 45 gives 75. constructor_impl is the identity, so the
     * wrappers add no checks and an overflowing sum wraps.
     */
    public static final long plus_d_ewbFk(long value, long other) {
        return Seconds.constructor_impl(Seconds.constructor_impl(value) + Seconds.constructor_impl(other));
    }

    public static final int compareTo_dZ_etpc(long value, long other) {
        return Intrinsics.compare(value, other);
    }

    public static final Seconds box_impl(long l) {
        return new Seconds(l);
    }

    public static long constructor_impl(long l) {
        return l;
    }

    public static boolean equals_impl(long value, Object other) {
        if (!(other instanceof Seconds)) {
            return false;
        }
        return value == ((Seconds) other).unbox_impl();
    }

    public static final boolean equals_impl0(long first, long second) {
        return first == second;
    }

    public static int hashCode_impl(long value) {
        return Long.hashCode(value);
    }

    public static String toString_impl(long value) {
        return "Seconds(value=" + value + ')';
    }

    @Override
    public boolean equals(Object object) {
        return Seconds.equals_impl(this.value, object);
    }

    @Override
    public int hashCode() {
        return Seconds.hashCode_impl(this.value);
    }

    @Override
    public String toString() {
        return Seconds.toString_impl(this.value);
    }

    public final long unbox_impl() {
        return this.value;
    }
}
