/*
 * Describes one chunk of a session as an event, with its time span, a sent flag and a growing list
 * of reporting times. The same state is written two ways: as ContentValues columns for a database
 * row, carrying timing and sent status, and as a JSON payload, carrying only id, number and
 * reporting times.
 */
package com.ixtelin.androidsdk.core.models;

import android.content.ContentValues;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChunkMetaEvent extends BaseIxtelinEvent {

  private String id;
  private String sessionId;
  private long startTime;
  private long endTime;
  /**
   * Starts false because the constructor never sets it, and only setSent changes it.
   */
  private boolean sent;
  /**
   * The caller's array is kept by reference, so addReportingTime also changes it; a null array
   * makes getContentValues and addReportingTime throw.
   */
  private JSONArray reportingTimes;
  private int number;

  public ChunkMetaEvent(String sessionId, int number, long startTime, long endTime,
                        JSONArray reportingTimes) {
    this.sessionId = sessionId;
    // Session "s1" with number 3 gives id "s1:3".
    this.id = sessionId + ":" + number;
    this.number = number;
    this.reportingTimes = reportingTimes;
    this.startTime = startTime;
    this.endTime = endTime;
  }

  public String getId() {
    return id;
  }

  public int getNumber() {
    return number;
  }

  public long getEndTime() {
    return endTime;
  }

  public String getSessionId() {
    return sessionId;
  }

  public long getStartTime() {
    return startTime;
  }

  public boolean isSent() {
    return sent;
  }

  @Override
  public ContentValues getContentValues() {
    ContentValues values = new ContentValues();
    values.put("id", id);
    values.put("sid", sessionId);
    values.put("start", startTime);
    values.put("end", endTime);
    values.put("sent_status", sent);
    // ContentValues cannot hold an array, so the times are stored as JSON text.
    values.put("reporting_times", reportingTimes.toString());
    return values;
  }

  @Override
  public JSONObject getJSONData() {
    JSONObject chunkJSON = new JSONObject();
    try {
      chunkJSON.put("id", id);
      chunkJSON.put("number", number);
      // The array is nested as-is; a JSONException is swallowed and the partly filled object
      // returned.
      chunkJSON.put("reporting_times", reportingTimes);
    } catch (JSONException ignored) {
    }
    return chunkJSON;
  }

  public void addReportingTime(long currentTime) {
    reportingTimes.put(currentTime);
  }

  public void setSent(boolean sent) {
    this.sent = sent;
  }

  @Override
  public String getEventType() {
    return "chunk_meta";
  }
}
