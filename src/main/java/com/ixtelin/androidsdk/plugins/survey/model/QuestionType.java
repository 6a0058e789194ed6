/*
 * Names the kinds of survey question. fromString maps a name to its constant and, for any name it
 * does not recognize, logs the error and returns unknown.
 */
package com.ixtelin.androidsdk.plugins.survey.model;

import com.ixtelin.androidsdk.core.utils.Logger;

public enum QuestionType {
    single_choice,
    multi_choice,
    rating,
    text,
    yes_or_no,
    unknown;

    public static QuestionType fromString(String s) {
        try {
            // The match is exact and case-sensitive, so "Rating" maps to unknown. A null name
            // throws NullPointerException, which is not caught here.
            return QuestionType.valueOf(s);
        } catch (IllegalArgumentException ex) {
            Logger.e("a", ex.getMessage(), null);
            return unknown;
        }
    }
}
