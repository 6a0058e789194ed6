/*
 * Tab layout that applies one font to the text of each tab as the tab is added. The constructors
 * resolve typefaceName from the attributes, using a default string resource when it is absent or
 * the literal "null", and load the Typeface once from FontCache. The addTab override then reaches
 * into the newly added tab's view and sets that Typeface on its TextView children.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import common.FontCache;
import common.ResourceIds;

public class CustomTabLayout extends TabLayout {

    private Typeface typeface;
    String typefaceName;

    /**
     * Reads no attributes, so the Typeface is loaded with typefaceName null.
     */
    public CustomTabLayout(Context context) {
        super(context);
        loadTypeface();
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.styleable.CustomTabLayout);
        typefaceName = a.getString(1);
        if (typefaceName == null || typefaceName.equalsIgnoreCase("null")) {
            typefaceName = context.getString(2131886102);
        }
        a.recycle();
        loadTypeface();
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.styleable.CustomTabLayout);
        typefaceName = a.getString(1);
        if (typefaceName == null || typefaceName.equalsIgnoreCase("null")) {
            typefaceName = context.getString(2131886102);
        }
        a.recycle();
        loadTypeface();
    }


    /**
     * Has to run before any tab is added, because addTab reads the stored typeface.
     */
    private void loadTypeface() {
        typeface = FontCache.getTypeface(getContext(), typefaceName);
    }

    @Override
    public void addTab(TabLayout.Tab tab) {
        super.addTab(tab);
        // The first child is treated as the container whose children are the tab views, indexed by
        // tab position.
        ViewGroup mainView = (ViewGroup) getChildAt(0);
        ViewGroup tabView = (ViewGroup) mainView.getChildAt(tab.getPosition());
        int tabChildCount = tabView.getChildCount();
        // Only direct children are checked; a TextView nested deeper in the tab view is left
        // unchanged.
        for (int i = 0; i < tabChildCount; i++) {
            View tabViewChild = tabView.getChildAt(i);
            if (tabViewChild instanceof TextView) {
                ((TextView) tabViewChild).setTypeface(typeface, Typeface.NORMAL);
            }
        }
    }
}
