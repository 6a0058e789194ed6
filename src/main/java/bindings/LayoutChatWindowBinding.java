/*
 * Keeps a chat window view model and the message list view of its layout. Setting the model stores
 * it, marks the binding dirty and requests a rebind, but executeBindings writes nothing to any
 * view, so a new model changes no view here.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.app.dream11.chat.viewmodels.BaseChatWindowVM;

/**
 * Binding of layout/layout_chat_window: the message list of a chat window
 * (BrIds: chatWindowVM 8).
 */
public class LayoutChatWindowBinding extends ViewDataBinding {
    /** The chat window's message list. */
    public final androidx.recyclerview.widget.RecyclerView chatMessageList;
    private BaseChatWindowVM baseChatWindowVM;

    private long mDirtyFlags = -1L;

    public LayoutChatWindowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The list is looked up by id at construction instead of through mapBindings. findViewById
        // returns null if the layout has no view with that id.
        chatMessageList = root.findViewById(com.app.dream11.R.id.chatMessageList);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setBaseChatWindowVM(BaseChatWindowVM baseChatWindowVM) {
        this.baseChatWindowVM = baseChatWindowVM;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces id 8 to the callbacks registered on this binding, then schedules the rebind.
        notifyPropertyChanged(8);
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
        // Only id 8 is taken. Other ids return false and leave the model unchanged.
        if (8 == variableId) {
            setBaseChatWindowVM((BaseChatWindowVM) value);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
