/*
 * Enumerates host device kinds, each tied to a lowercase string that toString returns.
 */
package com.alneren.video.models;

public enum VideoHostType {

    MOBILE("mobile"), FireTV("firetv"), ChromeCast("chromecast");

    private String hostType;

    VideoHostType(String hostType){
        this.hostType = hostType;
    }

    @Override
    public String toString() {
        return hostType;
    }

    /**
     * Reverses toString case-insensitively. Null or unknown input yields MOBILE; for example,
     * "FIRETV" gives FireTV and "tv" gives MOBILE.
     */
    public static VideoHostType create(String hostType){
        VideoHostType type = MOBILE;
        if ("firetv".equalsIgnoreCase(hostType)){
            type = FireTV;
        } else if ("chromecast".equalsIgnoreCase(hostType)){
            type = ChromeCast;
        }
        return type;
    }

}
