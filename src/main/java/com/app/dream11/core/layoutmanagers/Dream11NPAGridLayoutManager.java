/*
 * GridLayoutManager for XML inflation whose supportsPredictiveItemAnimations always returns false,
 * so RecyclerView skips the pre-layout pass used for predictive item animations.
 */
package com.app.dream11.core.layoutmanagers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class Dream11NPAGridLayoutManager extends GridLayoutManager {
    public Dream11NPAGridLayoutManager(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
