/*
 * Fills the exit sheet from one ExitOrBlockUserVM: the description text plus three click listeners
 * whose lambdas call the model's function getters. A single dirty flag stands for all views, so
 * setVariable and invalidateAll set it and request a rebind, and executeBindings clears it while
 * taking a snapshot of the model. The model is not observed, so its later changes show only after
 * another setVariable or invalidateAll.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.R;
import com.app.dream11.chat.viewmodels.ExitOrBlockUserVM;
import com.garmeza.design.textview.D11TextView;

/**
 * Binding of layout/bottom_sheet_exit_block_user, the group exit sheet: the ExitOrBlockUserVM it is given
 * under 92 (vm) says who added the user; its exit, exit-and-block and cancel texts run the model's clicks.
 */
public class BottomSheetExitBlockUserBinding extends ViewDataBinding {
    /**
     * Maps the four view ids to binding slots 1 to 4; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.exitBlockUserDescription, 1);
        sViewsWithIds.put(R.id.exitBlockUserExit, 2);
        sViewsWithIds.put(R.id.exitBlockUserExitAndBlock, 3);
        sViewsWithIds.put(R.id.exitBlockUserCancel, 4);
    }

    public final D11TextView description;
    public final D11TextView exit;
    public final D11TextView exitAndBlock;
    public final D11TextView cancel;
    private ExitOrBlockUserVM vm;
    private boolean dirty;

    public BottomSheetExitBlockUserBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots, the root plus the four id-mapped text views, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private BottomSheetExitBlockUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange never sees a change.
        super(bindingComponent, root, 0);
        this.description = (D11TextView) bindings[1];
        this.exit = (D11TextView) bindings[2];
        this.exitAndBlock = (D11TextView) bindings[3];
        this.cancel = (D11TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The first pass binds a null model: an empty description and no listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Ids other than 92 return false and leave the model as it was.
        if (variableId != 92) {
            return false;
        }
        vm = (ExitOrBlockUserVM) value;
        // Even a null or unchanged model triggers a full rebind.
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
        ExitOrBlockUserVM model;
        synchronized (this) {
            // The snapshot and the cleared flag are taken under the same lock, so a setVariable
            // that comes after marks a new pass.
            model = vm;
            dirty = false;
        }
        // A null model clears the description and removes all three listeners below.
        description.setText(model != null ? model.getDescription() : null);
        // Each lambda captures this pass's model and looks up its click function at tap time, not
        // at bind time.
        exit.setOnClickListener(model != null ? v -> model.getExitClicked().invoke() : null);
        exitAndBlock.setOnClickListener(model != null ? v -> model.getExitAndBlockClicked().invoke() : null);
        cancel.setOnClickListener(model != null ? v -> model.getCancelClicked().invoke() : null);
    }
}
