// Stand-in for Instabug's Survey: a plain model (type, questions, Play-rating flag); only the members
// this app calls.
package com.instabug.survey.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Survey implements Serializable {
    public static final String EVENT_SHOW = "show";
    public static final String EVENT_DISMISS = "dismiss";
    public static final String EVENT_SUBMIT = "submit";

    private long id;
    private boolean optInSurvey;
    private boolean answered;
    private final ArrayList<String> surveyEvents = new ArrayList<>();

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

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isOptInSurvey() {
        return optInSurvey;
    }

    public void setOptInSurvey(boolean optInSurvey) {
        this.optInSurvey = optInSurvey;
    }

    public boolean isAnswered() {
        return answered;
    }

    /** Submitting the answers marks the survey answered and records a submit event. */
    public void setAnswered(boolean answered) {
        this.answered = answered;
        if (answered) {
            surveyEvents.add(EVENT_SUBMIT);
        }
    }

    /** Not answered yet, or an opt-in survey (which may be taken again). */
    public boolean shouldShow() {
        return !answered || optInSurvey;
    }

    /** The show / dismiss / submit events in the order they happened. */
    public List<String> getSurveyEvents() {
        return surveyEvents;
    }

    public void addShowEvent() {
        surveyEvents.add(EVENT_SHOW);
    }

    public void addDismissEvent() {
        surveyEvents.add(EVENT_DISMISS);
    }

    public boolean isLastEventDismiss() {
        return !surveyEvents.isEmpty() && EVENT_DISMISS.equals(surveyEvents.get(surveyEvents.size() - 1));
    }

    /** Forgets the given answers, so the survey is taken afresh. */
    public void clearAnswers() {
        answered = false;
    }
}
