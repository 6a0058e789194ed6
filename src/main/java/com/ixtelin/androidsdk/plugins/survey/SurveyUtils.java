/*
 * Static helpers for the survey screens. parseColor turns colour strings from the survey JSON into
 * ints and falls back to a colour resource. The tint and text helpers apply a colour to a drawable
 * or view and skip null targets. dpToPx scales sizes by density, and the keyboard helpers show or
 * hide the soft input for a view. One static flag, set through setActive and read through
 * isActive, records whether a survey is active.
 */
package com.ixtelin.androidsdk.plugins.survey;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import o.ApplicationHolder;

/**
 * Helpers of the survey screen: colours from the survey JSON (with resource fallbacks), tinting,
 * dp sizes, the soft keyboard, and whether a survey is on screen.
 */
public final class SurveyUtils {
    /**
     * volatile so that a write on one thread is seen by reads on other threads without locking.
     */
    private static volatile boolean active = false;

    private SurveyUtils() {
    }

    public static boolean isActive() {
        return active;
    }

    public static void setActive(boolean isActive) {
        active = isActive;
    }

    /** The colour written as "#RRGGBB"/"#AARRGGBB", else the colour resource given as fallback. */
    public static int parseColor(String color, int fallbackColorRes) {
        // Null or blank input skips parsing, and surrounding spaces are trimmed, so " #FF0000 "
        // parses like "#FF0000".
        if (color != null && !color.trim().isEmpty()) {
            try {
                return Color.parseColor(color.trim());
            } catch (IllegalArgumentException ignored) {
                // falls back to the resource below
            }
        }
        // With no Application to read resources from, the result is transparent instead of the
        // resource colour.
        Application app = ApplicationHolder.getApplication();
        if (app == null) {
            return Color.TRANSPARENT;
        }
        return app.getResources().getColor(fallbackColorRes);
    }

    public static void tintBackground(int color, GradientDrawable drawable) {
        setDrawableColor(color, drawable);
    }

    public static void setDrawableColor(int color, GradientDrawable drawable) {
        if (drawable != null) {
            // mutate comes first so the new colour stays on this drawable and does not reach
            // others sharing its constant state.
            drawable.mutate();
            drawable.setColor(color);
        }
    }

    public static void tintDrawable(int color, Drawable drawable) {
        if (drawable != null) {
            drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    public static void colorText(int color, TextView textView) {
        setTextColor(color, textView);
    }

    public static void setTextColor(int color, TextView textView) {
        if (textView != null) {
            textView.setTextColor(color);
        }
    }

    public static void setImageColor(int color, ImageView imageView) {
        if (imageView != null) {
            imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    public static int dpToPx(int densityDpi, double dp) {
        // Scales by densityDpi over the 160 dpi baseline and rounds; for example, 16 dp at 480 dpi
        // gives 16*480/160 = 48 px.
        return (int) Math.round(dp * densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    public static void showKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            // Focus moves to the view first, because the input method opens for the focused view.
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
