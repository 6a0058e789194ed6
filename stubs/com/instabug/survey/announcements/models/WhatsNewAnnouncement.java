// Stand-in for Instabug's WhatsNewAnnouncement: a plain model of a "what's new" announcement.
package com.instabug.survey.announcements.models;

public class WhatsNewAnnouncement {
    private long id;
    private String title;
    private java.util.List<Feature2> features;
    private boolean hideFeatureImages;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /** The features listed by the announcement, one row each; may be null. */
    public java.util.List<Feature2> getFeatures() {
        return features;
    }

    public void setFeatures(java.util.List<Feature2> features) {
        this.features = features;
    }

    /** True when the rows show text only, without the feature images. */
    public boolean hidesFeatureImages() {
        return hideFeatureImages;
    }

    public void setHideFeatureImages(boolean hideFeatureImages) {
        this.hideFeatureImages = hideFeatureImages;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private long displayedAt;

    /** Marks the moment it is handed to the screen. */
    public void prepareForDisplay() {
        displayedAt = System.currentTimeMillis();
    }

    /** When it was last prepared for display (ms), 0 if never. */
    public long getDisplayedAt() {
        return displayedAt;
    }
}
