/*
 * First stage of survey display: when PresentationManager runs it, it posts a SurveyDisplayTask to
 * the IO pool, which reads this task's manager and survey.
 */
package com.instabug.survey.common;

import com.instabug.library.util.threading.PoolProvider;
import com.instabug.survey.models.Survey;

class SurveyShowTask implements Runnable {
    final SurveyDisplayManager manager;
    final Survey survey;

    SurveyShowTask(SurveyDisplayManager manager, Survey survey) {
        this.manager = manager;
        this.survey = survey;
    }

    @Override
    public void run() {
        synchronized (this) {
            PoolProvider.postIOTaskWithCheck(new SurveyDisplayTask(this));
        }

    }
}
