/*
 * Shows or hides the find-contacts row from the view model's observable flag. setVariable stores
 * the model and requests a rebind, and executeBindings subscribes to the flag. Each change of the
 * flag marks the binding dirty again so the row is rebound.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.app.dream11.BR;
import com.app.dream11.R;
import com.app.dream11.chat.chatlist.ChatListSuggestedPeopleVM;

/**
 * Binding of layout/adapter_chat_list_suggested_people (ChatListFragment's chat_list_suggested_people
 * row): the offer to find friends from contacts shows while the view model's shouldShowFindContacts is set.
 */
public class AdapterChatListSuggestedPeopleBinding extends shared.ChatListSuggestedPeopleBinding {
    private final View findContacts;
    private boolean dirty = true;

    public AdapterChatListSuggestedPeopleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        findContacts = root.findViewById(R.id.findContacts);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        // Registers the flag as local field 0, dropping the earlier registration when the model
        // changes or is null, so the flag's changes reach onFieldChange.
        updateRegistration(0, viewModel == null ? null : viewModel.getShouldShowFindContacts());
        boolean shown = viewModel != null && viewModel.getShouldShowFindContacts().get();
        // GONE rather than INVISIBLE, so with no model or a false flag the row takes no space.
        findContacts.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != BR.vm) return false;
        viewModel = (ChatListSuggestedPeopleVM) value;
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 is registered, so any change here is the flag; returning true asks for a
        // rebind.
        dirty = true;
        return true;
    }
}
