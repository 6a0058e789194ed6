/*
 * Binds the message string of a ChatMessageVM into one text view under a FrameLayout root, using
 * the androidx data binding runtime. setVariable or setVm registers the vm as observable slot 0
 * and sets dirty bit 0x1. A vm notification on field id 0 sets the same bit, and invalidateAll
 * sets 0x2. executeBindings then reads vm.getIMessage().getMessage() and writes it to the view.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.ui.CustomTextView;

public class RequiresOptIn$Level extends RequiresApi {

    /**
     * sIncludes is included layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with all bits set so the binding is pending from construction; invalidateAll in the
     * constructor replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    private final CustomTextView messageText;

    public RequiresOptIn$Level(DataBindingComponent bindingComponent, View root) {
        // mapBindings is told the layout holds 2 views; the private constructor casts slot 0 as
        // the root FrameLayout and slot 1 as the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RequiresOptIn$Level(DataBindingComponent bindingComponent, View root, Object[] object) {
        super(bindingComponent, root, 1);
        ((FrameLayout) object[0]).setTag(null);
        messageText = (CustomTextView) object[1];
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
        if (1 == variableId) {
            setVm((com.app.dream11.chat.viewmodels.ChatMessageVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(com.app.dream11.chat.viewmodels.ChatMessageVM Vm) {
        // Moves the change listener onto the new vm as local field 0, so its later notifications
        // reach onFieldChange.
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
        // Only field id 0 counts as a change; returning true tells the runtime to rebind.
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
            // Taking and clearing the flags under one lock means a change made during this pass
            // sets fresh bits and is bound next time.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmIMessageMessage = null;
        com.app.dream11.chat.viewmodels.ChatMessageVM vm = this.vm;
        com.app.dream11.chat.interfaces.IMessage vmIMessage = null;

        // Example: flags 0x1 after setVm or 0x2 after invalidateAll both pass this mask; with a
        // null vm or a null IMessage the text view gets null.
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
