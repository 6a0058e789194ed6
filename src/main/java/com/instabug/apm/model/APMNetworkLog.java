package com.instabug.apm.model;

/**
 * One captured APM network request; the sanitizers rewrite its url before it is stored.
 */
public class APMNetworkLog {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
