/*
 * Binds a BaseChatWindowVM to the image shown when the chat window is empty. In mDirtyFlags, bit 1
 * marks a new or changed view model and bit 2 a full invalidation. executeBindings reads and
 * clears them under the lock, then sets the image resource from the view model whenever either bit
 * is set.
 */
package o;

import common.BindingUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.BaseChatWindowVM;

public class ChatWindowBinding
        extends BaseChatWindowBinding {
    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = null;
    private long mDirtyFlags = -1L;
    private final ImageView imageView;

    public ChatWindowBinding(DataBindingComponent bindingComponent, View root) {
        // Two views are mapped: index 0 is the root linear layout and index 1 the empty-state
        // image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }

    private ChatWindowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the view model, which setViewModel registers as field 0.
        super(bindingComponent, root, 1);
        ((LinearLayout) bindings[0]).setTag(null);
        imageView = (ImageView) bindings[1];
        imageView.setTag(null);
        setRootTag(root);
        // Runs a first full pass so the image is bound even before a view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 53 is accepted; other ids return false.
        if (53 == variableId) {
            setViewModel((BaseChatWindowVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(BaseChatWindowVM viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel(fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(int fieldId) {
        // Only a change with field id 0 forces a rebind; other property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        int emptyStateResourceId = 0;
        BaseChatWindowVM viewModel = this.viewModel;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Keeps bits 1 and 2; either one rebinds the image.
        dirtyFlags = dirtyFlags & 3;
        if (dirtyFlags != 0L) {
            if (viewModel != null) {
                emptyStateResourceId = viewModel.getEmptyStateResourceId();
            }
        }
        if (dirtyFlags != 0) {
            // With a null view model the resource id stays 0.
            BindingUtils.bindImageResource(imageView, emptyStateResourceId);
        }
    }
}
