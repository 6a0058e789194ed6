/*
 * Binds a root layout to two variables: a visibility flag and a click listener. Each setter sets a
 * bit in dirtyFlags and requests a rebind. executeBindings then takes and clears those bits under
 * the lock and applies only the view updates they call for. Clicks go through one fixed callback
 * that forwards to whatever listener is current at click time, so replacing the listener needs no
 * view work.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GroupActionBinding extends LayoutChatListContactSyncBandBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener callback;
    /**
     * Bit 0x1 marks visibility, 0x2 the listener and 0x4 a full rebind. The starting value of -1
     * is replaced by 4 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(2131363098, 1);
        sViewsWithIds.put(2131363082, 2);
    }

    public GroupActionBinding(final DataBindingComponent bindingComponent, final View root) {
        // The layout has 3 bound views: the root at index 0, plus the two id-mapped views at
        // indices 1 and 2, which this class does not keep.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private GroupActionBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The callback reports source id 1 back to onClick.
        callback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setVisible((Boolean) variable);
        } else if (56 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVisible(Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean visible = this.visible;

        // The callback never changes after construction, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(callback);
        }
        // Mask 0x5 covers a visibility change or a full rebind. Right after construction
        // dirtyFlags is 4, so the root gets both the callback and its visibility.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapters.setVisible(this.rootLayout, visible);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The listener is read when the click happens; if it is null, the click is dropped.
        final View.OnClickListener listener = GroupActionBinding.this.listener;
        final boolean androidxDatabindingViewDataBindingSafeUnboxListener = (listener != null ? true : false);
        if (androidxDatabindingViewDataBindingSafeUnboxListener) {
            listener.onClick(callbackArg_0);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
