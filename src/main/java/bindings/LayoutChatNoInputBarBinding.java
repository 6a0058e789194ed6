/*
 * Keeps a view model for a layout that binds no view to it. Setting the model only marks the
 * binding dirty and requests a rebind, and executeBindings just clears the flags.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;

/**
 * Binding of layout/layout_chat_no_input_bar: the bar shown instead of the chat input bar when the
 * user cannot send (BrIds: inputbarVM 33).
 */
public class LayoutChatNoInputBarBinding extends ViewDataBinding {
    private ChatWindowInputBarVM chatInputbarVM;

    /**
     * -1 marks every bit pending. invalidateAll sets 2 and the setter adds 1, and
     * hasPendingBindings stays true while any bit remains.
     */
    private long mDirtyFlags = -1L;

    public LayoutChatNoInputBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // No child views are mapped, so only the root's tag is cleared before setRootTag links the
        // root to this binding.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setChatInputbarVM(ChatWindowInputBarVM chatInputbarVM) {
        this.chatInputbarVM = chatInputbarVM;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only id 33 is accepted. Any other id returns false, which tells the caller the variable
        // does not belong to this layout.
        if (33 == variableId) {
            setChatInputbarVM((ChatWindowInputBarVM) value);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
