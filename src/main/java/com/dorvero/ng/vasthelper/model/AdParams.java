package com.dorvero.ng.vasthelper.model;

/** Display texts and colours an ad carries for its call-to-action. */
public class AdParams {
    public String titleText;
    public String titleTextColor;
    public String description;
    public String descriptionColor;
    public String ctaText;
    public String ctaTextColor;
    public String ctaBtnColor;
    public String iconUrl;
}
