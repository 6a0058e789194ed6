/*
 * Callbacks a survey step uses to report that a question was answered, one per question kind.
 */
package com.instabug.survey.ui.survey;

import com.instabug.survey.models.Question;

public interface SurveyQuestionListener {
    void onMcqQuestionAnswered(Question mcqQuestion);
    void onTextQuestionAnswered(Question question);
    void onStarRatingQuestionAnswered(Question question);
    void onNpsQuestionAnswered(Question question);
}
