package o;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

/**
 * Shows and dismisses the splash screen dialog on top of an activity.
 */
public class SplashDialogManager {

    /**
     * One dialog is shared by all activities; the activity is held weakly so it can still be
     * collected.
     */
    private static Dialog splashDialog;
    private static WeakReference<Activity> activityRef;

    /**
     * Shows the Splash Dialog on the Activity passed using the non-fullscreen splash theme.
     *
     * @param activity The {@link Activity} on which the Splash Screen will be shown.
     */
    public static void show(Activity activity) {
        show(activity, false);
    }

    /**
     * The fullscreen flag also enables layout into the display cutout.
     */
    public static void show(Activity activity, boolean fullScreenFlag) {
        int theme = fullScreenFlag
                ? SplashScreenR.style.SplashScreen_Fullscreen
                : SplashScreenR.style.SplashScreen_SplashTheme;
        showWithTheme(activity, theme, fullScreenFlag);
    }

    /**
     * Shows the Splash Dialog on the activity as long as the activity is not finishing.
     *
     * @param activity The {@link Activity} on which the Splash Screen will be shown.
     * @param theme The theme resource used for the dialog.
     * @param flag Whether the dialog is laid out into the display cutout area.
     */
    public static void showWithTheme(final Activity activity, final int theme, final boolean flag) {

        // A null activity is ignored, and the stored reference is kept.
        if (activity == null) {
            return;
        }
        // Stored before the UI post, so a dismiss(null) made right after show finds this activity.
        activityRef = new WeakReference<>(activity);
        activity.runOnUiThread(
                new Runnable() {
                    public void run() {
                        // Dialog creation is skipped if the activity started finishing before the
                        // post ran.
                        if (!activity.isFinishing()) {
                            splashDialog = new Dialog(activity, theme);
                            splashDialog.setContentView(SplashScreenR.layout.launch_screen);
                            splashDialog.setCancelable(false);
                            if (flag) {
                                applyCutout(splashDialog);
                            }
                            if (!splashDialog.isShowing()) {
                                splashDialog.show();
                            }
                        }
                    }
                });
    }

    /**
     * Dismiss the Splash Dialog from the Activity. When no activity is passed, the one last used
     * to show the dialog is used.
     *
     * @param act The Activity which was used to show the splash Dialog.
     */
    public static void dismiss(final Activity act) {
        // A null argument falls back to the last activity used by show; if that was collected,
        // nothing happens.
        final Activity activity;
        if (act == null) {
            if (activityRef == null) {
                return;
            } else {
                activity = activityRef.get();
            }
        } else {
            activity = act;
        }
        if (activity != null) {
            activity.runOnUiThread(
                    new Runnable() {
                        public void run() {
                            if (splashDialog != null && splashDialog.isShowing()) {
                                boolean isDestroyed = false;

                                isDestroyed = activity.isDestroyed();

                                if (!activity.isFinishing() && !isDestroyed) {
                                    splashDialog.dismiss();
                                }
                                // The reference is cleared even when the activity is finishing or
                                // destroyed and dismiss was skipped.
                                splashDialog = null;
                            }
                        }
                    });
        }
    }

    private static void setCutoutMode(Dialog dialog) {
        // Only on API 28 and later, and only when the dialog has a window; otherwise nothing
        // changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            WindowManager.LayoutParams attrs = dialog.getWindow().getAttributes();
            // SHORT_EDGES lets the window extend into a cutout on the short edges of the screen.
            attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            dialog.getWindow().setAttributes(attrs);
        }

    }

    static void applyCutout(Dialog dialog) {
        setCutoutMode(dialog);
    }

    static void setDialog(Dialog mdialog) {
        splashDialog = mdialog;
    }

    static Dialog getDialog() {
        return splashDialog;
    }
}
