/*
 * Emits one JavaScript event after two things have both happened: the experiment names are set and
 * the app has launched. Both setExperimentNames and onAppLaunched call notifyIfChanged, so
 * whichever comes second triggers it. The event reports whether any named experiment differs
 * between its two lookups. The notified flag keeps it to a single emission, so later name changes
 * send nothing.
 */
package o;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.bridge.WritableNativeMap;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ExperimentTracker {

  public static final ExperimentTracker INSTANCE = new ExperimentTracker();
  private static boolean appLaunched;
  private static boolean namesSet;
  private static boolean notified;

  private static ArrayList<String> experimentNames = new ArrayList<>();

  private ExperimentTracker() {}

  private static void notifyIfChanged() {
    try {
      if (namesSet && appLaunched && !notified) {
        ExperimentResult result = new ExperimentResult(ServiceFactory.getInstance().experimentServices.get()
            .getExperimentManager());
        // prev stays true only while every name so far has matching variants; both null counts as
        // matching. Once false it stays false. For example, with names [a, b], if a matches and b
        // differs, hasExperimentChanged is true. An empty list gives false.
        boolean prev = true;
        for (String name : experimentNames) {
          Intrinsics.checkNotNullExpressionValue(name, "experimentName");
          ExperimentVariant offline = result.getExperiment(name, true, false);
          ExperimentVariant online = result.getExperiment(name, false, true);
          if (prev && (online != null ? online.equals(offline) : offline == null)) {
            prev = true;
          } else {
            prev = false;
          }
        }
        WritableNativeMap argumentsMap = new WritableNativeMap();
        argumentsMap.putBoolean("hasExperimentChanged", !prev);
        // Set before sending, so a failure in sendEvent is not retried. A failure earlier in the
        // method leaves the flag false, and the next trigger tries again.
        notified = true;

        JsEventEmitter.sendEvent(
            DreamApplication.getInstance().getReactContext(),
            "matchCenterPromotionalCardEvent",
            new EventResult.Action.MapResult(argumentsMap), true);
      }
    } catch (Throwable th) {
      // Any throwable is logged as non-fatal and swallowed, so callers never see it.
      CrashLogger.logNonFatal(th);
    }
  }

  public static void setExperimentNames(ArrayList<String> experimentNames) {
    Intrinsics.checkNotNullParameter(experimentNames, "experimentNames");
    // Replaces the stored list rather than adding to it.
    ExperimentTracker.experimentNames.clear();
    ExperimentTracker.experimentNames.addAll(experimentNames);
    namesSet = true;
    notifyIfChanged();
  }

  public static void onAppLaunched() {
    ExperimentTracker.appLaunched = true;
    notifyIfChanged();
  }

}
