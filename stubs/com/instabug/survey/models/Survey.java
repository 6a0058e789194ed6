// Stand-in for Instabug's Survey: a plain model (type, questions, Play-rating flag); only the members
// this app calls.
package com.instabug.survey.models;

import java.util.ArrayList;

public class Survey {
    private int type;
    private boolean googlePlayAppRating;
    private ArrayList<Question> questions = new ArrayList<>();

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isGooglePlayAppRating() {
        return googlePlayAppRating;
    }

    public void setGooglePlayAppRating(boolean googlePlayAppRating) {
        this.googlePlayAppRating = googlePlayAppRating;
    }

    public ArrayList<Question> getQuestions() {
        return questions;
    }

    public void setQuestions(ArrayList<Question> questions) {
        this.questions = questions == null ? new ArrayList<>() : questions;
    }
}
