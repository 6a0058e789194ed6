package o;

import android.app.Activity;
import android.content.res.Resources;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

/**
 * Singleton that holds the screenshot {@link Capturer} and the {@link ElementFinder}, together with
 * helpers for locating a visible {@link DialogFragment} and for reading the navigation bar height of an
 * {@link Activity}.
 */
public class ScreenshotHelper {
  /**
   * Created lazily by getInstance without synchronization, so first calls from two threads at once
   * may each build a helper and one replaces the other.
   */
  public static ScreenshotHelper instance;
  public ElementFinder finder;
  public Capturer capturer;

  /**
   * Each helper owns a fresh ViewElementFinder and ScreenshotCapturer; getInstance hands out the
   * same pair to every caller.
   */
  public ScreenshotHelper() {
    finder = new ViewElementFinder();
    capturer = new ScreenshotCapturer();
  }

  /**
   * Returns the singleton instance of the ScreenshotHelper class.
   *
   * @return The singleton instance of the ScreenshotHelper class.
   */
  public static ScreenshotHelper getInstance() {
    if (instance == null) {
      instance = new ScreenshotHelper();
    }
    return instance;
  }

  /**
   * Returns the capturer used to take screenshots.
   *
   * @return The capturer held by this helper.
   */
  public Capturer getCapturer() {
    return capturer;
  }

  /**
   * Returns the element finder used to locate elements on the screen.
   *
   * @return The element finder held by this helper.
   */
  public ElementFinder getFinder() {
    return finder;
  }

  /**
   * Finds the height of the navigation bar in an {@link Activity}.
   *
   * @param activity The activity to find the navigation bar height for.
   * @return The height of the navigation bar in dp, or 0 if it is not defined.
   */
  public static int getNavigationBarHeight(Activity activity) {
    Resources resources = activity.getResources();
    // Looks up the platform dimension by name, so the result is 0 (treated as undefined) when the
    // resource is absent on the device.
    int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
    if (resourceId > 0) {
      // Converts pixels to dp by dividing by density and truncating; for example 126 px at density
      // 2.625 gives 48 dp.
      return (int) (resources.getDimensionPixelSize(resourceId) / resources.getDisplayMetrics().density);
    }
    return 0;
  }

  /**
   * Recursively searches for a visible {@link DialogFragment} instance in a given {@link Fragment} or
   * {@link DialogFragment}.
   *
   * @param frag The {@link Fragment} or {@link DialogFragment} to search in.
   * @return The {@link DialogFragment} instance that is found, or {@code null} if no instance is found.
   */
    public static DialogFragment findDialogFragment(Fragment frag) {
    // Invisible fragments and fragments without a view are skipped along with their whole subtree.
    if (frag != null && frag.isVisible() && frag.getView() != null) {
      // A visible DialogFragment is returned before its own children are searched, so the
      // outermost match wins.
      if ((frag instanceof DialogFragment)) {
        return (DialogFragment) frag;
      } else {
        if (frag.getChildFragmentManager() == null) {
          return null;
        }

        // Children are searched depth first in manager order and the first hit is returned.
        for (Fragment child : frag.getChildFragmentManager().getFragments()) {
          DialogFragment result = findDialogFragment(child);
          if (result != null) {
            return result;
          }
        }
      }
    }

    return null;
  }

  /**
   * Finds the first visible {@link DialogFragment} among the registered fragments when running in
   * {@code "NATIVE"} mode.
   *
   * @return The dialog fragment whose view is a {@link ViewGroup}, or {@code null} if there is none.
   */
  public static DialogFragment findTopDialog() {
    try {
      // Dialog lookup only happens in "NATIVE" mode; in any other mode, or with no mode set, null
      // is returned.
      if (PlotlineSdk.getInstance().getPlatform() != null && PlotlineSdk.getInstance().getPlatform().equals("NATIVE")) {
        for (Fragment frag : PlotlineSdk.getInstance().getFragments()) {
          DialogFragment result = findDialogFragment(frag);
          // A dialog whose view is not a ViewGroup is passed over and the next registered fragment
          // is tried.
          if(result != null && result.getView() instanceof ViewGroup) {
          return result;
        }
        }
      }
    } catch (Exception e) {
      // Any failure during the search is logged and reported as no dialog found.
      e.printStackTrace();
    }

    return null;
  }
}
