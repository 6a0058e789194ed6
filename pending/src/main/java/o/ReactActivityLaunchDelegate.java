/*
 * Launch delegate for a ReactActivity that takes its launch options from the starting intent and
 * always reports non-debug mode.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import com.facebook.react.ReactActivity;

public class ReactActivityLaunchDelegate extends LaunchDelegate {

  public ReactActivityLaunchDelegate(
      ReactActivity activity,
      String debugBundleFilePath
  ) {
    super(requireActivity(activity), debugBundleFilePath);
  }

  // Runs the null check on the activity before the superclass constructor.
  private static ReactActivity requireActivity(ReactActivity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    return activity;
  }

  @Override
  protected Bundle getLaunchOptions() {
    // Returns null when the intent carries no extras.
    return getActivity().getIntent().getExtras();
  }

  @Override
  public boolean isInDebugMode() {
    return false;
  }

}
