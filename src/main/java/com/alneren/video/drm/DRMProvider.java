/*
 * Enumerates DRM providers, each carrying a string equal to its constant name, which toString
 * returns.
 */
package com.alneren.video.drm;

public enum DRMProvider {
    INTER_TRUST("INTER_TRUST"),NAGRA("NAGRA"),NONE("NONE");

    private final String name;

    private DRMProvider(String name){
        this.name = name;
    }

    /**
     * Matches case-insensitively. Null or any unrecognised string falls back to NONE; for example,
     * "nagra" gives NAGRA and "x" gives NONE.
     */
    public static DRMProvider fromValue(String provider){
        if (INTER_TRUST.name.equalsIgnoreCase(provider)){
            return INTER_TRUST;
        } else if(NAGRA.name.equalsIgnoreCase(provider)){
            return NAGRA;
        } else {
            return NONE;
        }
    }

    public String toString(){
        return this.name;
    }

}
