package com.alneren.video.base;

/**
 * Kinds of VMAX ad tags: a bumper plays around an ad break, a regular tag fills it.
 */
public enum VastTagType {
    BUMPER,
    REGULAR
}
