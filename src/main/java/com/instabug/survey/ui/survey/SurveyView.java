/*
 * View contract driven by SurveyPresenter: it shows a survey or an empty state.
 */
package com.instabug.survey.ui.survey;

import com.instabug.library.core.ui.BaseContract;
import com.instabug.survey.models.Survey;

public interface SurveyView extends BaseContract.View {
    void showSurvey(Survey survey);

    void showEmptyState();
}
