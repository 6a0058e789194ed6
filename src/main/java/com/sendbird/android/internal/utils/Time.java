/*
 * A long amount paired with the TimeUnit that gives it meaning.
 */
package com.sendbird.android.internal.utils;

import java.util.concurrent.TimeUnit;

public interface Time {
    public TimeUnit getTimeUnit();

    public long getValue();
}
