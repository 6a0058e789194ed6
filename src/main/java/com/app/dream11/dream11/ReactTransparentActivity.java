/*
 * A ReactHomeActivity that fades in and out, never shows navigation, and ignores back presses
 * within one second of the last accepted one. It always hands a null bundle to the parent
 * onCreate. Intents come from instance/newIntent, which add an optional route extra, or from
 * Launcher.createIntent, which adds launch-action extras and the new-task flag.
 */
package com.app.dream11.dream11;

import java.io.Serializable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import o.ActionExtras;
import kotlin.jvm.internal.Intrinsics;
import o.LaunchAction;

public final class ReactTransparentActivity extends ReactHomeActivity {
  public static final ReactTransparentActivity.Launcher Companion = new ReactTransparentActivity.Launcher((byte) 0);
  private long lastBackPressTime;
  private final int backPressIntervalMs = 1000;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    applyFadeTransition();
    // Passes null instead of savedInstanceState, so the parent always starts as on a fresh launch.
    super.onCreate((Bundle) null);
  }

  public final void applyFadeTransition() {
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
  }

  @Override
  public void onPause() {
    // The fade is applied only when finishing, so an ordinary pause leaves the transition
    // unchanged.
    if (isFinishing()) {
      applyFadeTransition();
    }
    super.onPause();
  }

  @Override
  public void onBackPressed() {
    long currentTime = System.currentTimeMillis();
    // The first press always passes because lastBackPressTime starts at 0. Example: if a press is
    // accepted at 5000, presses at 5800 and 6000 are ignored and one at 6001 is accepted.
    if (lastBackPressTime + backPressIntervalMs < currentTime) {
      this.lastBackPressTime = currentTime;
      super.onBackPressed();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public boolean shouldShowNavigation() {
    return false;
  }

  /** Opens the given route in this see-through screen over the current one. */
  public static Intent instance(Context context, Serializable route) {
    return newIntent(context, route);
  }

  public static Intent newIntent(Context context, Serializable route) {
    Intent intent = new Intent(context, ReactTransparentActivity.class);
    // A null route leaves the extra out; EXTRA_ROUTE is inherited from the parent activity.
    if (route != null) intent.putExtra(EXTRA_ROUTE, route);
    return intent;
  }

  public static final class Launcher {
    public static Intent createIntent(Context context, LaunchAction launchAction) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intent intent = new Intent(context, ReactTransparentActivity.class);
      intent.putExtras(ActionExtras.toBundle(launchAction));
      // The new-task flag lets callers start the activity from a context that is not an activity.
      Intent newTaskIntent = intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // Asserts that the flagged intent is non-null; the message is only a label for that check.
      Intrinsics.checkNotNullExpressionValue(newTaskIntent, "Intent(context, ReactTra\u2026t.FLAG_ACTIVITY_NEW_TASK)");
      return newTaskIntent;
    }

    private Launcher() {
    }

    public Launcher(byte b) {
      this();
    }
  }
}
