/*
 * Exposes a countdown text view to React Native under a registered name. React builds one
 * CountDownTimerTextView per component through createViewInstance, then delivers each JavaScript
 * prop through its @ReactProp setter. The setters turn strings into platform values (an epoch
 * long, a parsed color, a gravity constant, a typeface and style) and forward them to the view.
 * The prefix and suffix setters keep each show flag in step with its text. Setters throw on a null
 * view, and string setters also throw on a null string, before the view is touched.
 */
package com.garmeza.react.countdowntimer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;

import com.garmeza.react.countdowntimer.view.CountDownTimerTextView;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.views.text.ReactTextViewManager;

import java.util.Map;

import common.Fonts;
import common.MapUtil;
import kotlin.jvm.internal.Intrinsics;
import common.Res;

import okhttp3.internal.Util;

public final class CountDownTimerManager extends ReactTextViewManager {

    /**
     * Only kept and handed out by getContext; views are built from the themed context React passes
     * in, and fonts are read through each view's own context.
     */
    private final ReactApplicationContext context;
    /**
     * React Native looks this manager up by this string, and getName returns it, so renaming it
     * breaks the JavaScript side that requires the component by name.
     */
    private final String REACT_CLASS = "CountDownTimerText";

    public CountDownTimerManager(ReactApplicationContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final ReactApplicationContext getContext() {
        return this.context;
    }

    public final String getREACT_CLASS() {
        return this.REACT_CLASS;
    }

    @Override
    public String getName() {
        return this.REACT_CLASS;
    }

    @Override
    public CountDownTimerTextView createViewInstance(ThemedReactContext reactContext) {
        Intrinsics.checkNotNullParameter(reactContext, "reactContext");
        return new CountDownTimerTextView(reactContext);
    }

    @ReactProp(
            name = "shouldSetTimeOnEachTicker"
    )
    public final void setShouldSetTimeOnEachTicker(CountDownTimerTextView countDownTimerTextView, boolean shouldSetTimeOnEachTicker) {
        Intrinsics.checkNotNullParameter(countDownTimerTextView, "countDownTimerTextView");
        countDownTimerTextView.setShouldSetTimeOnEachTicker(shouldSetTimeOnEachTicker);
    }


    @ReactProp(
            name = "matchStartTime"
    )
    public final void setMatchStartTime(CountDownTimerTextView countDownTimerTextView, String startTime) {
        Intrinsics.checkNotNullParameter(countDownTimerTextView, "countDownTimerTextView");
        Intrinsics.checkNotNullParameter(startTime, "startTime");
        // toLongOrDefault turns "12345" into 12345L but turns non-numeric input such as "abc" or
        // "" into 0, so a malformed start time sets the end epoch to 0.
        countDownTimerTextView.setEndTimeEpoch(Util.toLongOrDefault(startTime, 0L));
    }


    @ReactProp(
            name = "textSize"
    )
    public final void setTextSize(CountDownTimerTextView countDownTimerTextView, int size) {
        Intrinsics.checkNotNullParameter(countDownTimerTextView, "countDownTimerTextView");
        countDownTimerTextView.setTextSize(size);
    }

    @ReactProp(
            name = "textColor"
    )
    public final void setTextColor(CountDownTimerTextView countDownTimerTextView, String color) {
        Intrinsics.checkNotNullParameter(countDownTimerTextView, "countDownTimerTextView");
        Intrinsics.checkNotNullParameter(color, "color");
        try {
            // parseColor accepts forms such as "#FF0000" or "#80FF0000" and some color names;
            // anything else throws IllegalArgumentException, so the view keeps its previous color.
            countDownTimerTextView.setTextColor(Color.parseColor(color));
        } catch (Exception e) {
            // colours that cannot be parsed are ignored
        }
    }

    @ReactProp(
            name = "typeface"
    )
    public final void setTypeFace(CountDownTimerTextView countDownTimerTextView, String typeFace) {
        Intrinsics.checkNotNullParameter(countDownTimerTextView, "countDownTimerTextView");
        Intrinsics.checkNotNullParameter(typeFace, "typeFace");
        // The font is loaded through the view's context, and getFontType gives a bold style only
        // for exactly "BOLD", so "TRIM_BOLD" gets a bold font file but a normal style flag.
        Context viewContext = countDownTimerTextView.getContext();
        Intrinsics.checkNotNullExpressionValue(viewContext, "countDownTimerTextView.context");
        Context context = viewContext;
        countDownTimerTextView.setTypeface(this.getTypeFace(context, typeFace), this.getFontType(typeFace));
    }

    @ReactProp(
            name = "gravity"
    )
    public final void setGravity(CountDownTimerTextView countDownTimerTextView, String gravity) {
        Intrinsics.checkNotNullParameter(countDownTimerTextView, "countDownTimerTextView");
        Intrinsics.checkNotNullParameter(gravity, "gravity");
        CountDownTimerTextView view = countDownTimerTextView;
        // The switch picks a case by hashCode, and the equals check inside each case ensures only
        // the exact uppercase string matches, because a different string can share the same hash.
        switch (gravity.hashCode()) {
            case 68795:
                if (gravity.equals("END")) {
                    // Gravity.END and Gravity.START below follow layout direction in
                    // right-to-left locales.
                    view.setGravity(Gravity.END);
                }
                break;
            case 79219778:
                if (gravity.equals("START")) {
                    view.setGravity(Gravity.START);
                }
                break;
            case 1984282709:
                if (gravity.equals("CENTER")) {
                    // Any other string, including lowercase forms, leaves
                    // the current gravity unchanged.
                    view.setGravity(Gravity.CENTER);
                }
        }

    }

    @ReactProp(
            name = "suffix"
    )
    public final void setAppendText(CountDownTimerTextView countDownTimerTextView, String suffixText) {
        Intrinsics.checkNotNullParameter(countDownTimerTextView, "countDownTimerTextView");
        Intrinsics.checkNotNullParameter(suffixText, "suffixText");
        // A non-empty suffix turns display on; an empty one hides the suffix and also clears the
        // stored text, so the flag and the text never disagree.
        if (suffixText.length() > 0) {
            countDownTimerTextView.setShouldShowSuffix(true);
            countDownTimerTextView.setSuffixText(suffixText);
        } else {
            countDownTimerTextView.setShouldShowSuffix(false);
            countDownTimerTextView.setSuffixText("");
        }

    }

    @ReactProp(
            name = "prefix"
    )
    public final void setPrependText(CountDownTimerTextView countDownTimerTextView, String prefixText) {
        Intrinsics.checkNotNullParameter(countDownTimerTextView, "countDownTimerTextView");
        Intrinsics.checkNotNullParameter(prefixText, "prefixText");
        // Same rule as the suffix: "" hides the prefix and clears its text.
        if (prefixText.length() > 0) {
            countDownTimerTextView.setShouldShowPrefix(true);
            countDownTimerTextView.setPrefixText(prefixText);
        } else {
            countDownTimerTextView.setShouldShowPrefix(false);
            countDownTimerTextView.setPrefixText("");
        }

    }

    @ReactProp(
            name = "shouldShowSeconds"
    )
    public final void setShowSecondsFlag(CountDownTimerTextView countDownTimerTextView, boolean flag) {
        Intrinsics.checkNotNullParameter(countDownTimerTextView, "countDownTimerTextView");
        // Both branches pass on the flag unchanged, so the view receives exactly the boolean
        // JavaScript sent.
        if (flag) {
            countDownTimerTextView.setShouldShowSeconds(flag);
        } else {
            countDownTimerTextView.setShouldShowSeconds(false);
        }

    }

    @ReactProp(
            name = "showSecondsWithFormat"
    )
    public final void setShowSecondsFlagWithFormat(CountDownTimerTextView countDownTimerTextView, boolean flag) {
        Intrinsics.checkNotNullParameter(countDownTimerTextView, "countDownTimerTextView");
        if (flag) {
            countDownTimerTextView.setShowSecondsWithFormat(flag);
        } else {
            countDownTimerTextView.setShowSecondsWithFormat(false);
        }

    }

    @ReactProp(
            name = "showColonInTimer"
    )
    public final void setShowColonFlagInTimer(CountDownTimerTextView countDownTimerTextView, boolean flag) {
        Intrinsics.checkNotNullParameter(countDownTimerTextView, "countDownTimerTextView");
        countDownTimerTextView.setShowColonInTimer(flag);

    }

    /**
     * Returns the style int for setTypeface: 1, Typeface.BOLD, only for exactly "BOLD", and
     * otherwise 0, Typeface.NORMAL, so every TRIM variant depends on its own font file for weight.
     */
    private final int getFontType(String typeFace) {
        byte fontType;
        if (Intrinsics.areEqual(typeFace, "BOLD")) {
            fontType = 1;
        } else {
            fontType = 0;
        }

        return fontType;
    }

    /**
     * Maps a case-sensitive name to a font resource string and loads it. Five names have their own
     * font, and any other value, including lowercase "bold", falls back to the regular font. Each
     * result passes a non-null check that throws NullPointerException if loading returned null.
     */
    private final Typeface getTypeFace(Context context, String typeFace) {
        Typeface typeface;
        if (typeFace.equals("BOLD")) {
            typeface = Fonts.load(context, context.getResources().getString(Res.string.D11Font_Bold));
            Intrinsics.checkNotNullExpressionValue(typeface, "get(context, context.res…g(R.string.D11Font_Bold))");
            return typeface;
        } else {
            if (typeFace.equals("TRIM_SEMI_BOLD")) {
                typeface = Fonts.load(context, context.getResources().getString(Res.string.D11Font_Trim_SemiBold));
                Intrinsics.checkNotNullExpressionValue(typeface, "get(context, context.res…g.D11Font_Trim_SemiBold))");
                return typeface;
            } else if (typeFace.equals("TRIM_BOLD")) {
                typeface = Fonts.load(context, context.getResources().getString(Res.string.D11Font_Trim_Bold));
                Intrinsics.checkNotNullExpressionValue(typeface, "get(context, context.res…tring.D11Font_Trim_Bold))");
                return typeface;
            } else if (typeFace.equals("TRIM")) {
                typeface = Fonts.load(context, context.getResources().getString(Res.string.D11Font_Trim));
                Intrinsics.checkNotNullExpressionValue(typeface, "get(context, context.res…g(R.string.D11Font_Trim))");
                return typeface;
            } else if (typeFace.equals("TRIM_MEDIUM")) {
                typeface = Fonts.load(context, context.getResources().getString(Res.string.D11Font_Trim_Medium));
                Intrinsics.checkNotNullExpressionValue(typeface, "get(context, context.res…ing.D11Font_Trim_Medium))");
                return typeface;
            } else {
                typeface = Fonts.load(context, context.getResources().getString(Res.string.D11Font_Regular));
                Intrinsics.checkNotNullExpressionValue(typeface, "get(context, context.res….string.D11Font_Regular))");
                return typeface;
            }
        }
    }

    @Override
    public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
        // Declares onTimerEnd as a bubbling event, so a native event with that name reaches the
        // JavaScript onTimerEnd prop; the name must match what the view dispatches.
        Map<String, Object> constants = MapUtil.<String, Object>builder().put("onTimerEnd", MapUtil.of("phasedRegistrationNames", MapUtil.of("bubbled", "onTimerEnd"))).build();
        return constants;
    }
}
