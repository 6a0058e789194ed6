// Stand-in for Instabug's surveys module plugin (SDK code, not served): loaded by the SDK core's plugin
// registry, it fetches the app's surveys and announcements from the crash reporter's backend
// (GET /surveys: {"surveys":[{"id","title","questions":[title...]}],"announcements":[{"id","title"}]}),
// keeps the surveys in the survey cache, and once an activity of the app is in front hands the first
// survey and announcement still to show to the display manager, which shows them over it.
package com.instabug.survey;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.instabug.commons.PluginDelegate;
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.survey.announcements.models.Announcement;
import com.instabug.survey.cache.SurveyCache;
import com.instabug.survey.common.SurveyDisplayManager;
import com.instabug.survey.models.Question;
import com.instabug.survey.models.Survey;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class SurveyPlugin implements PluginDelegate, Application.ActivityLifecycleCallbacks {
    private final List<Announcement> announcements = new ArrayList<>();
    private Application application;
    private volatile boolean fetched;
    private boolean prompted;

    @Override
    public void init(Context context) {
        Application app = (Application) context.getApplicationContext();
        if (app != application) {
            if (application != null) application.unregisterActivityLifecycleCallbacks(this);
            application = app;
            app.registerActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void start(Context context) {
        fetched = false;
        prompted = false;
        Request request = new Request.Builder().endpoint("/surveys").method("GET").build();
        new NetworkManager().doRequest("SURVEYS", 1, request, new Request.Callbacks<RequestResponse, Throwable>() {
            @Override
            public void onSucceeded(RequestResponse response) {
                try {
                    keep(new JSONObject(String.valueOf(response.getResponseBody())));
                } catch (Exception e) {
                    InstabugSDKLogger.e("IBG-Surveys", "Couldn't read the surveys", e);
                }
            }

            @Override
            public void onFailed(Throwable error) {
                InstabugSDKLogger.e("IBG-Surveys", "Couldn't fetch the surveys", error);
            }
        });
    }

    private void keep(JSONObject answer) throws Exception {
        JSONArray surveys = answer.optJSONArray("surveys");
        for (int i = 0; surveys != null && i < surveys.length(); i++) {
            JSONObject item = surveys.getJSONObject(i);
            Survey survey = new Survey();
            survey.setId(item.getLong("id"));
            ArrayList<Question> questions = new ArrayList<>();
            JSONArray titles = item.optJSONArray("questions");
            for (int q = 0; titles != null && q < titles.length(); q++) {
                Question question = new Question();
                question.setTitle(titles.getString(q));
                questions.add(question);
            }
            survey.setQuestions(questions);
            if (SurveyCache.getSurveyById(survey.getId()) == null) SurveyCache.insertOrUpdate(survey);
        }
        JSONArray items = answer.optJSONArray("announcements");
        synchronized (announcements) {
            announcements.clear();
            for (int i = 0; items != null && i < items.length(); i++) {
                Announcement announcement = new Announcement();
                announcement.setId(items.getJSONObject(i).getLong("id"));
                announcement.setTitle(items.getJSONObject(i).optString("title"));
                announcements.add(announcement);
            }
        }
        fetched = true;
    }

    /** Once per start, the first survey and announcement still to show go to the display manager. */
    @Override
    public void onActivityResumed(Activity activity) {
        if (!fetched || prompted) return;
        prompted = true;
        for (Survey survey : SurveyCache.getSurveys()) {
            if (survey.shouldShow()) {
                SurveyDisplayManager.getInstance().showSurvey(survey);
                break;
            }
        }
        synchronized (announcements) {
            for (Announcement announcement : announcements) {
                if (announcement.shouldShow()) {
                    SurveyDisplayManager.getInstance().showAnnouncement(announcement);
                    break;
                }
            }
        }
    }

    @Override
    public void wake() {
    }

    @Override
    public void sleep() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void handleSDKCoreEvent(IBGSdkCoreEvent sdkCoreEvent) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
