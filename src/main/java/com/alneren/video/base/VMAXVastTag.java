package com.alneren.video.base;

/**
 * One VMAX ad tag of a source: the tag id the ad SDK requests, and its type name (a VastTagType).
 */
public class VMAXVastTag {
    private final String tagId;
    private final String tagType;

    public VMAXVastTag(String tagId, String tagType) {
        this.tagId = tagId;
        this.tagType = tagType;
    }

    public String getTagId() {
        return tagId;
    }

    public String getTagType() {
        return tagType;
    }

    @Override
    public String toString() {
        return "VMAXVastTag(tagId=" + tagId + ", tagType=" + tagType + ")";
    }
}
