/*
 * Binds a reply preview: the view model goes to the included reply-parent binding and the cancel
 * listener to the cancel view. Each setter ORs its dirty bit (0x1 for the view model, 0x2 for the
 * listener) and requests a rebind. Bit 0x4 means invalidate all, so executeBindings tests 0x5 and
 * 0x6. The included binding is also covered by invalidateAll, hasPendingBindings and each pass of
 * executeBindings.
 */
package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import in.picksgame.R;

/**
 * Binding of layout/layout_reply_to_input_parent_message: the message being replied to, above the chat input
 * bar, with its cancel action (BrIds: replyToMessageVM 67).
 */
public class LayoutReplyToInputParentMessageBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(3);

    static {
        // The message replied to is shown by the reply-parent layout's own binding (slot 1); slot 2 is the cancel mark.
        sIncludes.setIncludes(0, new String[]{"layout_reply_parent_message_other_message_view"}, new int[]{1},
                new int[]{R.layout.layout_reply_parent_message_other_message_view});
    }

    private final common.ReplyMessageBinding parentMessageBinding;
    private final View cancelButton;
    private ReplyToMessageVM viewModel;
    private View.OnClickListener onCancelClick;

    private long mDirtyFlags = -1L;

    public LayoutReplyToInputParentMessageBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 3 bound views using sIncludes; the private constructor reads index
        // 1 as the included binding and index 2 as the cancel view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private LayoutReplyToInputParentMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        parentMessageBinding = (common.ReplyMessageBinding) bindings[1];
        setContainedBinding(parentMessageBinding);
        cancelButton = (View) bindings[2];
        cancelButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(ReplyToMessageVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        requestRebind();
    }

    public void setOnCancelClick(View.OnClickListener onCancelClick) {
        this.onCancelClick = onCancelClick;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Unlike setViewModel, this sends no property-change notice, and setVariable has no id for
        // it, so it is set only by a direct call.
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            parentMessageBinding.setVm(viewModel);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            cancelButton.setOnClickListener(onCancelClick);
        }
        // Runs even when none of this binding's flags were set, so each rebind of the parent also
        // flushes changes waiting in the included binding.
        executeBindingsOn(parentMessageBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        // Invalidating the child as well makes a full rebind redraw the replied message, not only
        // this layout's own views.
        parentMessageBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        return parentMessageBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (67 == variableId) {
            setViewModel((ReplyToMessageVM) value);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
