/*
 * Binds one variable, the retry click listener (id 59), to the root view. setRetryClickListener
 * sets dirty bit 0x1 and requests a rebind. executeBindings takes and clears the flags under the
 * lock, then sets the root's listener when bit 0x1 or the invalidate-all bit 0x2 is set.
 */
package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/layout_chat_window_error_state: the error state of a chat window or list; a tap on it
 * runs the retry listener.
 */
public class LayoutChatWindowErrorStateBinding extends ViewDataBinding {
    private View.OnClickListener retryClickListener;

    /**
     * Starts at -1, with all bits set; the constructor's invalidateAll then replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    public LayoutChatWindowErrorStateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setRetryClickListener(View.OnClickListener retryClickListener) {
        this.retryClickListener = retryClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            getRoot().setOnClickListener(retryClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, which drops bit 0x1; bit 0x2 still passes the 0x3
            // test, so the listener is applied again.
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
        // Any other id returns false, which tells the caller that the variable does not belong to
        // this layout.
        if (59 == variableId) {
            setRetryClickListener((View.OnClickListener) value);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
