/*
 * Holds what an InLine ad declares: its descriptive texts, error URL and pricing, all kept as raw
 * strings, plus the impression URLs, creatives and extensions used when the ad plays.
 */
package com.dorvero.ng.vasthelper.model;

import java.util.ArrayList;

/** The InLine element of a VAST ad. */
public class InlineElement {
    public String adSystem;
    public String adTitle;
    public String advertiser;
    public String description;
    public String errorUrl;
    public String pricingModel;
    public String pricingCurrency;
    public String pricingValue;
    public ArrayList<String> impressionUrl;
    public ArrayList<Creative> creatives;
    public ArrayList<Extension> extensions;
}
