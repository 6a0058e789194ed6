/*
 * Shows or hides the shimmer placeholder's root view from one nullable Boolean. setLoading and
 * invalidateAll set bits in a shared dirty mask under the object lock and request a rebind.
 * executeBindings later takes and clears that mask and applies the visibility.
 */
package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/layout_dynamic_contest_card_shell_loader: a shimmer placeholder of the dynamic contest card,
 * shown while its data loads.
 */
public class ContestCardShellLoaderBinding extends ViewDataBinding {
    private Boolean loading;

    private long mDirtyFlags = -1L;

    public ContestCardShellLoaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Bit 0x1 comes from setLoading and bit 0x2 from invalidateAll, so either one reapplies
        // visibility. A null or false loading value hides the root as GONE.
        if ((dirtyFlags & 0x3L) != 0L) {
            getRoot().setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone marks a full rebind, and the constructor calls this, so the first bind
            // always sets visibility.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (34 == variableId) {
            setLoading((Boolean) value);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
