package com.dorvero.ng.vasthelper.model;

/** One VAST ad: inline (the creative itself) or a wrapper pointing to another VAST document. */
public class VastAd {
    public String id;
    public String errorUrl;
    public String sequence;
    public InlineElement inline;
    public WrappedElement wrapper;
}
