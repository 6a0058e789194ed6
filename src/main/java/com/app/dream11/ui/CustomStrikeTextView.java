/*
 * Text view that draws a horizontal line across its text in a color taken from a resource. The
 * attribute constructors read the font name from the CustomTextView attributes and the line color
 * resource from the CustomStrikeTextView attributes, using a default resource id when either is
 * absent. onDraw lets the superclass draw the text first and then paints the line over it.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import common.FontCache;
import common.ResourceIds;

public class CustomStrikeTextView extends AppCompatTextView {

    String typefaceName;
    int strikeColorRes;

    public CustomStrikeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.styleable.CustomTextView);
        // Index 6 is the font name; a missing value or the literal "null" switches to the default
        // string resource.
        typefaceName = a.getString(6);

        if (typefaceName == null || typefaceName.equalsIgnoreCase("null")) {
            typefaceName = context.getString(2131886102);
        }
        // A failure while reading the strike attributes is printed and leaves strikeColorRes at 0.
        try {
            TypedArray arr = context.obtainStyledAttributes(attrs, ResourceIds.styleable.CustomStrikeTextView);
            strikeColorRes = arr.getResourceId(0, 2131100767);
            arr.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        a.recycle();
        applyTypeface();
    }

    public CustomStrikeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.styleable.CustomTextView);
        typefaceName = a.getString(6);

        if (typefaceName == null || typefaceName.equalsIgnoreCase("null")) {
            typefaceName = context.getString(2131886102);
        }
        try {
            TypedArray arr = context.obtainStyledAttributes(attrs, ResourceIds.styleable.CustomStrikeTextView);
            strikeColorRes = arr.getResourceId(0, 2131100767);
            arr.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        a.recycle();
        applyTypeface();
    }

    /**
     * With no attributes to read, the default color resource is set directly and typefaceName
     * stays null.
     */
    public CustomStrikeTextView(Context context) {
        super(context);
        strikeColorRes = 2131100767;
        applyTypeface();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // A new Paint is built for each draw, and the color is looked up from strikeColorRes each
        // time.
        Paint paint = new Paint();
        paint.setColor(getResources().getColor(strikeColorRes));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrikeThruText(true);
        paint.setStrokeWidth(5f);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // The text is drawn before the line so that the line sits on top of it.
        super.onDraw(canvas);

        getWidth();
        getHeight();

        // The line runs from x=20 to the full measured width at half the measured height, 5px
        // thick; a 200x40 view gets a line from (20,20) to (200,20). Integer division drops the
        // half pixel on odd heights.
        canvas.drawLine(20, getMeasuredHeight() / 2, getMeasuredWidth(), getMeasuredHeight() / 2, paint);
    }

    private void applyTypeface() {
        if (!isInEditMode()) {
            Typeface tf = FontCache.getTypeface(getContext(), typefaceName);
            try {
                setTypeface(tf);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }
}
