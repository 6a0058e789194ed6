// Stand-in for Instabug's what's-new feature model (SDK code, not served): one feature row of a what's-new
// announcement; only the members this app calls.
package com.instabug.survey.announcements.models;

import java.io.Serializable;

public class Feature2 implements Serializable {
    private long id;
    private String title;
    private String description;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
