/*
 * Wraps a plain FrameLayout with draw-time performance reporting: each draw passes the
 * description, load instance id, source and event name to the view's own registered dispatcher.
 * When inflated from XML it also keeps a TrackerEntry read from styled attributes and tracks it
 * once per attach, on the first draw where its value is non-blank.
 */
package com.app.dream11.core.performance;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import o.PerformanceDispatcher;
import o.PerformanceView;
import kotlin.text.StringsKt;
import o.TrackerEntry;
import o.ViewAttrs;

public final class D11FrameLayoutTracker extends FrameLayout implements PerformanceDispatcher.PerformanceTrackable, PerformanceView {
  private boolean enableTracker;
  private boolean flag;
  private String loadInstanceId;
  private String source;
  private String eventName;
  private PerformanceDispatcher dispatcher;
  private String performanceDescription;
  private TrackerEntry trackerEntry;

  /**
   * Code-only construction leaves the entry null, so only the per-draw dispatch runs.
   */
  public D11FrameLayoutTracker(Context context) {
    super(context);
    this.flag = true;
    this.loadInstanceId = "";
    this.source = "";
    this.eventName = "";
    this.performanceDescription = "";
    this.dispatcher = new PerformanceDispatcher();
    this.dispatcher.register(this);
  }

  public D11FrameLayoutTracker(Context context, AttributeSet attr) {
    super(context, attr);
    this.flag = true;
    this.loadInstanceId = "";
    this.source = "";
    this.eventName = "";
    this.performanceDescription = "";
    this.trackerEntry = new TrackerEntry();
    this.dispatcher = new PerformanceDispatcher();
    this.dispatcher.register(this);
    TypedArray array = context.obtainStyledAttributes(attr, ViewAttrs.Attrs.PerformanceTrackerViewAttr);
    TrackerEntry entry = this.trackerEntry;
    if (entry != null) {
      entry.init(array);
    }
    // FrameLayout, as a ViewGroup, skips onDraw by default; this turns on the hook that does all
    // the tracking.
    setWillNotDraw(false);
  }

  /**
   * Manual rearm or suppression of the entry tracking; onAttachedToWindow sets it back to true
   * anyway.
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
    // Rearms the once-per-attach entry tracking.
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
      // For a value like "  " isBlank is true, so ready stays false and the next draw checks
      // again.
      if (entry != null && (value = entry.readValue()) != null && (!StringsKt.isBlank((CharSequence) value))) {
        ready = true;
      }
      if (ready) {
        TrackerEntry current = trackerEntry;
        if (current != null) {
          current.track();
        }
        // Cleared so later draws in this attach skip the entry.
        flag = false;
      }
    }
    // Sent on every draw, even before the entry is ready.
    dispatcher.track(performanceDescription, loadInstanceId, source, eventName);
  }
}
