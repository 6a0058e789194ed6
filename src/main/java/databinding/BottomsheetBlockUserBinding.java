/*
 * Wires a BlockUserInteractor into four text views found by mapBindings. setVariable stores the
 * model and marks the binding dirty, requestRebind schedules executeBindings, and executeBindings
 * reads the model and clears the flag together under the lock before it fills the title and sets
 * both click listeners. Nothing is observed, so the title changes only when a model is set again
 * or invalidateAll is called.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.R;
import com.garmeza.design.textview.D11TextView;

import o.BlockUserInteractor;

/**
 * Binding of layout/bottomsheet_block_user, the block-user sheet: the BlockUserInteractor it is
 * given under 4 (blockUserVm) names the user in the title; its confirm button blocks, cancel
 * closes the sheet.
 */
public class BottomsheetBlockUserBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array mapBindings returns. Slot 0 is the root, so four
     * views need the size of 5 passed below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.blockUserTitle, 1);
        sViewsWithIds.put(R.id.blockUserMessage, 2);
        sViewsWithIds.put(R.id.blockUserConfirm, 3);
        sViewsWithIds.put(R.id.blockUserCancel, 4);
    }

    public final D11TextView title;
    public final D11TextView message;
    public final D11TextView confirm;
    public final D11TextView cancel;
    private BlockUserInteractor blockUserVm;
    private boolean dirty;

    public BottomsheetBlockUserBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private BottomsheetBlockUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.title = (D11TextView) bindings[1];
        this.message = (D11TextView) bindings[2];
        this.confirm = (D11TextView) bindings[3];
        this.cancel = (D11TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass binds even before a model is set, which leaves
        // the title empty and both buttons without listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only variable id 4 is handled. Returning false tells the caller that any other id does
        // not belong to this layout.
        if (variableId != 4) {
            return false;
        }
        blockUserVm = (BlockUserInteractor) value;
        invalidateAll();
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        BlockUserInteractor vm;
        // Reading the model and clearing the flag in one locked step means a setVariable that
        // lands after this point sets dirty again and gets its own rebind.
        synchronized (this) {
            vm = blockUserVm;
            dirty = false;
        }
        title.setText(vm != null ? getRoot().getContext().getString(R.string.block_user_title, vm.getTeamName()) : null);
        // Each lambda captures vm, the model as it was at bind time. A later setVariable changes
        // what a tap calls only after the next pass.
        confirm.setOnClickListener(vm != null ? v -> vm.onConfirmClicked() : null);
        cancel.setOnClickListener(vm != null ? v -> vm.onCancelClicked() : null);
    }
}
