/*
 * Process-wide singleton that queues survey and announcement prompts through PresentationManager.
 * showAnnouncement wraps the display in a runnable that rechecks shouldShow, marks the
 * announcement shown, sets the showing flag and starts AnnouncementActivity from the tracked
 * target activity. showSurvey queues a SurveyShowTask, which later posts SurveyDisplayTask. The
 * last queued runnables stay in fields until clearRunnables.
 */
package com.instabug.survey.common;

import android.content.Context;
import android.content.Intent;

import com.instabug.library.PresentationManager;
import com.instabug.library.tracking.InstabugInternalTrackingDelegate;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.survey.InstabugSurvey;
import com.instabug.survey.announcements.models.Announcement;
import com.instabug.survey.announcements.ui.activity.AnnouncementActivity;
import com.instabug.survey.cache.SurveyCache;
import com.instabug.survey.models.Survey;
import com.instabug.survey.utils.SurveyUtils;

public class SurveyDisplayManager {

    private static SurveyDisplayManager instance;
    private boolean announcementShowing;
    private boolean surveyShowing;

    Runnable surveyRunnable;
    Runnable announcementRunnable;

    public static SurveyDisplayManager getInstance() {
        // Locking on the class object makes concurrent first calls share one instance.
        synchronized (SurveyDisplayManager.class) {
            if (instance == null) {
                instance = new SurveyDisplayManager();
            }

            return instance;
        }
    }

    /**
     * Rereads the survey from SurveyCache by id, so cached state decides; a missing survey returns
     * false.
     */
    boolean shouldShowSurvey(long surveyId) {
        Survey survey = SurveyCache.getSurveyById(surveyId);
        return survey != null && survey.shouldShow();
    }

    public void showAnnouncement(final Announcement announcement) {
        announcementRunnable = new Runnable() {
            @Override
            public void run() {

                // Checked when the runnable runs, not when it is queued, so changes made while
                // waiting count.
                if (!announcement.shouldShow()) {
                    InstabugSDKLogger.w("IBG-Surveys", "this announcement " + announcement.getId() + " is answered and outdated");
                    return;
                }

                Context context = InstabugInternalTrackingDelegate.getInstance().getTargetActivity();
                // Without a target activity or survey SDK instance nothing is shown and the
                // announcement is not marked.
                if (context != null && InstabugSurvey.getInstance() != null) {

                    InstabugSurvey.getInstance().onPromptShowing();
                    SurveyUtils.prepareForPrompt();

                    announcement.markShown();
                    setAnnouncementShowing(true);
                    Intent intent = new Intent(context, AnnouncementActivity.class);
                    // AnnouncementActivity reads the announcement under the "announcement" key.
                    intent.putExtra("announcement", announcement);
                    context.startActivity(intent);
                }
            }
        };
        PresentationManager.getInstance().show(announcementRunnable);
    }

    public void showSurvey(Survey survey) {
        surveyRunnable = new SurveyShowTask(this, survey);
        PresentationManager.getInstance().show(surveyRunnable);
    }

    public void setAnnouncementShowing(boolean announcementShowing) {
        this.announcementShowing = announcementShowing;
    }

    public void clearRunnables() {
        surveyRunnable = null;
        announcementRunnable = null;
    }

    public void setSurveyShowing(boolean surveyShowing) {
        this.surveyShowing = surveyShowing;
    }
}
