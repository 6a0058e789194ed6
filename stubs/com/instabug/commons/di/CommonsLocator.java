// Stand-in for Instabug's CommonsLocator (shared crash/ANR service locator): only the members this app calls.
package com.instabug.commons.di;

public final class CommonsLocator {
    /** Caps on how many threads and frames per thread a parsed thread dump keeps. */
    public interface ThreadingLimitsProvider {
        int provideThreadsLimit();

        int provideFramesLimit();
    }

    private static final ThreadingLimitsProvider LIMITS = new ThreadingLimitsProvider() {
        @Override
        public int provideThreadsLimit() {
            return 200;
        }

        @Override
        public int provideFramesLimit() {
            return 200;
        }
    };

    private CommonsLocator() {
    }

    public static ThreadingLimitsProvider getThreadingLimitsProvider() {
        return LIMITS;
    }
}
