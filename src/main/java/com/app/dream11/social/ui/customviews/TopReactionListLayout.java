/*
 * Horizontal row of small reaction icons whose views are rebuilt from a list of reaction models.
 * setTopReactionList stores the list and rebuilds the child views, or clears the row and hides it
 * when the list is null. addReactions turns each model into a 24dp square ReactionView with a
 * background and 4dp padding. It pulls every icon after the first 8dp back over its neighbour, so
 * the icons overlap.
 */
package com.app.dream11.social.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.app.dream11.reaction.views.ReactionView;

import in.picksgame.R;

import java.util.List;

import o.DimensionUtils;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import o.ReactionModel;

public final class TopReactionListLayout extends LinearLayout {
    private List<ReactionModel> topReactionList;

    /**
     * When the list is non-null, addReactions runs twice. Each run starts with removeAllViews, so
     * the children still end up matching the list one view per model.
     */
    public final void setTopReactionList(List<ReactionModel> list) {
        this.topReactionList = list;
        Unit reactionListHolder = null;

        if (list != null) {
            addReactions(list);
        }
        List<ReactionModel> list1 = topReactionList;
        if (list1 != null) {
            addReactions(list1);
            reactionListHolder = Unit.INSTANCE;
        }
        // No list at all: clear and hide the layout
        if (reactionListHolder == null) {
            removeAllViews();
            setVisibility(View.GONE);
        }
    }

    public TopReactionListLayout(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * This constructor throws if the attribute set is null.
     */
    public TopReactionListLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attr");
    }

    /**
     * Sizes are converted from dp once, before the loop, and every icon reuses them.
     */
    private final void addReactions(List<ReactionModel> reactionItems) {
        removeAllViews();
        int dimensionPixelSize = (int) DimensionUtils.dpToPx(getContext(), 24.0f);
        int dimensionPixelSize2 = (int) DimensionUtils.dpToPx(getContext(), 4.0f);
        int dimensionPixelSize3 = (int) DimensionUtils.dpToPx(getContext(), 8.0f);
        int index = 0;
        for (Object obj : reactionItems) {
            int index2 = index + 1;
            // The counter can only go negative after it wraps past Integer.MAX_VALUE, and in that
            // case this call throws.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ReactionModel topReactionItem = (ReactionModel) obj;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            ReactionView reactionView = new ReactionView(context, topReactionItem);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dimensionPixelSize, dimensionPixelSize);
            reactionView.setLayoutParams(layoutParams);
            reactionView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.drawable_top_reaction_background));
            reactionView.setPadding(dimensionPixelSize2, dimensionPixelSize2, dimensionPixelSize2, dimensionPixelSize2);
            // Every reaction after the first overlaps the previous one
            if (index > 0) {
                // Three reactions take up 24 + (24 − 8) + (24 − 8) = 56dp, compared with 72dp if
                // they did not overlap.
                layoutParams.setMarginStart(0 - dimensionPixelSize3);
            }
            addView(reactionView);
            index = index2;
        }
    }

}
