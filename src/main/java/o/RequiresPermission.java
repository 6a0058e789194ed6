/*
 * Binds a nullable Long date into a text view under a FrameLayout root by passing it to
 * CustomTextView.setDateHeader. setVariable with id 53 or setDate stores the value and sets dirty
 * bit 0x1, and invalidateAll sets 0x2. executeBindings calls setDateHeader when either bit was
 * set.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.CustomTextView;

public class RequiresPermission extends ChatDateHeaderBinding {

    /**
     * sIncludes is included layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final CustomTextView dateText;
    private long mDirtyFlags = -1L;

    public RequiresPermission(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RequiresPermission(DataBindingComponent bindingComponent, View root, Object[] object) {
        // No observable slots: the date is a plain Long, so onFieldChange has nothing to route and
        // always returns false.
        super(bindingComponent, root, 0
        );
        ((FrameLayout) object[0]).setTag(null);
        dateText = (CustomTextView) object[1];
        dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 53 is accepted; null passes the cast and is stored, while a non-Long value
        // throws ClassCastException.
        if (53 == variableId) {
            setDate((java.lang.Long) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDate(java.lang.Long date) {
        this.date = date;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Cleared inside the lock so a setDate arriving during the pass sets a new bit for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.Long date = this.date;
        // Example: setDate(null) leaves flags 0x1, so setDateHeader is still called, with null.
        if ((dirtyFlags & 0x3L) != 0) {

            CustomTextView.setDateHeader(this.dateText, date);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
