/*
 * Enumerates DRM schemes, including NONE, each carrying a string equal to its constant name, which
 * toString returns.
 */
package com.alneren.video.drm;

public enum DRMType {
    NONE("NONE"), WIDEVINE("WIDEVINE"), PLAYREADY("PLAYREADY");

    private final String name;

    private DRMType(String name) {
        this.name = name;
    }

    /**
     * Matches case-insensitively, and null or any unrecognised value gives NONE; for example,
     * "Widevine" gives WIDEVINE.
     */
    public static DRMType fromValue(final String schema) {
        if (WIDEVINE.name.equalsIgnoreCase(schema)) {
            return WIDEVINE;
        } else if (PLAYREADY.name.equalsIgnoreCase(schema)) {
            return PLAYREADY;
        } else {
            return NONE;
        }
    }


    public String toString() {
        return this.name;
    }

}
