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
}
