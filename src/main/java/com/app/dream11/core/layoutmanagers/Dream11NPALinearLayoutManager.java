/*
 * LinearLayoutManager, buildable from code or from XML attributes, that always reports no support
 * for predictive item animations, so RecyclerView skips the pre-layout pass those animations need;
 * both constructors pass their arguments straight to the parent.
 */
package com.app.dream11.core.layoutmanagers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class Dream11NPALinearLayoutManager extends LinearLayoutManager {
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    public Dream11NPALinearLayoutManager(Context context) {
        super(context);
    }

    public Dream11NPALinearLayoutManager(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }
}
