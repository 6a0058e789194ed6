package app;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.app.dream11.chat.viewmodels.UrlPreviewVM;

/**
 * Binding of layout/layout_url_preview_chat_message_self: the link preview inside an own chat message
 * (BrIds: urlPreviewVM 90).
 */
public class LayoutUrlPreviewChatMessageSelfBinding extends ViewDataBinding {
    private UrlPreviewVM urlPreviewVM;

    private long mDirtyFlags = -1L;

    public LayoutUrlPreviewChatMessageSelfBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setUrlPreviewVM(UrlPreviewVM urlPreviewVM) {
        this.urlPreviewVM = urlPreviewVM;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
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
        if (90 == variableId) {
            setUrlPreviewVM((UrlPreviewVM) value);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
