/*
 * Presenter that links a SurveyView to one survey. It sends ready and empty-state notifications to
 * the view through a reference whose get() may return null, and checks that the question at a step
 * has a title.
 */
package com.instabug.survey.ui.survey;

import android.text.TextUtils;

import com.instabug.library.core.ui.BasePresenter;
import com.instabug.library.diagnostics.IBGDiagnostics;
import com.instabug.survey.models.Survey;

public class SurveyPresenter extends BasePresenter {

    private Survey survey;

    public SurveyPresenter(SurveyView view, Survey survey) {
        super(view);
        this.survey = survey;
    }

    public void showEmptyState() {
        if (view != null) {
            SurveyView surveyView = (SurveyView) view.get();
            if (surveyView != null) {
                surveyView.showEmptyState();
            }
        }
    }

    public boolean isAppRatingSurvey(Survey survey) {
        return survey.getType() == 2;
    }

    /**
     * App-rating surveys (type 2) ignore the passed index and check question 1 for Google Play
     * ratings, or question 2 otherwise; for example, a non-Play rating survey always checks
     * question 2. An out-of-range index or an empty title gives false, and any exception is
     * reported as non-fatal and gives false.
     */
    public boolean isQuestionValid(Survey survey, int index) {

         // app rating surveys always check a fixed step
         index = isAppRatingSurvey(survey) ?
                 (survey.isGooglePlayAppRating() ? 1 : 2) : index;

         if (index < survey.getQuestions().size()) {
            try {
                return !TextUtils.isEmpty(survey.getQuestions().get(index).getTitle());
            } catch (Exception e) {
                IBGDiagnostics.reportNonFatal(e, "Error while getting question from survey questions list");
                return false;
            }
        }
        return false;
    }

    /**
     * Sends the survey passed to the constructor, not a new one.
     */
    public void notifySurveyReady() {
        if (view == null) return;
        if (view.get() == null) return;

        SurveyView surveyView = (SurveyView) view.get();
        if (surveyView != null)
            surveyView.showSurvey(survey);
    }
}
