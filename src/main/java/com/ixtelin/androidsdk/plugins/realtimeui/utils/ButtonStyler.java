package com.ixtelin.androidsdk.plugins.realtimeui.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.Button;

import com.ixtelin.androidsdk.plugins.realtimeui.models.ButtonItem;

/**
 * Styling helpers for the realtime UI's buttons.
 */
public final class ButtonStyler {

    private ButtonStyler() {
    }

    /**
     * Puts the label and its color on the button; the border (borderColor) is drawn by the
     * button's background, see createBackground.
     */
    public static void applyAppearance(Button button, ButtonItem.Appearance appearance, String borderColor) {
        button.setText(appearance.getText());
        button.setTextColor(parseColor(appearance.getTextColor(), Color.BLACK));
    }

    /** A filled background in the button's color and opacity; callers add corners and border. */
    public static GradientDrawable createBackground(ButtonItem item) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(parseColor(item.getAppearance().getBackgroundColor(), Color.WHITE));
        drawable.setAlpha(item.getStyle().getAlpha());
        return drawable;
    }

    private static int parseColor(String color, int fallback) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
