/*
 * Reaction icon view. It scales the reaction's icon to fill its bounds with FIT_XY, raises it by
 * the 3dp core dimension, and on each click passes the reaction to the supplied block and then
 * plays haptic feedback.
 */
package com.app.dream11.chat.reaction;

import android.content.Context;
import android.widget.ImageView;

import com.app.dream11.R;
import com.app.dream11.reaction.views.ReactionView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o.ReactionModel;

public final class ChatReactionView extends ReactionView {
    private final Function1<ReactionModel, Unit> block;

    public ChatReactionView(final Context context, final ReactionModel reaction,
                            final Function1<? super ReactionModel, Unit> block) {
        super(context, reaction);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(reaction, "reaction");
        Intrinsics.checkNotNullParameter(block, "block");
        // A function that accepts any supertype of ReactionModel can be stored as one taking
        // ReactionModel, because only ReactionModel values are passed to it.
        this.block = (Function1<ReactionModel, Unit>) block;
        setScaleType(ImageView.ScaleType.FIT_XY);
        setElevation(getResources().getDimensionPixelSize(R.dimen.core_dimen_3dp));
        setImageResource(reaction.getIconResId());
        setOnClickListener(view -> {
            Intrinsics.checkNotNullParameter(ChatReactionView.this, "this$0");
            Intrinsics.checkNotNullParameter(reaction, "$reaction");
            this.block.invoke(reaction);
            // Runs after the block, so no feedback plays if the block throws.
            view.performHapticFeedback(1, 2);
        });
    }

    public final Function1<ReactionModel, Unit> getBlock() {
        return this.block;
    }
}
