/*
 * Base holder that keeps a question and the Context it is shown in, both fixed at construction,
 * and exposes them to subclasses through protected getters.
 */
package com.ixtelin.androidsdk.plugins.survey.fragments;

import android.content.Context;

import com.ixtelin.androidsdk.plugins.survey.model.Question;

public class QuestionHolder {

    private final Question question;
    private final Context context;

    protected QuestionHolder(Question question, Context context) {
        this.question = question;
        this.context = context;
    }

    protected Context getContext() {
        return context;
    }

    protected Question getQuestion() {
        return question;
    }
}
