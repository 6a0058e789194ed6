/*
 * Styles an AppCompatButton in code as a secondary button: 12sp regular font, a bordered
 * background drawable, dark text, fixed padding and no elevation. Unlike PrimaryButton it never
 * calls setAllCaps, so the caps setting comes from attributes or the theme. The constructors chain
 * the same way, with a mask choosing which arguments reach the three-argument styling constructor.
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

public final class SecondaryButton extends AppCompatButton {
    // Bit 2 of the mask drops the attribute set, bit 4 resets the style attribute to 0.
    public SecondaryButton(Context context, AttributeSet attributeSet, int i, int mask) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }

    public SecondaryButton(Context context, AttributeSet attributeSet, int i) {
        // Because the XML attributes are applied here first, the size, font, background and colour
        // set below replace any given in layout XML.
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
        FontLoader fontLoader = FontLoader.INSTANCE;
        String string = context.getString(R.string.D11Font_Regular);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.D11Font_Regular)");
        setTypeface(FontLoader.getTypeface(context, string));
        // Replaces any background from XML with the border drawable.
        setBackground(ContextCompat.getDrawable(context, R.drawable.secondary_button_border));
        setElevation(0.0F);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Available only on API 28 and above; the 20 is in pixels, not sp.
            setLineHeight(20);
        }
        setPadding(Dimens.dp(12), Dimens.dp(10), Dimens.dp(12), Dimens.dp(10));
        // Dark grey text, where PrimaryButton uses white.
        setTextColor(Color.parseColor("#282828"));
        // Gravity.CENTER is set after the padding here, while PrimaryButton sets it before.
        setGravity(Gravity.CENTER);
    }

    public SecondaryButton(Context context) {
        // Mask 6 clears both the attribute set and the style attribute.
        this(context, (AttributeSet) null, 0, 6);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public SecondaryButton(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the attributes and forces the style attribute to 0.
        this(context, attributeSet, 0, 4);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
