/*
 * Records a screen transition, with its name, transition time and duration, filled in through the
 * constructors and setters. When getJSONData runs, it fills missing names with defaults and writes
 * those defaults back into the fields, so later getter results change.
 */
package com.ixtelin.androidsdk.core.models;

import com.ixtelin.androidsdk.core.SDKController;

import org.json.JSONException;
import org.json.JSONObject;

public class NavigationEvent extends BaseIxtelinEvent {
  private String eventName;
  private double transitionTime;
  private double duration;
  private String screenName;

  public NavigationEvent() {
    this.eventName = null;
    this.transitionTime = 0.0;
    // -1.0 is reported as the duration until setDuration is called.
    this.duration = -1.0;
    this.screenName = null;
  }

  public NavigationEvent(String eventName, Double transitionTime) {
    // The defaults are reset and then overwritten; a null transitionTime throws when it is
    // unboxed.
    this.eventName = null;
    this.transitionTime = 0.0;
    this.duration = -1.0;
    this.screenName = null;
    this.eventName = eventName;
    this.transitionTime = transitionTime;
  }

  @Override
  public String getEventName() {
    // Returns "" while unset, but after getJSONData it returns "unknown".
    return this.eventName == null ? "" : this.eventName;
  }

  @Override
  public JSONObject getJSONData() {
    JSONObject navEventJson = new JSONObject();
    try {
      // With both names null, navigation_id and name both become "unknown", and getScreenName then
      // returns "unknown" as well.
      this.eventName = this.eventName == null ? "unknown" : this.eventName;
      navEventJson.put("navigation_id", this.eventName);
      this.screenName = this.screenName == null ? this.eventName : this.screenName;
      navEventJson.put("name", this.screenName);
      navEventJson.put("transition_time", this.transitionTime);
      navEventJson.put("duration", this.duration);
    } catch (JSONException e) {
      // Logged under the key "ne_g_jd", and whatever was put before the failure is still returned.
      SDKController.getInstance().logException("ne_g_jd", e);
    }
    return navEventJson;
  }

  @Override
  public String getEventType() {
    return "navigation_events";
  }

  @Override
  public boolean isStorable() {
    return true;
  }

  public String getScreenName() {
    return this.screenName;
  }

  public double getTransitionTime() {
    return this.transitionTime;
  }

  /**
   * A null argument throws when it is unboxed.
   */
  public void setDuration(Double duration) {
    this.duration = duration.doubleValue();
  }

  public void setScreenName(String screenName) {
    this.screenName = screenName;
  }

  public void setTransitionTime(Double transitionTime) {
    this.transitionTime = transitionTime.doubleValue();
  }
}
