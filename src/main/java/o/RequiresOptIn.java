/*
 * Binds the message string of a ChatMessageVM into a text view held by the RequiresFeature
 * superclass, with a FrameLayout as root. The vm comes through setVariable or setVm, which
 * registers it as observable slot 0 and sets dirty bit 0x1. invalidateAll sets 0x2, and
 * executeBindings writes vm.getIMessage().getMessage() to the view when either bit is set.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.ui.CustomTextView;

public class RequiresOptIn extends RequiresFeature {

    /**
     * sIncludes is included layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits are set at first, so hasPendingBindings reports true until the first pass; the
     * constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public RequiresOptIn(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RequiresOptIn(DataBindingComponent bindingComponent, View root, Object[] object) {
        // The text view from array slot 1 goes to the superclass, which owns the messageText field
        // used below; 1 is the number of observable slots.
        super(bindingComponent, root, 1
                , (CustomTextView) object[1]);
        ((FrameLayout) object[0]).setTag(null);
        messageText.setTag(null);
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
        // Only variable id 1 maps to the vm; any other id returns false, and a value that is not a
        // ChatMessageVM makes the cast throw.
        if (1 == variableId) {
            setVm((com.app.dream11.chat.viewmodels.ChatMessageVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(com.app.dream11.chat.viewmodels.ChatMessageVM Vm) {
        updateRegistration(0, Vm);
        this.vm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVm(fieldId);
        }
        return false;
    }

    private boolean onChangeVm(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swapping the flags to zero inside the lock keeps a change that lands mid-pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmIMessageMessage = null;
        com.app.dream11.chat.viewmodels.ChatMessageVM vm = this.vm;
        com.app.dream11.chat.interfaces.IMessage vmIMessage = null;

        // Example: the first pass after construction has flags 0x2; with no vm set yet, vmIMessage
        // stays null and the text view receives null.
        if ((dirtyFlags & 0x3L) != 0) {


                if (vm != null) {
                    // read vm.iMessage
                    vmIMessage = vm.getIMessage();
                }


            if (vmIMessage != null) {
                // read vm.iMessage.message
                vmIMessageMessage = vmIMessage.getMessage();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.messageText, vmIMessageMessage);
        }
    }
}
