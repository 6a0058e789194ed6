/*
 * Reads and updates the background ANR feature and migration flags.
 */
package com.instabug.bganr;

public interface BgAnrSettings {
    boolean isBgAnrActive();
    boolean isEnabled();
    boolean isBgAnrMigrated();
    void setBgAnrEnabled(boolean enabled);
}
