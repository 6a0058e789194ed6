/*
 * Material text input field that can append a length filter chosen by a layout attribute, and that
 * moves the cursor to the end whenever text is set. Both attribute constructors read the flag at
 * index 0, recycle the array and then add the filter; the one-argument constructor does neither.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

import android.text.InputFilter;
import common.ResourceIds;

public class CustomTextInputEditText extends TextInputEditText
{

    /**
     * True only when the attribute at index 0 equals 1.
     */
    boolean addLengthFilter = false;

    public CustomTextInputEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.styleable.CustomTextInputEditText);
        try
        {
            addLengthFilter = a.getInt(0, 0) == 1;
        } finally
        {
            a.recycle();
        }
        addMaxLengthFilter();
    }

    public CustomTextInputEditText(Context context)
    {
        super(context);
    }

    public CustomTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.styleable.CustomTextInputEditText);
        try
        {
            addLengthFilter = a.getInt(0, 0) == 1;
        } finally
        {
            a.recycle();
        }
        addMaxLengthFilter();
    }

    @Override
    public void setText(CharSequence text, BufferType type)
    {
        // Placing the selection after the text leaves the cursor at the end, so setting "abc" puts
        // it at 3. If the text is null, or a length filter shortened it so the original length
        // lies past the end, the exception is printed and the text set above stays.
        super.setText(text, type);
        try
        {
            setSelection(text.length());
        } catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    // Keeps the existing filters and appends one built from the last max length found
    private void addMaxLengthFilter()
    {
        if (addLengthFilter)
        {
            try
            {
                Integer maxLength = null;
                // One slot longer than the current filters so the new LengthFilter is last; for
                // example, [A, LengthFilter(8)] becomes [A, LengthFilter(8), LengthFilter(8)].
                InputFilter[] filters = new InputFilter[this.getFilters().length + 1];

                int indexTracker = 0;
                for (InputFilter currentFilter : this.getFilters())
                {
                    filters[indexTracker] = currentFilter;
                    if (currentFilter instanceof InputFilter.LengthFilter)
                        maxLength = ((InputFilter.LengthFilter) currentFilter).getMax();
                    indexTracker++;
                }
                // With no LengthFilter found, maxLength is null, unboxing it throws, and the catch
                // keeps the original filters.
                filters[indexTracker] = new InputFilter.LengthFilter(maxLength);
                this.setFilters(filters);
            } catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }


}
