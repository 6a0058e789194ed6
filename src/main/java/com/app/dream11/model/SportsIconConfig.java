/*
 * Plain holder for three strings read from the JSON keys iconImage, selectedIconImage and
 * emptyStateUrl. Gson checks @Expose only when built with excludeFieldsWithoutExposeAnnotation,
 * and then it reads and writes just these three fields. Each getter returns null until its setter
 * or Gson fills the field.
 */
package com.app.dream11.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SportsIconConfig {
    @Expose
    @SerializedName(value = "iconImage")
    private String iconImage;
    @Expose
    @SerializedName(value = "selectedIconImage")
    private String selectedIconImage;
    @Expose
    @SerializedName(value = "emptyStateUrl")
    private String emptyStateUrl;

    public final String getIconImage() {
        return iconImage;
    }

    public final void setIconImage(String iconImage) {
        this.iconImage = iconImage;
    }

    public final String getSelectedIconImage() {
        return this.selectedIconImage;
    }

    public final void setSelectedIconImage(String selectedIconImage) {
        this.selectedIconImage = selectedIconImage;
    }

    public final String getEmptyStateUrl() {
        return this.emptyStateUrl;
    }

    public final void setEmptyStateUrl(String emptyStateUrl) {
        this.emptyStateUrl = emptyStateUrl;
    }
}
