/*
 * Tracks a campaign's display caps from its frequency JSON: remaining total count, interval
 * between shows, validity, and day and session limits. For validity other than "SESSION", shown
 * totals are read from ContextEvaluator's stored counts, overall and for today's date string, and
 * count becomes the configured count minus the stored total. For "SESSION" nothing is read and
 * today's count starts at 0. increment raises both shown counters together.
 */
package com.ixtelin.androidsdk.core.contextevaluator.models;

import com.ixtelin.androidsdk.core.SDKController;
import com.ixtelin.androidsdk.core.ce.ContextEvaluator;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

class FrequencyCap {
    private int count, shownCount;
    /**
     * Stays -1 until parseFrequency sets it.
     */
    private int shownCountToday = -1;
    private String validity;
    private long timeInterval;
    private int dayLimit, sessionLimit;

    public void parseFrequency(JSONObject frequencyJSON, String uuid) throws JSONException {
        count = frequencyJSON.getInt("count");
        timeInterval = frequencyJSON.getLong("time_interval");
        validity = frequencyJSON.getString("validity");
        // Missing limits default to Integer.MAX_VALUE, which ContextCampaign treats as no daily
        // cap.
        dayLimit = frequencyJSON.optInt("day_lmt", Integer.MAX_VALUE);
        sessionLimit = frequencyJSON.optInt("ses_lmt", Integer.MAX_VALUE);
        ContextEvaluator evaluator = ContextEvaluator.getInstance();
        if (!validity.equals("SESSION")) {
            shownCount = evaluator.getShownCountForUuid(uuid, false);
            String todayDate = SDKController.getInstance().getDateTimeUtils().getDateString(new Date());
            shownCountToday = evaluator.getShownCountForUuid(uuid, true, todayDate);
        } else {
            shownCountToday = 0;
        }
        // For example, count 5 with 2 stored shows leaves 3. Under SESSION, shownCount is not
        // reset here and keeps its earlier value, 0 on a new object.
        count = count - shownCount;
    }

    public int getCount() {
        return count;
    }

    int getShownCount() {
        return shownCount;
    }

    int getShownToday() {
        return shownCountToday;
    }

    int getDayLimit() {
        return dayLimit;
    }

    int getSessionLimit() {
        return sessionLimit;
    }

    long getTimeInterval() {
        return timeInterval;
    }

    String getValidity() {
        return validity;
    }

    void increment () {
        shownCount++;
        shownCountToday++;
    }

    boolean isDaily() {
        return validity != null && !validity.equals("SESSION");
    }
}
