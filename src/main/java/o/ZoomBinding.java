/*
 * Binds a layout holding a ZoomView, a LinearLayout and a progress bar whose visibility follows
 * the loading field of a PdfViewModelState. Bit 1 marks a loading-field change, bit 2 a new or
 * changed state, and bit 4 a full refresh. executeBindings handles all three alike: it
 * re-registers the current loading field and pushes its value to the progress bar.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.pdfviewer.ZoomView;

public class ZoomBinding extends ZoomBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 2 and 3 are found by view id, so only the root and the progress bar have their
        // tags cleared below.
        sparseIntArray.put(2131363396, 2);
        sViewsWithIds.put(2131363395, 3);
    }

    public ZoomBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ZoomBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 2, (LinearLayout) bindings[3], (ZoomView) bindings[2], (ProgressBar) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        if (63 != variableId) {
            handled = false;
        } else {
            setViewModelState((PdfViewModelState) value);
        }
        return handled;
    }

    public void setViewModelState(PdfViewModelState pdfViewModelState) {
        // Registering the state as local field 1 routes its property changes to onFieldChange. A
        // different state, or null, replaces the previous registration.
        updateRegistration(1, pdfViewModelState);
        this.viewModelState = pdfViewModelState;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the loading field and 1 is the state. Returning true lets
        // ViewDataBinding schedule a rebind.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeViewModelState(fieldId);
        }
        return onChangeProgressVisible(fieldId);
    }

    private boolean onChangeProgressVisible(int fieldId) {
        // Only fieldId 0 counts. Any other property id leaves the flags unchanged and returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        Boolean progressVisible;
        synchronized (this) {
            // Read and cleared under the lock, so a change that arrives mid-pass sets a fresh bit
            // for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PdfViewModelState pdfViewModelState = this.viewModelState;
        ObservableField<Boolean> observableField = null;
        // Mask 7 covers every bit. Example: the loading field flips, onFieldChange(0, field, 0)
        // sets bit 1, and 1 & 7 = 1 makes this pass read the field again and update the bar.
        if ((dirtyFlags & 7) != 0) {
            if (pdfViewModelState != null) {
                observableField = pdfViewModelState.loadingField();
            }
            // Registration is redone every pass so that observation follows the current state's
            // loading field. With no state, null is registered and the old field is dropped.
            updateRegistration(0, observableField);
            progressVisible = observableField != null ? observableField.get() : null;
        } else {
            progressVisible = null;
        }
        if ((dirtyFlags & 7) != 0) {
            ViewBindingAdapters.setVisible(this.progressBar, progressVisible);
        }
    }
}
