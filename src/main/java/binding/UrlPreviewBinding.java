package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.app.dream11.chat.viewmodels.UrlPreviewVM;

/**
 * Binding of layout/layout_url_preview_chat_message_other: the link preview inside another user's chat
 * message (BrIds: urlPreviewVM 90).
 */
public class UrlPreviewBinding extends ViewDataBinding {
    private UrlPreviewVM urlPreviewVm;

    private long mDirtyFlags = -1L;

    public UrlPreviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setUrlPreviewVm(UrlPreviewVM urlPreviewVm) {
        this.urlPreviewVm = urlPreviewVm;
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
            setUrlPreviewVm((UrlPreviewVM) value);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
