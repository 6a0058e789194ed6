/*
 * Names a byte-size unit and converts an amount in that unit to bytes, kilobytes or megabytes.
 * Each step between units is a factor of 1024, and downward conversions use Java integer division,
 * so they truncate.
 */
package com.sendbird.android.internal.utils;

import kotlin.NoWhenBranchMatchedException;

public enum Size {
    BYTE,
    KILOBYTE,
    MEGABYTE;

    /**
     * For example, KILOBYTE with 2 gives 2048, and MEGABYTE with 3 gives 3 × 1024 × 1024 =
     * 3145728. The default branch cannot be reached while the enum has only these three constants.
     */
    public final long toByte$sendbird_release(long amount) {
        long value = amount;
        switch (this) {
            case BYTE: {
                break;
            }
            case MEGABYTE: {
                value *= 0x400L;
            }
            // falls through: megabytes are scaled twice
            case KILOBYTE: {
                value *= 0x400L;
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
        return value;
    }

    public final long toKiloByte$sendbird_release(long amount) {
        long value = amount;
        switch (this) {
            case BYTE: {
                // Truncates toward zero, so 1500 bytes gives 1 kilobyte and 1023 bytes gives 0.
                value /= 0x400L;
                break;
            }
            case KILOBYTE: {
                break;
            }
            case MEGABYTE: {
                value *= 0x400L;
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
        return value;
    }

    public final long toMegaByte$sendbird_release(long amount) {
        long value = amount;
        switch (this) {
            case BYTE: {
                // Divides by 1024 × 1024, so 3145728 bytes gives 3, and any count below 1048576
                // gives 0.
                value /= 0x100000L;
                break;
            }
            case KILOBYTE: {
                value /= 0x400L;
                break;
            }
            case MEGABYTE: {
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
        return value;
    }
}
