/*
 * Adds draw-time performance reporting to D11ErrorFrameLayout: every draw sends description, load
 * instance id, source and event name to a dispatcher the view creates and registers with. Inflated
 * instances also build a TrackerEntry from styled attributes and call its track() once per attach,
 * on the first draw that finds a non-blank value; onAttachedToWindow rearms it.
 */
package com.app.dream11.core.performance;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.app.dream11.core.ui.D11ErrorFrameLayout;

import o.PerformanceDispatcher;
import o.PerformanceView;
import kotlin.text.StringsKt;
import o.TrackerEntry;
import o.ViewAttrs;

public final class D11ErrorFrameLayoutTracker extends D11ErrorFrameLayout implements PerformanceDispatcher.PerformanceTrackable, PerformanceView {
  private boolean enableTracker;
  private boolean flag;
  private String loadInstanceId;
  private String source;
  private String eventName;
  private PerformanceDispatcher performanceDispatcher;
  private String performanceDescription;
  private TrackerEntry trackerEntry;

  /**
   * Entry stays null here, so only the per-draw dispatch runs.
   */
  public D11ErrorFrameLayoutTracker(Context context) {
    super(context);
    this.flag = true;
    this.loadInstanceId = "";
    this.source = "";
    this.eventName = "";
    this.performanceDescription = "";
    this.performanceDispatcher = new PerformanceDispatcher();
    this.performanceDispatcher.register(this);
  }

  public D11ErrorFrameLayoutTracker(Context context, AttributeSet attr) {
    super(context, attr);
    this.flag = true;
    this.loadInstanceId = "";
    this.source = "";
    this.eventName = "";
    this.performanceDescription = "";
    this.trackerEntry = new TrackerEntry();
    this.performanceDispatcher = new PerformanceDispatcher();
    this.performanceDispatcher.register(this);
    TypedArray array = context.obtainStyledAttributes(attr, ViewAttrs.Attrs.PerformanceTrackerViewAttr);
    TrackerEntry entry = this.trackerEntry;
    if (entry != null) {
      entry.init(array);
    }
    // Clears will-not-draw so onDraw, which carries all the tracking, is called.
    setWillNotDraw(false);
  }

  /**
   * True rearms the entry tracking for the next draw; false holds it off until the next attach.
   */
  public final void setFlag(boolean value) {
    flag = value;
  }

  @Override
  public boolean isTrackerEnabled() {
    return enableTracker;
  }

  @Override
  public void setPerformanceDescriptionLabel(String desc) {
    performanceDescription = desc;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Each attach rearms the one-shot entry tracking.
    flag = true;
  }

  @Override
  protected void onDraw(Canvas c) {
    super.onDraw(c);
    // Track once per attach, as soon as the entry holds a non-blank value
    if (flag) {
      TrackerEntry entry = trackerEntry;
      boolean ready = false;
      String value;
      // Null or blank values keep flag set, so later draws retry until the value is filled.
      if (entry != null && (value = entry.readValue()) != null && !StringsKt.isBlank((CharSequence) value)) {
        ready = true;
      }
      if (ready) {
        TrackerEntry current = trackerEntry;
        if (current != null) {
          current.track();
        }
        // Cleared only after track(), so the entry is reported once per attach.
        flag = false;
      }
    }
    // Dispatch happens on every draw, whether an entry was tracked or not.
    performanceDispatcher.track(performanceDescription, loadInstanceId, source, eventName);
  }
}
