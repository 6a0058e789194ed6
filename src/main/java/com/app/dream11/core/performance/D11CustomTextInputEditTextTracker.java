/*
 * Makes the text input field report to a performance dispatcher it creates and registers with in
 * both constructors, sending description, load instance id, source and event name on every draw
 * after the field has drawn itself. Unlike the layout trackers it holds no TrackerEntry and has no
 * once-per-attach step.
 */
package com.app.dream11.core.performance;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.app.dream11.ui.CustomTextInputEditText;

import o.PerformanceDispatcher;
import o.PerformanceView;

public final class D11CustomTextInputEditTextTracker extends CustomTextInputEditText implements PerformanceDispatcher.PerformanceTrackable, PerformanceView {
  private boolean enableTracker;
  private String loadInstanceId;
  private PerformanceDispatcher dispatcher;
  private String source;
  private String eventName;
  private String performanceDescription;

  /**
   * This constructor creates the dispatcher and registers the field with it.
   */
  public D11CustomTextInputEditTextTracker(Context context) {
    super(context);
    this.loadInstanceId = "";
    this.source = "";
    this.eventName = "";
    this.performanceDescription = "";
    this.dispatcher = new PerformanceDispatcher();
    this.dispatcher.register(this);
  }

  /**
   * Same setup as the code constructor; attributes go only to the parent, and no setWillNotDraw
   * call is made because a text field draws by default.
   */
  public D11CustomTextInputEditTextTracker(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.loadInstanceId = "";
    this.source = "";
    this.eventName = "";
    this.performanceDescription = "";
    this.dispatcher = new PerformanceDispatcher();
    this.dispatcher.register(this);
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
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    dispatcher.track(performanceDescription, loadInstanceId, source, eventName);
  }
}
