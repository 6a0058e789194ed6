/*
 * Data-binding glue that pushes a GifPlayerVM's values into a GIF media view and a label text
 * view. Changes are recorded as bits in mDirtyFlags: 1 for the label-visibility field, 2 for the
 * media-enabled field, 4 for a new view model and 8 for a full invalidation, and each setter then
 * requests a rebind. executeBindings later takes and clears the flags under the lock and
 * re-registers the two observable fields. It then calls only the ChatBindingAdapters methods whose
 * inputs the set bits touch.
 */
package common;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.gif.IGifMediaListener;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.Dream11GPHMediaView;

import o.ChatBindingAdapters;
import o.GifPlayerVM;

public class GifPlayerBindingImpl extends GifPlayerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final CustomTextView mboundView2;
    private long mDirtyFlags = -1;

    public GifPlayerBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // Maps three views from the layout: index 0 is the root FrameLayout, 1 the media view and
        // 2 the label.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private GifPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves the two observable-field slots, ids 0 and 1, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 2, (Dream11GPHMediaView) bindings[1]);
        this.gifMediaView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView2 = (CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 8 alone makes every binding group run on the next pass.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 22, the view model, is accepted; any other id is reported as unhandled.
        if (22 != variableId) {
            return false;
        }
        setViewModel((GifPlayerVM) variable);
        return true;
    }

    @Override
    public void setViewModel(GifPlayerVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the label-visibility field and 1 is the media-enabled field, matching
        // the ids passed to updateRegistration.
        if (localFieldId == 0) {
            return onChangeLabelVisible(fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeMediaEnabled(fieldId);
    }

    private boolean onChangeLabelVisible(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeMediaEnabled(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags together means that changes made during this pass set
            // fresh bits for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GifPlayerVM viewModel = this.mViewModel;
        boolean mediaEnabled = false;
        String mediaId;
        IGifMediaListener mediaListener;
        Boolean labelVisible;
        int mediaSize;
        IMessageViewTouchListener touchListener;
        // Mask 12 covers a new or invalidated view model, 13 adds the label field and 14 adds the
        // enabled field; a label change alone sets bit 1, so only the setVisible step runs.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 12) != 0 && viewModel != null) {
                mediaId = viewModel.getMediaId();
                mediaListener = viewModel.getMediaListener();
                mediaSize = viewModel.getMediaSize();
                touchListener = viewModel.getTouchListener();
            } else {
                mediaId = null;
                mediaListener = null;
                touchListener = null;
                mediaSize = 0;
            }
            if ((dirtyFlags & 13) != 0) {
                ObservableField labelVisibleField = viewModel != null ? viewModel.getLabelVisible() : null;
                // Re-subscribing here moves the listener to the current model's field, so later
                // changes to it reach onFieldChange.
                updateRegistration(0, labelVisibleField);
                labelVisible = labelVisibleField != null ? (Boolean) labelVisibleField.get() : null;
            } else {
                labelVisible = null;
            }
            if ((dirtyFlags & 14) != 0) {
                ObservableField mediaEnabledField = viewModel != null ? viewModel.getMediaEnabled() : null;
                updateRegistration(1, mediaEnabledField);
                // A null field or a null value unboxes to false.
                mediaEnabled = ViewDataBinding.safeUnbox(mediaEnabledField != null ? (Boolean) mediaEnabledField.get() : null);
            }
        } else {
            mediaId = null;
            mediaListener = null;
            labelVisible = null;
            touchListener = null;
            mediaSize = 0;
        }
        if ((dirtyFlags & 12) != 0) {
            ChatBindingAdapters.setMediaSize(this.gifMediaView, mediaSize);
            ChatBindingAdapters.setTouchListener(this.gifMediaView, touchListener);
            ChatBindingAdapters.loadMedia(this.gifMediaView, mediaId, null, mediaListener);
        }
        if ((dirtyFlags & 14) != 0) {
            ChatBindingAdapters.setMediaEnabled(this.gifMediaView, mediaEnabled);
        }
        if ((dirtyFlags & 13) != 0) {
            ChatBindingAdapters.setVisible(this.mboundView2, labelVisible);
        }
    }
}
