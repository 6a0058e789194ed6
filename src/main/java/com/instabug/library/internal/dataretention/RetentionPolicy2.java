package com.instabug.library.internal.dataretention;

import com.instabug.library.util.TimeUtils;

/**
 * Defines an abstract retention policy to delete data older than a period of time
 */
public enum  RetentionPolicy2 {

    /**
     * Keeps user data six months, with a limit of 100 items.
     */
    USER_DATA {
        private static final int PERIOD_IN_MONTHS = 6;

        @Override
        public long getPeriodMillis() {
            return TimeUtils.monthToMillis(PERIOD_IN_MONTHS);
        }

        @Override
        public long getMaxItems() {
            return 100;
        }
    };

    /**
     * Value -1 marks a limit that is not set.
     */
    public static final long VALUE_UNDEFINED = -1;

    public abstract long getPeriodMillis();

    public abstract long getMaxItems();
}
