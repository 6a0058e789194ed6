/*
 * Binds a sent image message row from a ChatMessageVM, with the reactions strip as an included
 * child binding. Changes are OR-ed into mDirtyFlags, and executeBindings swaps them out under the
 * lock. On a model change or full invalidate it rebinds the image, caption, time, tag and
 * reactions model; on any change it refreshes the bubble highlight; then it runs the reactions
 * binding. The child is invalidated, checked for pending work and given the lifecycle owner along
 * with this binding.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.ui.ChatBubbleLayout;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

import o.ChatBindingAdapters;
import o.ChatReactionsBinding;
import o.ImageLoader;

/**
 * Binding of layout/adapter_chat_message_self_with_image: an image the user sent, with its caption,
 * the time and the reactions; the image takes taps (full screen), long presses and double taps.
 * Dirty bits: 0x1 view model, 0x2 highlight flag, 0x4 everything.
 */
public class AdapterChatMessageSelfWithImageBinding extends o.ChatImageMessageBinding {
    /**
     * Six slots; the include table places the reactions layout, slot 5, inside the bubble view in
     * slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private final FrameLayout rootLayout;
    private final ChatReactionsBinding reactionsBinding;
    /**
     * Replaced with 0x4 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(1, new String[]{"layout_chat_message_reactions"}, new int[]{5},
                new int[]{in.picksgame.R.layout.layout_chat_message_reactions});
    }

    public AdapterChatMessageSelfWithImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, null));
    }

    private AdapterChatMessageSelfWithImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (ChatBubbleLayout) bindings[1], (ImageView) bindings[2],
                (LinkableCustomTextView) bindings[3], (CustomTextView) bindings[4]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.reactionsBinding = (ChatReactionsBinding) bindings[5];
        setContainedBinding(this.reactionsBinding);
        // Slots 0 to 4 are views; slot 5 is the child binding and is skipped.
        for (int i = 0; i < 5; i++) ((View) bindings[i]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        reactionsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has bits left or the reactions child has its own work.
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return reactionsBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (6 != variableId) return false;
        // Only variable id 6 is taken. The model is observed as local field 0, so its
        // notifications set bit 0x1.
        updateRegistration(0, (ChatMessageVM) variable);
        chatMessageVM = (ChatMessageVM) variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        reactionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Example: the highlight flag, field 1, changes and 0x2 is set; the 0x5 block is
            // skipped and only setMessageHighlight reruns.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatMessageVM vm = chatMessageVM;
        // A null model binds a null image URL, null texts and listeners, a hidden caption and tag
        // id 0.
        if ((dirtyFlags & 0x5L) != 0) {
            IMessage message = vm != null ? vm.getIMessage() : null;
            ImageLoader.setImageWithTracking(imageView, vm != null ? vm.getShareImageUrl() : null, null, null, false, null, null, null);
            ChatBindingAdapters.setViewTouchListener(imageView, vm != null ? vm.getImageViewLongPressListener() : null);
            TextViewBindingAdapter.setText(messageTextView, message != null ? message.getMessage() : null);
            ChatBindingAdapters.setOnLinkClickListener(messageTextView, vm != null ? vm.getOnLinkClickListener() : null);
            ChatBindingAdapters.setVisible(messageTextView, vm != null && vm.getFileCommentMessageVisibility());
            // The timestamp goes into titleTextView; this row shows no sender.
            TextViewBindingAdapter.setText(titleTextView, message != null ? message.getReadableTimestamp() : null);
            ChatBindingAdapters.setMessageTag(rootLayout, vm, vm != null ? vm.getTagID() : 0);
            reactionsBinding.setViewModel(vm != null ? vm.getReactions() : null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableBoolean highlight = vm != null ? vm.isMessageHighlight() : null;
            // Registering on each pass moves the observation to the current model's flag, or drops
            // it when there is none.
            updateRegistration(1, highlight);
            ChatBindingAdapters.setMessageHighlight(chatBubbleLayout, getColorFromResource(chatBubbleLayout, 2131099702),
                    getColorFromResource(chatBubbleLayout, 2131100838), vm != null ? vm.getMessageHighlightDuration() : 0L,
                    vm != null && vm.isMessageHighLightNeeded(), vm != null ? vm.getAnimatorListener() : null,
                    highlight != null && highlight.get(), vm != null ? vm.getHightlightDrawble() : 0);
        }
        // Runs last, so the reactions model set above is bound in this same pass.
        executeBindingsOn(reactionsBinding);
    }
}
