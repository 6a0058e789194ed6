package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.app.dream11.chat.reaction.ChatReactionListingVM;
import com.app.dream11.core.ui.PaginationRecyclerView;

import o.ChatReactionListingBinding;

/**
 * Binding of layout/fragment_chat_reaction_user_listing (the reaction user listing page): the paged list of users in
 * slot 1 and the page state as its viewState variable (id 92). The list itself is filled by the page, so there is
 * nothing to rebind.
 */
public class FragmentChatReactionUserListingBinding extends ChatReactionListingBinding {
    public FragmentChatReactionUserListingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private FragmentChatReactionUserListingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (PaginationRecyclerView) bindings[1]);
        root.setTag(null);
        rvReactions.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 92) {
            return false;
        }
        viewState = (ChatReactionListingVM) value;
        notifyPropertyChanged(92);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
