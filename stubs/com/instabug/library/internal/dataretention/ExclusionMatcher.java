// Stand-in for Instabug's ExclusionMatcher (SDK code, not served): whether a row is one of the kept rows.
package com.instabug.library.internal.dataretention;

public final class ExclusionMatcher {
    private ExclusionMatcher() {
    }

    /** True when both rows name the same key column and value. */
    public static boolean check(RetentionStatement statement, RetentionStatement exclusion) {
        return statement.getKey().getName().equals(exclusion.getKey().getName())
                && String.valueOf(statement.getKey().getValue()).equals(String.valueOf(exclusion.getKey().getValue()));
    }
}
