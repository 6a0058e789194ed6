/*
 * Data binding for one chat message row: it maps the row's views and two included layouts (a
 * dynamic contest card and a reactions bar), then copies values from a ChatMessageVM onto them.
 * Changes are tracked as bits in mDirtyFlags: 1 for the highlight observable, 2 for a new or
 * wholly changed view model, 4 for the reactions model, 8 for view-model property 48, and 16 for
 * invalidateAll. executeBindings takes and clears those bits, then refreshes only the view groups
 * whose mask matches. Invalidation, pending checks, lifecycle owners and bind passes are all
 * passed on to the two child bindings.
 */
package o;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.DynamicChatContestCardVM;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.garmeza.design.textview.D11TextView;

public class ChatMessageItemBinding extends BaseChatMessageItemBinding {
    /**
     * Describes five bound views; the two included layouts are listed below with the binding slots
     * they fill.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout messageContainer;
    private long mDirtyFlags;
    private final ChatReactionsBinding reactionsLayout;
    private final BaseDynamicChatContestCardBinding dynamicContestCardLayout;
    private final D11TextView timestampText;

    static {
        SparseIntArray sparseIntArray = null;
        // The reactions layout is included under root view slot 0 and lands in bindings slot 4;
        // the contest card layout is included under slot 1 and lands in slot 3.
        sIncludes.setIncludes(0, new String[]{"layout_chat_message_reactions"}, new int[]{4}, new int[]{2131558805});
        sIncludes.setIncludes(1, new String[]{"layout_chat_dynamic_contest_card"}, new int[]{3}, new int[]{2131558796});
        sViewsWithIds = sparseIntArray;
    }

    public ChatMessageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills five slots: 0 is the root LinearLayout, 1 an inner LinearLayout, 2 the
        // timestamp text, 3 the contest card binding and 4 the reactions binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ChatMessageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves observable slots 0 to 2, matching the highlight, view-model and reactions
        // cases in onFieldChange.
        super(bindingComponent, root, 3);
        this.mDirtyFlags = -1;
        this.messageContainer = (LinearLayout) bindings[0];
        this.messageContainer.setTag(null);
        this.reactionsLayout = (ChatReactionsBinding) bindings[4];
        // Registering the child binding links it to this binding, so invalidateAll,
        // hasPendingBindings and executeBindings below can reach it.
        setContainedBinding(this.reactionsLayout);
        ((LinearLayout) bindings[1]).setTag(null);
        this.dynamicContestCardLayout = (BaseDynamicChatContestCardBinding) bindings[3];
        setContainedBinding(this.dynamicContestCardLayout);
        this.timestampText = (D11TextView) bindings[2];
        this.timestampText.setTag(null);
        setRootTag(root);
        // Sets the dirty flags to 16 and schedules a rebind, so the first pass binds everything.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 16 is part of all three masks in executeBindings (18, 27 and 22), so the next pass
            // rebinds every view group.
            this.mDirtyFlags = 16L;
        }
        this.dynamicContestCardLayout.invalidateAll();
        this.reactionsLayout.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if this binding or either child still has unapplied changes.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.dynamicContestCardLayout.hasPendingBindings()) {
            return true;
        }
        if (this.reactionsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 the highlight ObservableBoolean,
        // 1 the view model, 2 the reactions model.
        switch (localFieldId) {
            case 0:
                return onHighlightChange(fieldId);
            case 1:
                return onVmChange(fieldId);
            case 2:
                return onReactionsChange(fieldId);
            default:
                return false;
        }
    }

    private boolean onHighlightChange(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 is only in mask 27, so a highlight toggle reruns just the highlight animation
            // and leaves text, listeners and child models alone.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onVmChange(int fieldId) {
        // fieldId 0 marks the whole view model as changed (bit 2, a full rebind); property 48 sets
        // bit 8, which only mask 27 includes, so it refreshes just the highlight; any other
        // property is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 48) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
    }

    private boolean onReactionsChange(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 6 is bound here; any other id returns false so the caller knows it was
        // not handled.
        if (6 != variableId) {
            return false;
        }
        setVm((ChatMessageVM) variable);
        return true;
    }

    public void setVm(ChatMessageVM Vm) {
        // Registering the model in slot 1 routes its property changes to onVmChange and drops the
        // observer on any earlier model.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized (this) {
            // Bit 2 is in all three masks, so a new model rebinds every view group on the next
            // pass.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.dynamicContestCardLayout.setLifecycleOwner(lifecycleOwner);
        this.reactionsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a change made during this pass sets fresh
        // bits and gets its own pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ChatMessageVM chatMessageVM = this.mVm;
        int tagId;
        int highlightDrawable;
        DynamicChatContestCardVM dynamicChatContestCardVM;
        String readableTimestamp;
        IMessageViewTouchListener viewLongPressListener;
        kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> viewAttachedCallbackFun;
        ChatReactionsVM chatReactionsVM;
        Animator.AnimatorListener animatorListener;
        boolean messageHighLightNeeded;
        boolean messageHighlighted;
        // 31 is all five bits; with no bit set every value falls to its default and the blocks
        // below do nothing.
        if ((31 & dirtyFlags) != 0) {
            // Mask 18 (bits 2 and 16): a new model or full invalidation. With a null model the tag
            // id is 0 and every listener, text and card model is null, so the views are cleared.
            if ((18 & dirtyFlags) != 0) {
                IMessage iMessage;
                if (chatMessageVM != null) {
                    tagId = chatMessageVM.getTagID();
                    dynamicChatContestCardVM = chatMessageVM.getChatDynamicContestCard();
                    iMessage = chatMessageVM.getIMessage();
                    viewLongPressListener = chatMessageVM.getViewLongPressListener();
                    viewAttachedCallbackFun = chatMessageVM.getViewAttachedCallbackFun();
                } else {
                    tagId = 0;
                    dynamicChatContestCardVM = null;
                    iMessage = null;
                    viewLongPressListener = null;
                    viewAttachedCallbackFun = null;
                }
                readableTimestamp = iMessage != null ? iMessage.getReadableTimestamp() : null;
            } else {
                tagId = 0;
                dynamicChatContestCardVM = null;
                readableTimestamp = null;
                viewLongPressListener = null;
                viewAttachedCallbackFun = null;
            }
            // Mask 27 (bits 1, 2, 8 and 16). For example, a highlight toggle gives flags 1, and 1
            // & 27 is 1, so only this branch runs.
            if ((27 & dirtyFlags) != 0) {
                ObservableBoolean isMessageHighlight;
                if (chatMessageVM != null) {
                    messageHighLightNeeded = chatMessageVM.isMessageHighLightNeeded();
                    isMessageHighlight = chatMessageVM.isMessageHighlight();
                    highlightDrawable = chatMessageVM.getHightlightDrawble();
                    animatorListener = chatMessageVM.getAnimatorListener();
                } else {
                    messageHighLightNeeded = false;
                    isMessageHighlight = null;
                    highlightDrawable = 0;
                    animatorListener = null;
                }
                // Re-registers in slot 0 on each pass, so a view model returning a different
                // ObservableBoolean gets its changes observed and the old one is dropped.
                updateRegistration(0, isMessageHighlight);
                messageHighlighted = isMessageHighlight != null ? isMessageHighlight.get() : false;
            } else {
                messageHighLightNeeded = false;
                highlightDrawable = 0;
                animatorListener = null;
                messageHighlighted = false;
            }
            // Mask 22 (bits 2, 4 and 16): a new model, a change to the reactions model, or full
            // invalidation.
            if ((22 & dirtyFlags) != 0) {
                chatReactionsVM = chatMessageVM != null ? chatMessageVM.getReactions() : null;
                // Observing the reactions model in slot 2 makes its changes call
                // onReactionsChange, which sets bit 4.
                updateRegistration(2, chatReactionsVM);
            } else {
                chatReactionsVM = null;
            }
        } else {
            tagId = 0;
            highlightDrawable = 0;
            dynamicChatContestCardVM = null;
            readableTimestamp = null;
            viewLongPressListener = null;
            viewAttachedCallbackFun = null;
            chatReactionsVM = null;
            animatorListener = null;
            messageHighLightNeeded = false;
            messageHighlighted = false;
        }
        if ((18 & dirtyFlags) != 0) {
            ChatBindingAdapters.setLongPressListener(this.messageContainer, viewLongPressListener);
            ChatBindingAdapters.setMessageTag(this.messageContainer, chatMessageVM, Integer.valueOf(tagId));
            ChatBindingAdapters.setViewAttachedCallback(this.messageContainer, viewAttachedCallbackFun, null);
            this.dynamicContestCardLayout.setViewModel(dynamicChatContestCardVM);
            TextViewBindingAdapter.setText(this.timestampText, readableTimestamp);
        }
        if ((27 & dirtyFlags) != 0) {
            ChatBindingAdapters.animateHighlight(this.messageContainer, getColorFromResource(this.messageContainer, 2131099702), getColorFromResource(this.messageContainer, 2131100838), 5000L, messageHighLightNeeded, animatorListener, messageHighlighted, Integer.valueOf(highlightDrawable));
        }
        if ((22 & dirtyFlags) != 0) {
            this.reactionsLayout.setViewModel(chatReactionsVM);
        }
        // Child bindings run after the parent has given them their models, so they show the new
        // values in the same pass.
        executeBindingsOn(this.dynamicContestCardLayout);
        executeBindingsOn(this.reactionsLayout);
    }
}
