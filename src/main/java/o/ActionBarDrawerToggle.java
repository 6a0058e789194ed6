/*
 * Binds a layout that has no variables or observed fields: the constructor maps nine views, passes
 * seven of them to ActionBarDrawerToggleBase, clears the root's tag and queues one pass.
 * executeBindings only clears the dirty flag because there is nothing to write.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garmeza.design.textview.D11TextView;

public class ActionBarDrawerToggle extends ActionBarDrawerToggleBase {

    private long mDirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // View ids without binding expressions, mapped to their slot in the bindings array
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362317, 1);
        sViewsWithIds.put(2131364047, 2);
        sViewsWithIds.put(2131362838, 3);
        sViewsWithIds.put(2131362711, 4);
        sViewsWithIds.put(2131364035, 5);
        sViewsWithIds.put(2131362551, 6);
        sViewsWithIds.put(2131364043, 7);
        sViewsWithIds.put(2131364040, 8);
    }

    public ActionBarDrawerToggle(DataBindingComponent bindingComponent, View view) {
        // Slot 0 is the root CoordinatorLayout; slots 1 to 8 come from sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }
    private ActionBarDrawerToggle(DataBindingComponent bindingComponent, View view, Object[] views) {
        // 0 observable-field slots, as nothing here calls updateRegistration.
        super(bindingComponent, view, 0, (ImageView) views[1], (D11TextView) views[4], (AppCompatImageView) views[3], (D11TextView) views[5], (D11TextView) views[8], (D11TextView) views[7], (D11TextView) views[2]);
        ((CoordinatorLayout) views[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, since one pass does all the work there is.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag makes hasPendingBindings report false after the first pass.
            this.mDirtyFlags = 0;
        }
    }
}
