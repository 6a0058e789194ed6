/*
 * Builds a row or column of styled Buttons from a list of ButtonItem models and reports their
 * clicks through one listener. setButtons clears the layout and picks the orientation and corner
 * pattern from the layout and padding types. It then inflates one button for each item with
 * positive length and passes it to styleButton, which builds a rounded GradientDrawable, wraps it
 * in a ripple when the background color is nonzero, and sets it as the background. Gap sizes come
 * from XML attributes read once in the constructor. The listener field is read only when a click
 * happens, so it can be set before or after setButtons.
 */
package com.ixtelin.androidsdk.plugins.realtimeui.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixtelin.androidsdk.plugins.realtimeui.R;
import com.ixtelin.androidsdk.plugins.realtimeui.models.ButtonItem;
import com.ixtelin.androidsdk.plugins.realtimeui.models.ButtonStyle;

import java.util.ArrayList;

public class ButtonsLayout extends LinearLayout {
    public interface OnButtonClickListener {
        void onButtonClick(View v, ButtonItem btnItem);
    }

    private int buttonLayoutResourceId;
    /**
     * Pixel gap above each stacked button after the first visible one, read from the
     * stackedSpaceHeight attribute; it stays 0 when the view is built without attributes.
     */
    private int stackedSpaceHeight;
    /**
     * Pixel gap before each side-by-side, non-joined button after the first visible one, read from
     * the separatedSpaceWidth attribute; it stays 0 without attributes.
     */
    private int separatedSpaceWidth;
    /**
     * Shared by every button's click handler and dereferenced on each click, so it must be set
     * before the user taps a button.
     */
    private OnButtonClickListener clickListener;

    public ButtonsLayout(Context ctx) {
        this(ctx, null);
    }

    public ButtonsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ButtonsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * The shorter constructors chain down to this one with null attributes and zero style values,
     * so readAttributes runs exactly once per instance.
     */
    public ButtonsLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Floating-point alpha blending (over operator):
     *     alpha_out = alpha_fg + alpha_bg * (1.0 - alpha_fg)
     *
     *     red_out = (red_fg * alpha_fg / alpha_out) +
     *               (red_bg * alpha_bg * (1.0 - alpha_fg) / alpha_out)
     */
    private static int blendColors(int foreground, int background) {
        int bgAlpha = Color.alpha(background);
        int fgAlpha = Color.alpha(foreground);

        // Output alpha is computed first because each channel blend divides by it.
        int blendAlpha = blendAlpha(fgAlpha, bgAlpha);
        int blendRed = blendChannel(Color.red(foreground), fgAlpha, Color.red(background), bgAlpha, blendAlpha);
        int blendGreen = blendChannel(Color.green(foreground), fgAlpha, Color.green(background), bgAlpha, blendAlpha);
        int blendBlue = blendChannel(Color.blue(foreground), fgAlpha, Color.blue(background), bgAlpha, blendAlpha);

        return Color.argb(blendAlpha, blendRed, blendGreen, blendBlue);
    }

    /**
     * alpha_out = alpha_fg + alpha_bg * (1.0 - alpha_fg)
     */
    private static int blendAlpha(int fgAlpha, int bgAlpha) {
        // Integer form of the over operator: 255 minus the product of the two transparencies. For
        // example, 128 over 128 gives 255 - (127 * 127 / 255) = 255 - 63 = 192, and any input of
        // 255 gives 255.
        return 0xFF - ((0xFF - fgAlpha) * (0xFF - bgAlpha) / 0xFF);
    }

    /**
     * red_out = (red_fg * alpha_fg / alpha_out) +
     *           (red_bg * alpha_bg * (1.0 - alpha_fg) / alpha_out)
     */
    private static int blendChannel(int fg, int fgAlpha, int bg, int bgAlpha, int blendAlpha) {
        // Output alpha is 0 only when both inputs are fully transparent; returning 0 here avoids a
        // division by zero.
        if (blendAlpha == 0) {
            return 0;
        }
        // Both terms are scaled by 0xFF so the single integer division keeps precision. With an
        // opaque foreground (fgAlpha 255), the background term drops out and the result is fg *
        // 255 * 255 / (255 * 255) = fg. The largest numerator, about 255 cubed, fits easily in an
        // int.
        return (
            ((fg * 0xFF) * fgAlpha +
             (bg * bgAlpha) * (0xFF - fgAlpha)) /
            (blendAlpha * 0xFF)
        );
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // When attrs is null the three fields keep their default of 0.
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes
                    (attrs, R.styleable.IxtelinButtonsLayout, defStyleAttr, defStyleRes);
            stackedSpaceHeight = a.getDimensionPixelSize
                    (R.styleable.IxtelinButtonsLayout_stackedSpaceHeight, 0);
            separatedSpaceWidth = a.getDimensionPixelSize
                    (R.styleable.IxtelinButtonsLayout_separatedSpaceWidth, 0);
            buttonLayoutResourceId =  a.getResourceId
                    (R.styleable.IxtelinButtonsLayout_buttonLayoutResourceId, 0);
            // The TypedArray must be recycled after its values are copied out.
            a.recycle();
        }
    }

    private void styleButton(Button btn, final ButtonItem btnItem, int borderFlags) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so the
        // appearance must carry a valid color string.
        int bgColor = Color.parseColor(btnItem.getAppearance().getBackgroundColor());
        int rippleColor = 0;
        // A parsed value of 0 (fully transparent black) produces no ripple, and the plain shape is
        // used instead.
        if (bgColor != 0) {
            // ripple uses the same color at 20% of its alpha
            int alpha = Math.round(0.2f * Color.alpha(bgColor));
            // Keeps the RGB bits and replaces the alpha byte. For example, 0xFF3366CC gives alpha
            // round(0.2 * 255) = 51, so the ripple color is 0x333366CC.
            rippleColor = alpha << 24 | (bgColor & 0x00ffffff);
        }

        btnItem.getTextColor();

        ButtonStyler.applyAppearance(btn, btnItem.getAppearance(), btnItem.getAppearance().getBorderColor());

        ButtonStyle style = btnItem.getStyle();
        float radius = style.getRadius();
        int border = style.getStrokeWidth();
        int borderC = style.getParsedStrokeColor();

        // The style radius is treated as dp. At a display density of 2.0, a radius of 8 becomes 16
        // px.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius,
                getResources().getDisplayMetrics());
        // Turns the corner flags into the eight-value x/y radius array. Corners whose flag is
        // missing stay square at 0.
        float[] rad = CornerRadii.buildCornerRadii(px, borderFlags);

        Drawable bg = ButtonStyler.createBackground(btnItem);
        // createBackground must return a GradientDrawable here, or this cast throws
        // ClassCastException.
        GradientDrawable shapeDrawable = (GradientDrawable) bg;
        shapeDrawable.setCornerRadii(rad);
        // The stroke width is passed to setStroke as pixels, with no dp conversion like the one
        // applied to the radius.
        shapeDrawable.setStroke(border, borderC);

        if (rippleColor != 0) {
            // apply ripple effect for buttons
            ColorStateList csl = ColorStateList.valueOf(rippleColor);
            // The ripple mask uses the same radii as the background, so the ripple stays inside
            // the rounded corners.
            ShapeDrawable shape = new ShapeDrawable(new RoundRectShape(rad, null, null));
            RippleDrawable rippleDrawable = new RippleDrawable(csl, bg, shape);
            bg = rippleDrawable;
        }

        btn.setBackground(bg);
    }

    public void setButtons(ArrayList<ButtonItem> buttons, String layoutType, String paddingType) {
        boolean stacked = false;
        boolean joined = false;

        // With zero or one item, stacked and joined both stay false, so a lone button is laid out
        // horizontally with all four corners rounded.
        if (buttons.size() > 1) {
            stacked = "stacked".equals(layoutType);
            joined = "joined".equals(layoutType);
        }

        final LayoutInflater li = LayoutInflater.from(getContext());

        removeAllViews();
        setOrientation(stacked ? VERTICAL : HORIZONTAL);
        // Weighted children are measured at least as large as the largest child, so the buttons
        // come out the same size.
        setMeasureWithLargestChildEnabled(true);

        int count = buttons.size();
        int first = -1;
        int last = -1;
        // Finds the indexes of the first and last items with positive length. Both stay -1 when no
        // item qualifies, and the main loop then adds no views.
        for (int j = 0; j < count; j++) {
            if (buttons.get(j).getLength() > 0) {
                if (first < 0) {
                    first = j;
                }
                last = j;
            }
        }
        int stackedGap = stackedSpaceHeight;
        int separatedGap = separatedSpaceWidth;
        for (int i = 0; i < count; i++) {
            final ButtonItem btnItem = buttons.get(i);

            // Items with non-positive length are skipped; first and last refer to the visible
            // buttons, so corner rounding and margins follow them.
            if (btnItem.getLength() <= 0) {
                continue;
            }

            // corner flags: 1 top-left, 4 top-right, 16 bottom-right, 8 bottom-left
            int borderFlags;
            // Joined buttons round only their outer corners. With three visible buttons the flags
            // are 9, 0 and 20. A single visible button counts as first, so it gets 9.
            if (joined) {
                if (i == first) {
                    // top-left and bottom-left
                    borderFlags = 9;
                } else if (i == last) {
                    // top-right and bottom-right
                    borderFlags = 20;
                } else {
                    borderFlags = 0;
                }
                // Fixed padding overrides the joined pattern, so each joined button rounds a
                // single bottom corner: 8 for the first and 16 for every other button.
                if ("fixed".equals(paddingType)) {
                    // bottom-left for the first button, bottom-right otherwise
                    borderFlags = i == first? 8 : 16;
                }
            } else {
                // all corners
                borderFlags = 29;
            }

            // Inflating with this as the parent but without attaching gives the button
            // LinearLayout params from its XML; addView below attaches it.
            final Button btn = (Button) li.inflate(R.layout.apx_button, this, false);

            styleButton(btn, btnItem, borderFlags);

            // set layout params
            LayoutParams lp;
            // Equal weights along the stacking axis split the height evenly. The value 50 under
            // fixed padding is the same for every button, so the split is unchanged.
            if (stacked) {
                lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
                lp.weight = 1;
                if (!TextUtils.isEmpty(paddingType)) {
                    if (paddingType.equals("fixed")) {
                        // Fixed padding gives equal weight to every button and removes the stacked
                        // gap for this call.
                        lp.weight = 50;
                        // stackedGap is a local copy, and paddingType is the same for the whole
                        // call, so every stacked button in this call gets a zero gap; the
                        // stackedSpaceHeight field is left as it is.
                        stackedGap = 0;
                    } else {
                        lp.weight = 1;
                    }
                }
                // Only visible buttons after the first get a top gap, so hidden leading items add
                // no space.
                if (i > first) {
                    lp.setMargins(0, stackedGap, 0, 0);
                }
            } else {
                lp = new LayoutParams(0, LayoutParams.MATCH_PARENT);
                lp.weight = 1;
                if (!TextUtils.isEmpty(paddingType)) {
                    if (paddingType.equals("fixed")) {
                        lp.weight = 50;
                        // Fixed padding sets the separated gap to 5px for this call,
                        // and the first button gets a 5px right margin.
                        separatedGap = 5;
                        if (i==first) {
                            lp.setMargins(0, 0, 5, 0);
                        }
                    } else {
                        lp.weight = 1;
                    }
                }
                // Joined buttons get no leading margin, so they touch. Non-joined buttons after
                // the first are spaced by separatedGap.
                if (!joined && (i > first)) {
                    lp.setMargins(separatedGap, 0, 0, 0);
                    // The start margin is set as well, so the gap sits on the leading side in
                    // right-to-left layouts too.
                    lp.setMarginStart(separatedGap);
                }
            }
            btn.setLayoutParams(lp);
            btn.setVisibility(VISIBLE);
            addView(btn);

            // Each handler captures its own ButtonItem, so the listener receives the model of the
            // button that was tapped.
            btn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onButtonClick(v, btnItem);
                }
            });
        }

        // Requests a new measure and layout pass, since the children and orientation may have
        // changed.
        requestLayout();
    }

    /**
     * Replaces any earlier listener. Buttons already built pick up the new one because they read
     * the field when clicked.
     */
    public void setButtonOnClickListener(OnButtonClickListener listener) {
        clickListener = listener;
    }
}
