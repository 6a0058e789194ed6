package com.dorvero.ng.vasthelper.model;

import java.util.ArrayList;

/** The Wrapper element of a VAST ad: the next VAST tag to fetch and the trackers to keep. */
public class WrappedElement {
    public String adTagUri;
    public String errorUrl;
    public ArrayList<String> impressionUrl;
    public ArrayList<Creative> creatieves;
    public ArrayList<Extension> extensions;
}
