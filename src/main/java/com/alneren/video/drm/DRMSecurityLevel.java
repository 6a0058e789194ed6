/*
 * Enumerates three DRM security levels, each carrying a string equal to its constant name, which
 * toString returns.
 */
package com.alneren.video.drm;

public enum DRMSecurityLevel {
    LEVEL_1("LEVEL_1"), LEVEL_2("LEVEL_2"), LEVEL_3("LEVEL_3");

    private final String name;

    private DRMSecurityLevel(String name) {
        this.name = name;
    }

    /**
     * Matches case-insensitively, with LEVEL_1 as the fallback. For example, "level_3" gives
     * LEVEL_3, while null or "x" gives LEVEL_1.
     */
    public static DRMSecurityLevel fromValue(final String level) {
        if (LEVEL_3.name.equalsIgnoreCase(level)) {
            return LEVEL_3;
        } else if (LEVEL_2.name.equalsIgnoreCase(level)) {
            return LEVEL_2;
        } else {
            return LEVEL_1;
        }
    }


    public String toString() {
        return this.name;
    }
}
