package shared;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;

/** Small view helpers for the native sheets: hiding the keyboard and showing a message. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Hides the soft keyboard of the context's focused window, if the context is an activity. */
    public static void hideKeyboard(Context context) {
        if (!(context instanceof Activity)) return;
        Activity activity = (Activity) context;
        View focused = activity.getCurrentFocus();
        if (focused == null) focused = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
    }

    /** Shows title and message in a dialog with an OK button; nothing when the activity is gone. */
    public static void showMessage(Activity activity, String title, String message) {
        if (activity == null || activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
