package com.app.dream11.model;

/** One API category of the cache configuration and its current version. */
public class APICategory {
    private String category = "";
    private String categoryVersion = "";

    public String getCategory() {
        return category;
    }

    public String getCategoryVersion() {
        return categoryVersion;
    }
}
