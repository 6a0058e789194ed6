// Stand-in for the topsnackbar library's TSnackbar (not served): a real message bar over
// material's Snackbar, shown at the top of the screen; only the members this app calls.
package com.app.dream11.topsnackbar;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

public final class TSnackbar {
    public static final int LENGTH_INDEFINITE = Snackbar.LENGTH_INDEFINITE;
    public static final int LENGTH_SHORT = Snackbar.LENGTH_SHORT;
    public static final int LENGTH_LONG = Snackbar.LENGTH_LONG;

    private final Snackbar snackbar;

    private TSnackbar(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    /** A bar with a title line (left out when empty) above the message. */
    public static TSnackbar make(View view, CharSequence title, CharSequence message, int duration) {
        CharSequence text;
        if (TextUtils.isEmpty(title)) {
            text = message == null ? "" : message;
        } else if (TextUtils.isEmpty(message)) {
            text = title;
        } else {
            text = TextUtils.concat(title, "\n", message);
        }
        return new TSnackbar(Snackbar.make(view, text, duration));
    }

    public static TSnackbar make(View view, CharSequence message, int duration) {
        return make(view, "", message, duration);
    }

    public TSnackbar setBackgroundColor(int color) {
        snackbar.getView().setBackgroundColor(color);
        return this;
    }

    /** White text of up to five lines, placed at the top of the parent. */
    public TSnackbar applyDefaultStyle() {
        View bar = snackbar.getView();
        TextView textView = bar.findViewById(com.google.android.material.R.id.snackbar_text);
        if (textView != null) {
            textView.setTextColor(0xFFFFFFFF);
            textView.setMaxLines(5);
        }
        ViewGroup.LayoutParams params = bar.getLayoutParams();
        if (params instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) params).gravity = Gravity.TOP;
        } else if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = Gravity.TOP;
        }
        bar.setLayoutParams(params);
        return this;
    }

    /** The same margin on every side of the bar, in pixels. */
    public TSnackbar setMargin(int margin) {
        View bar = snackbar.getView();
        ViewGroup.LayoutParams params = bar.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(margin, margin, margin, margin);
            bar.setLayoutParams(params);
        }
        return this;
    }

    public View getView() {
        return snackbar.getView();
    }

    public void show() {
        snackbar.show();
    }

    public void dismiss() {
        snackbar.dismiss();
    }

    public boolean isShown() {
        return snackbar.isShown();
    }
}
