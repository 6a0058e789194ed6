package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.reaction.ChatReactionListingVM;
import com.app.dream11.core.ui.PaginationRecyclerView;

/**
 * Data-binding base of the reaction user listing page (fragment_chat_reaction_user_listing): its list of users and
 * the page state it binds.
 */
public abstract class ChatReactionListingBinding extends ViewDataBinding {
    public final PaginationRecyclerView rvReactions;

    @Bindable
    protected ChatReactionListingVM viewState;

    protected ChatReactionListingBinding(Object bindingComponent, View root, int localFieldCount, PaginationRecyclerView rvReactions) {
        super(bindingComponent, root, localFieldCount);
        this.rvReactions = rvReactions;
    }

    public ChatReactionListingVM getViewState() {
        return viewState;
    }
}
