/*
 * Wires the chat list's empty-state buttons to the view model. setVariable stores the model under
 * BR.vm and marks the binding dirty. The next executeBindings then installs click listeners that
 * call into that model.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.app.dream11.BR;
import com.app.dream11.R;
import com.app.dream11.chat.viewmodels.ChatEmptyStateVM;

/**
 * Binding of layout/adapter_chat_list_empty_state (the chat list's empty state, ChatListFragment's
 * chat_empty_state_layout): its two buttons create a group and start a direct message through the
 * empty state's view model (BR.vm).
 */
public class AdapterChatListEmptyStateBinding extends o.RequiresPermission$Write {
    /**
     * Starts true so the first frame binds; executeBindings clears it and invalidateAll sets it
     * again.
     */
    private boolean dirty = true;

    public AdapterChatListEmptyStateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.pagerAnimationView), (ConstraintLayout) root,
                root.findViewById(R.id.firstView), root.findViewById(R.id.secondView));
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
        // The listeners capture this local copy, so a new model from setVariable only reaches the
        // buttons through the rebind that setVariable requests. With no model, both buttons lose
        // their listeners.
        ChatEmptyStateVM vm = this.vm;
        dirty = false;
        firstView.setOnClickListener(vm == null ? null : v -> vm.onCreateGroupClicked());
        secondView.setOnClickListener(vm == null ? null : v -> vm.onStartDMClicked());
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
        vm = (ChatEmptyStateVM) value;
        invalidateAll();
        return true;
    }

    /**
     * No observable field is ever registered, so no field change asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
