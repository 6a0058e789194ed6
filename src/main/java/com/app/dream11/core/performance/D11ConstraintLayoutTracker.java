/*
 * Makes a ConstraintLayout report rendering to a performance dispatcher it creates and registers
 * itself with, passing the current description, load instance id, source and event name on every
 * draw. XML-inflated instances also hold a TrackerEntry filled from the view's styled attributes;
 * its track() runs at most once per attach, on the first draw where the entry's value is
 * non-blank, and onAttachedToWindow rearms it. Data-binding adapters feed in source, event name
 * and load instance id, ignoring nulls, plus the enable switch that isTrackerEnabled exposes.
 */
package com.app.dream11.core.performance;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;

import o.PerformanceDispatcher;
import o.PerformanceView;
import kotlin.text.StringsKt;
import o.TrackerEntry;
import o.ViewAttrs;

public final class D11ConstraintLayoutTracker extends ConstraintLayout implements PerformanceDispatcher.PerformanceTrackable, PerformanceView {
  private boolean enableTracker;
  private boolean flag;
  private String loadInstanceId;
  private PerformanceDispatcher dispatcher;
  private String source;
  private String eventName;
  private String performanceDescription;
  private TrackerEntry trackerEntry;

  /**
   * Code-only constructor: the entry stays null, so only draw passes are reported to the
   * dispatcher.
   */
  public D11ConstraintLayoutTracker(Context context) {
    super(context);
    this.flag = true;
    this.loadInstanceId = "";
    this.source = "";
    this.eventName = "";
    this.performanceDescription = "";
    this.dispatcher = new PerformanceDispatcher();
    this.dispatcher.register(this);
  }

  public D11ConstraintLayoutTracker(Context context, AttributeSet attr) {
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
    // ViewGroups skip onDraw by default; without this the draw hook, and with it all tracking,
    // would never run.
    setWillNotDraw(false);
  }

  /**
   * Setting true rearms the one-shot entry tracking before the next draw; false suppresses it
   * until the next attach.
   */
  public final void setFlag(boolean value) {
    flag = value;
  }

  public final void setLoadInstanceId(String value) {
    loadInstanceId = value;
  }

  public final void setSource(String value) {
    source = value;
  }

  public final void setEventName(String value) {
    eventName = value;
  }

  @Override
  public boolean isTrackerEnabled() {
    return enableTracker;
  }

  public final void setEnableTracker(boolean value) {
    enableTracker = value;
  }

  @Override
  public void setPerformanceDescriptionLabel(String desc) {
    performanceDescription = desc;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Rearm on every attach, so a view removed and added again tracks its entry once more.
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
      // A null or blank value, such as "  ", leaves ready false and flag true, so the check
      // repeats on each later draw until a real value appears.
      if (entry != null && (value = entry.readValue()) != null && !StringsKt.isBlank((CharSequence) value)) {
        ready = true;
      }
      if (ready) {
        TrackerEntry current = trackerEntry;
        if (current != null) {
          current.track();
        }
        flag = false;
      }
    }
    // Runs on every draw, independent of the flag and of whether an entry exists.
    dispatcher.track(performanceDescription, loadInstanceId, source, eventName);
  }

  /**
   * Each outer adapter only forwards to the matching method in BindingAdapters.
   */
  @BindingAdapter(value = {"source"})
  public static final void bindSource(D11ConstraintLayoutTracker view, String value) {
    BindingAdapters.bindSource(view, value);
  }

  @BindingAdapter(value = {"eventName"})
  public static final void bindEventName(D11ConstraintLayoutTracker view, String value) {
    BindingAdapters.bindEventName(view, value);
  }

  @BindingAdapter(value = {"enableTracker"})
  public static final void bindEnableTracker(D11ConstraintLayoutTracker view, boolean value) {
    BindingAdapters.bindEnableTracker(view, value);
  }

  @BindingAdapter(value = {"loadInstanceId"})
  public static final void bindLoadInstanceId(D11ConstraintLayoutTracker view, String value) {
    BindingAdapters.bindLoadInstanceId(view, value);
  }

  public static final class BindingAdapters {
    @BindingAdapter(value = {"source"})
    public static void bindSource(D11ConstraintLayoutTracker view, String value) {
      // A null binding value is skipped, so the view keeps its previous source.
      if (value != null) {
        view.setSource(value);
      }
    }

    @BindingAdapter(value = {"eventName"})
    public static void bindEventName(D11ConstraintLayoutTracker view, String value) {
      if (value != null) {
        view.setEventName(value);
      }
    }

    @BindingAdapter(value = {"enableTracker"})
    public static void bindEnableTracker(D11ConstraintLayoutTracker view, boolean value) {
      // Primitive boolean, so no null check; the value becomes what isTrackerEnabled returns.
      view.setEnableTracker(value);
    }

    @BindingAdapter(value = {"loadInstanceId"})
    public static void bindLoadInstanceId(D11ConstraintLayoutTracker view, String value) {
      if (value != null) {
        view.setLoadInstanceId(value);
      }
    }
  }
}
