package internal;

import androidx.fragment.app.Fragment;

import java.util.List;

import o.Capturer;
import o.ScreenshotHelper;

/**
 * The flows SDK's view of the host screen: its screenshot taker and view scanner (over the SDK's
 * capturer and element finder), and the fragment on screen.
 */
public final class ScreenInspector {
    private static ScreenInspector instance;
    private final ViewScanner viewScanner = new ViewScanner(ScreenshotHelper.getInstance().getFinder());

    private ScreenInspector() {
    }

    public static synchronized ScreenInspector getInstance() {
        if (instance == null) instance = new ScreenInspector();
        return instance;
    }

    public Capturer getScreenshotTaker() {
        return ScreenshotHelper.getInstance().getCapturer();
    }

    public ViewScanner getViewScanner() {
        return viewScanner;
    }

    /** The last visible fragment of the activity on screen, or null. */
    public static Fragment getCurrentFragment() {
        List<Fragment> fragments = ViewFinder.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment != null && fragment.isVisible()) return fragment;
        }
        return null;
    }
}
