/*
 * Lifecycle observer that reports each of the six lifecycle events of its owner as a string such
 * as "Home::onStart" through an optional callback. Once it is added with Lifecycle.addObserver,
 * the annotated methods run per event. A null logger makes every handler do nothing.
 */
package com.garmeza.react.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import o.Callback2;
import kotlin.jvm.internal.Intrinsics;

public final class UserLogLifecycleObserver implements LifecycleObserver {

  private final String className;
  private final Callback2 logger;

  /**
   * className must be non-null and prefixes every message; logger may be null.
   */
  public UserLogLifecycleObserver(final String className, final Callback2 logger) {
    Intrinsics.checkNotNull(className, "className");
    this.className = className;
    this.logger = logger;
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  public final void onCreate() {
    Callback2 logger = this.logger;
    if (logger != null) {
      logger.onResult(this.className + "::onCreate");
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public final void onStart() {
    Callback2 logger = this.logger;
    if (logger != null) {
      logger.onResult(this.className + "::onStart");
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public final void onResume() {
    Callback2 logger = this.logger;
    if (logger != null) {
      logger.onResult(this.className + "::onResume");
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  public final void onPause() {
    Callback2 logger = this.logger;
    if (logger != null) {
      logger.onResult(this.className + "::onPause");
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  public final void onStop() {
    Callback2 logger = this.logger;
    if (logger != null) {
      logger.onResult(this.className + "::onStop");
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public final void onDestroy() {
    Callback2 logger = this.logger;
    if (logger != null) {
      logger.onResult(this.className + "::onDestroy");
    }
  }
}
