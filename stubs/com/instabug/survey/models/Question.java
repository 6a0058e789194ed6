// Stand-in for Instabug's survey Question: a plain model; only the members this app calls.
package com.instabug.survey.models;

public class Question implements java.io.Serializable {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
