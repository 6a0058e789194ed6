// Stand-in for Instabug's WhatsNewAnnouncement: a plain model of a "what's new" announcement.
package com.instabug.survey.announcements.models;

public class WhatsNewAnnouncement {
    private String title;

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
