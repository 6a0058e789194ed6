/*
 * Observable item state for one reaction: the reaction held in an ObservableField, a self-reaction
 * flag, and the listener exposed for binding.
 */
package com.app.dream11.chat.reaction;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import kotlin.jvm.internal.Intrinsics;
import o.ReactionModel;

public final class ChatReactionItemVM extends BaseObservable {
    private final IReactionListener handler;
    private final ObservableBoolean isSelfReaction;
    private final ObservableField<ReactionModel> reaction;

    public ChatReactionItemVM(final ReactionModel reaction, final IReactionListener iReactionListener) {
        Intrinsics.checkNotNullParameter(reaction, "reaction");
        // Unlike the reaction, the listener has no null check and may be null.
        this.handler = iReactionListener;
        // Starts false and nothing in this class sets it, so callers change it through the
        // returned ObservableBoolean.
        this.isSelfReaction = new ObservableBoolean(false);
        this.reaction = new ObservableField<>(reaction);
    }

    public final IReactionListener getHandler() {
        return this.handler;
    }

    public final ObservableBoolean isSelfReaction() {
        return this.isSelfReaction;
    }

    public final ObservableField<ReactionModel> getReaction() {
        return this.reaction;
    }
}
