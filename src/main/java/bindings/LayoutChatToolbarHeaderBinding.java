package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.app.dream11.chat.viewmodels.ChatToolbarVM;

/**
 * Binding of layout/layout_chat_toolbar_header: the one-to-one chat toolbar (BrIds: chatToolbarVM 7).
 */
public class LayoutChatToolbarHeaderBinding extends ViewDataBinding {
    private ChatToolbarVM chatToolbarVM;

    private long mDirtyFlags = -1L;

    public LayoutChatToolbarHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setChatToolbarVM(ChatToolbarVM chatToolbarVM) {
        this.chatToolbarVM = chatToolbarVM;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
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
        if (7 == variableId) {
            setChatToolbarVM((ChatToolbarVM) value);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
