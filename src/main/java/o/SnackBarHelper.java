/*
 * Shows Material snackbars on a given view, either plain or tinted as a warning, with text joined
 * from an optional title and a message.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/** Message and warning snackbars with an optional title line. */
public final class SnackBarHelper {
    /**
     * Orange, opaque, used as the warning background tint.
     */
    public static final int WARNING_COLOR = Color.rgb(0xE6, 0x8A, 0x00);

    private SnackBarHelper() {
    }

    public static Snackbar showSnackBar(Context context, View view, String title, String message, boolean isPersistent) {
        if (view == null) return null;
        Snackbar snackbar = Snackbar.make(view, text(title, message),
                isPersistent ? Snackbar.LENGTH_INDEFINITE : Snackbar.LENGTH_LONG);
        // An indefinite snackbar never times out, so the OK action gives the user a button to
        // close it.
        if (isPersistent) snackbar.setAction(android.R.string.ok, v -> snackbar.dismiss());
        snackbar.show();
        return snackbar;
    }

    public static Snackbar showWarning(Context context, View view, String title, String message) {
        if (view == null) return null;
        Snackbar snackbar = Snackbar.make(view, text(title, message), Snackbar.LENGTH_LONG);
        snackbar.setBackgroundTint(WARNING_COLOR);
        snackbar.show();
        return snackbar;
    }

    /**
     * Title "Saved" with message "Done" gives "Saved\nDone"; a title with an empty message gives
     * the title alone; an empty title gives the message, or "" when that is null.
     */
    static String text(String title, String message) {
        if (TextUtils.isEmpty(title)) return message == null ? "" : message;
        return TextUtils.isEmpty(message) ? title : title + "\n" + message;
    }
}
