/*
 * Styles an AppCompatButton entirely in code as a primary button: 14sp medium font, the primary
 * background drawable, centred white all-caps text, fixed padding and no elevation. The one- and
 * two-argument constructors pass a mask to the four-argument one. That constructor picks which
 * arguments to drop, then calls the three-argument constructor, which applies the styling.
 */
package com.garmeza.design.button;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import common.Dimens;
import common.FontLoader;
import kotlin.jvm.internal.Intrinsics;
import common.R;

public final class PrimaryButton extends AppCompatButton {
    // Bit 2 of the mask drops the attribute set, bit 4 resets the style attribute to 0.
    public PrimaryButton(Context context, AttributeSet attributeSet, int i, int mask) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }

    public PrimaryButton(Context context, AttributeSet attributeSet, int i) {
        // super applies the XML attributes first, so every setter below overrides any matching
        // attribute from layout XML.
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        // In sp, so 14 scales with the user's font size.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
        FontLoader fontLoader = FontLoader.INSTANCE;
        String string = context.getString(R.string.D11Font_Medium);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.D11Font_Medium)");
        setTypeface(FontLoader.getTypeface(context, string));
        setBackground(ContextCompat.getDrawable(context, R.drawable.primary_background));
        setGravity(Gravity.CENTER);
        setElevation(0.0F);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // setLineHeight exists only from API 28, so older devices keep the default line
            // height. The value 20 is in pixels.
            setLineHeight(20);
        }
        setPadding(Dimens.dp(12), Dimens.dp(10), Dimens.dp(12), Dimens.dp(10));
        setTextColor(Color.parseColor("#FFFFFF"));
        setAllCaps(true);
    }

    public PrimaryButton(Context context) {
        // Mask 6 sets both bits, giving a null attribute set and style 0.
        this(context, (AttributeSet) null, 0, 6);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public PrimaryButton(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the given attributes but resets the style attribute to 0.
        this(context, attributeSet, 0, 4);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
