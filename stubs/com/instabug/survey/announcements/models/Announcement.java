// Stand-in for Instabug's Announcement (SDK code, not served): an in-app announcement shown once.
package com.instabug.survey.announcements.models;

import java.io.Serializable;

public class Announcement implements Serializable {
    private long id;
    private String title;
    private long shownAt;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Not shown yet. */
    public boolean shouldShow() {
        return shownAt == 0L;
    }

    public void markShown() {
        shownAt = System.currentTimeMillis();
    }

    public long getShownAt() {
        return shownAt;
    }
}
