package com.app.dream11.chat.reaction;

import android.content.Context;
import android.widget.ImageView;

import com.app.dream11.R;
import com.app.dream11.reaction.views.ReactionView;

import kotlin.jvm.internal.Intrinsics;
import o.ReactionCallback;
import o.ReactionModel;
import o.ReactionResult;

/**
 * Reaction icon view that passes its reaction to the supplied callback when tapped.
 */
public final class ChatReactionView extends ReactionView {
    private final ReactionCallback<ReactionModel, ReactionResult> block;

    public ChatReactionView(final Context context, final ReactionModel reaction,
                            final ReactionCallback<? super ReactionModel, ReactionResult> block) {
        super(context, reaction);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(reaction, "reaction");
        Intrinsics.checkNotNullParameter(block, "block");
        // The cast narrows the callback's wildcard type; it only ever receives ReactionModel
        // values, so the stored type matches.
        this.block = (ReactionCallback<ReactionModel, ReactionResult>) block;
        // FIT_XY stretches the icon to fill the view bounds without keeping its aspect ratio.
        setScaleType(ImageView.ScaleType.FIT_XY);
        setElevation(getResources().getDimensionPixelSize(R.dimen.core_dimen_3dp));
        setImageResource(reaction.getIconResId());
        // A tap runs the callback first and gives haptic feedback afterwards.
        setOnClickListener(view -> {
            Intrinsics.checkNotNullParameter(ChatReactionView.this, "this$0");
            Intrinsics.checkNotNullParameter(reaction, "$reaction");
            this.block.invoke(reaction);
            view.performHapticFeedback(1, 2);
        });
    }

    public final ReactionCallback<ReactionModel, ReactionResult> getBlock() {
        return this.block;
    }
}
