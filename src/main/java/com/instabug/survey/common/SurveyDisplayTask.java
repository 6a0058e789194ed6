/*
 * Second stage of showing a survey, posted to the IO pool by SurveyShowTask. It rechecks through
 * the manager that the cached survey should still show, then notifies the SDK, prepares the
 * prompt, sets the showing flag, records a show event and starts SurveyActivity on the tracked
 * target activity without a transition animation.
 */
package com.instabug.survey.common;

import android.app.Activity;
import android.content.Intent;

import com.instabug.library.tracking.InstabugInternalTrackingDelegate;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.survey.InstabugSurvey;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.utils.SurveyUtils;

class SurveyDisplayTask implements Runnable {
    final SurveyShowTask showTask;

    SurveyDisplayTask(SurveyShowTask task) {
        this.showTask = task;
    }

    @Override
    public void run() {
        if (!showTask.manager.shouldShowSurvey(showTask.survey.getId())) {
            InstabugSDKLogger.w("a", "this survey " + showTask.survey.getId() + " is answered and outdated");
            return;
        }
        Activity activity = InstabugInternalTrackingDelegate.getInstance().getTargetActivity();

        if (activity != null && InstabugSurvey.getInstance() != null) {

            InstabugSurvey.getInstance().onPromptShowing();
            SurveyUtils.prepareForPrompt();

            // An opt-in survey with at least one event whose last event was not a dismissal has
            // its answers cleared; after a dismissal the answers are kept.
            if (showTask.survey.isOptInSurvey() && showTask.survey.getSurveyEvents() != null && showTask.survey.getSurveyEvents().size() > 0 && !showTask.survey.isLastEventDismiss()) {

                showTask.survey.clearAnswers();
            }
            showTask.manager.setSurveyShowing(true);
            // The show event is recorded after the flag is set and before the activity starts.
            showTask.survey.addShowEvent();

            Intent intent = new Intent(activity, SurveyActivity.class);
            // SurveyActivity reads the survey under the "survey" key.
            intent.putExtra("survey", showTask.survey);
            activity.startActivity(intent);
            activity.overridePendingTransition(0, 0); // Disable the activity's animation
        }
    }
}
