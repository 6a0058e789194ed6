package com.ixtelin.androidsdk.core.ce;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.ixtelin.androidsdk.core.SDKController;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Campaign bookkeeping of the engagement SDK: how often each message/survey (by uuid) was shown in
 * total and per day, whether an action is on screen now, and the current activity.
 */
public final class ContextEvaluator {
    private static final String PREFS = "ixtelin_show_counts";
    private static volatile ContextEvaluator instance;

    private volatile boolean actionBeingShown;
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    private ContextEvaluator() {
    }

    public static ContextEvaluator getInstance() {
        if (instance == null) {
            synchronized (ContextEvaluator.class) {
                if (instance == null) {
                    instance = new ContextEvaluator();
                }
            }
        }
        return instance;
    }

    private SharedPreferences prefs() {
        Context context = SDKController.getInstance().getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** Counts one more showing of the message, in total and for today. */
    public synchronized void updateShowCount(String uuid) {
        SharedPreferences prefs = prefs();
        if (prefs == null || uuid == null) {
            return;
        }
        String dayKey = uuid + "@" + today();
        prefs.edit()
                .putInt(uuid, prefs.getInt(uuid, 0) + 1)
                .putInt(dayKey, prefs.getInt(dayKey, 0) + 1)
                .apply();
    }

    /** Times shown in total, or today when daily is set. */
    public int getShownCountForUuid(String uuid, boolean daily) {
        return getShownCountForUuid(uuid, daily, today());
    }

    public int getShownCountForUuid(String uuid, boolean daily, String date) {
        SharedPreferences prefs = prefs();
        if (prefs == null || uuid == null) {
            return 0;
        }
        return prefs.getInt(daily ? uuid + "@" + date : uuid, 0);
    }

    public void setIsActionBeingShown(boolean shown) {
        actionBeingShown = shown;
    }

    public boolean isActionBeingShown() {
        return actionBeingShown;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    /** Forgets what is on screen (counts stay stored). */
    public void reset() {
        actionBeingShown = false;
        currentActivity = new WeakReference<>(null);
    }
}
