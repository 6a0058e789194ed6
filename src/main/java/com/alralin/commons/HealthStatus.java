/*
 * Three health levels with ranks 0 (UP) to 2 (DOWN). The Companion's getObject derives a level
 * from a server down flag and message, and the static getObject only delegates to it.
 */
package com.alralin.commons;

import android.text.TextUtils;

public enum HealthStatus {
    UP(0), FLUCTUATING(1), DOWN(2);

    public static final Companion Companion = new Companion();
    private final int rank;

    HealthStatus(int rank) {
        this.rank = rank;
    }

    public final int getRank() {
        return this.rank;
    }

    /** Health from the server's flags; see Companion.getObject. */
    public static HealthStatus getObject(boolean isHealthDown, String healthMessage) {
        return Companion.getObject(isHealthDown, healthMessage);
    }

    public static final class Companion {
        private Companion() {
        }

        public final HealthStatus getObject(boolean isHealthDown, String healthMessage) {
            // The down flag outranks any message, so (true, "slow") gives DOWN, (false, "slow")
            // gives FLUCTUATING, and a null or empty message with the flag false gives UP.
            return isHealthDown ? HealthStatus.DOWN : !TextUtils.isEmpty(healthMessage) ? HealthStatus.FLUCTUATING : HealthStatus.UP;
        }
    }
}
