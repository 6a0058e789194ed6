/*
 * Binds a chat message view model to a self-sent message layout: a root linear layout, message and
 * timestamp text views, an included URL preview layout and an included reactions layout. Setting
 * the view model, or a change in any observed field, sets bits in one dirty-flag word under the
 * instance lock. executeBindings snapshots and clears that word, reads only the view-model values
 * whose groups are dirty, and pushes them to the views through binding adapters before running the
 * two included bindings. invalidateAll marks every group and cascades into the included bindings,
 * and a lifecycle owner is forwarded to both.
 */
package app;

import o.ChatBindingAdapters;
import o.ChatReactionsBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.ui.LinkableCustomTextView;

public class ChatMessageBinding extends ChatMessageSelfBinding  {

    /**
     * Describes the included layouts: the reactions layout sits inside the view in slot 0 and is
     * stored in slot 5, and the URL preview layout sits inside slot 1 and is stored in slot 4.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_chat_message_reactions"},
            new int[] {5},
            new int[] {2131558805});
        sIncludes.setIncludes(1, 
            new String[] {"layout_url_preview_chat_message_self"},
            new int[] {4},
            new int[] {2131558853});
        sViewsWithIds = new SparseIntArray();
        // The bubble container has an id but no binding expression, so mapBindings finds it by id
        // and stores it in slot 6.
        sViewsWithIds.put(in.picksgame.R.id.chat_bubble_item_container, 6);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final ChatReactionsBinding reactionsBinding;

    public ChatMessageBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns a 7-slot array laid out as the
        // static tables describe; the private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChatMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable registration slots this binding uses, matching cases 0
        // to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (com.app.dream11.ui.LinkableCustomTextView) bindings[2]
            , (com.app.dream11.ui.CustomTextView) bindings[3]
            , (LayoutUrlPreviewChatMessageSelfBinding) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags were only needed to locate views while mapping, so they are cleared once each view
        // is held in a field.
        this.mboundView0.setTag(null);
        this.reactionsBinding = (ChatReactionsBinding) bindings[5];
        // Registers the reactions binding as a child so it follows this binding's rebinding.
        setContainedBinding(this.reactionsBinding);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        this.message.setTag(null);
        this.timestamp.setTag(null);
        setContainedBinding(this.urlPreviewBinding);
        setRootTag(root);
        // Schedules a full bind so views are set even before a view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x20 is in every group mask (0x21, 0x35, 0x29), so the
                // next executeBindings refreshes every view.
                mDirtyFlags = 0x20L;
        }
        // Included bindings keep their own dirty state, so each is invalidated explicitly.
        urlPreviewBinding.invalidateAll();
        reactionsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's flags first, then each included binding, returning true as
            // soon as any has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (urlPreviewBinding.hasPendingBindings()) {
            return true;
        }
        if (reactionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 6 is the only variable this layout accepts; any other id returns false so the caller
        // knows it was not applied.
        if (6 == variableId) {
            setChatMessageVM((com.app.dream11.chat.viewmodels.ChatMessageVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChatMessageVM(com.app.dream11.chat.viewmodels.ChatMessageVM chatMessageVM) {
        // Slot 0 ties the new view model's property changes to onFieldChange case 0.
        updateRegistration(0, chatMessageVM);
        this.mChatMessageVM = chatMessageVM;
        synchronized(this) {
            // Bit 0x1 is in all three group masks, so a new view model refreshes text, highlight
            // and reactions together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so observers inside both included layouts follow the same lifecycle.
        urlPreviewBinding.setLifecycleOwner(lifecycleOwner);
        reactionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is the view model, 1 the URL
        // preview binding, 2 the highlight flag, 3 the reactions model; anything else reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeChatMessageVM((com.app.dream11.chat.viewmodels.ChatMessageVM) object, fieldId);
            case 1 :
                return onChangeUrlPreviewBinding((LayoutUrlPreviewChatMessageSelfBinding) object, fieldId);
            case 2 :
                return onChangeMessageHighlight((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeReactions((com.app.dream11.chat.reaction.ChatReactionsVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChatMessageVM(com.app.dream11.chat.viewmodels.ChatMessageVM ChatMessageVM, int fieldId) {
        // Field id 0 means the whole object changed, so it is treated like a new view model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Property 48 sets 0x10, which only the highlight mask 0x35 contains, so only the
        // highlight animation is re-applied.
        if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUrlPreviewBinding(LayoutUrlPreviewChatMessageSelfBinding UrlPreviewBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageHighlight(androidx.databinding.ObservableBoolean MessageHighlight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReactions(com.app.dream11.chat.reaction.ChatReactionsVM Reactions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 lies only in mask 0x29, so a reactions change rebinds just the reactions
                    // child.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so changes arriving during binding set fresh bits
            // for another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long messageHighlightDuration = 0L;
        java.lang.String messageMessage = null;
        boolean messageHighlightisMessageHighLightNeeded = false;
        android.animation.Animator.AnimatorListener messageHighlightanimatorListener = null;
        androidx.databinding.ObservableBoolean messageHighlightisMessageHighlight = null;
        int messageHighlightgetHightlightDrawble = 0;
        boolean messageHighlightisMessageHighlightGet = false;
        java.lang.String messageReadableTimestamp = null;
        int chatMessageVMTagID = 0;
        com.app.dream11.chat.viewmodels.IMessageViewTouchListener chatMessageVMViewLongPressListener = null;
        com.app.dream11.chat.reaction.ChatReactionsVM reactions = null;
        com.app.dream11.chat.interfaces.IMessage chatMessageVMIMessage = null;
        com.app.dream11.chat.viewmodels.ChatMessageVM chatMessageVM = mChatMessageVM;
        com.app.dream11.chat.viewmodels.UrlPreviewVM chatMessageVMUrlPreviewVM = null;
        LinkableCustomTextView.OnLinkClickListener chatMessageVMOnLinkClickListener = null;

        // Mask 0x21 matches a new view model or a full invalidate; after only a highlight change
        // (0x4) this block is skipped.
        if ((dirtyFlags & 0x21L) != 0) {



                if (chatMessageVM != null) {
                    // read chatMessageVM.tagID
                    chatMessageVMTagID = chatMessageVM.getTagID();
                    // read com.app.dream11.chat.interfaces.IMessage
                    chatMessageVMIMessage = chatMessageVM.getIMessage();
                    // read chatMessageVM.viewLongPressListener
                    chatMessageVMViewLongPressListener = chatMessageVM.getViewLongPressListener();
                    // read chatMessageVM.urlPreviewVM
                    chatMessageVMUrlPreviewVM = chatMessageVM.getUrlPreviewVM();
                    // read chatMessageVM.onLinkClickListener
                    chatMessageVMOnLinkClickListener = chatMessageVM.getOnLinkClickListener();
                }


                // With a null view model the message is also null, so both text views receive
                // null.
                if (chatMessageVMIMessage != null) {
                    // read com.app.dream11.chat.interfaces.IMessage.message
                    messageMessage = chatMessageVMIMessage.getMessage();
                    // read com.app.dream11.chat.interfaces.IMessage.readableTimestamp
                    messageReadableTimestamp = chatMessageVMIMessage.getReadableTimestamp();
                }
        }
        if ((dirtyFlags & 0x35L) != 0) {



                if (chatMessageVM != null) {
                    // read chatMessageVM.isMessageHighLightNeeded
                    messageHighlightisMessageHighLightNeeded = chatMessageVM.isMessageHighLightNeeded();
                    // read chatMessageVM.animatorListener
                    messageHighlightanimatorListener = chatMessageVM.getAnimatorListener();
                    // read chatMessageVM.MessageHighlight
                    messageHighlightisMessageHighlight = chatMessageVM.isMessageHighlight();
                    // read chatMessageVM.hightlightDrawble
                    messageHighlightgetHightlightDrawble = chatMessageVM.getHightlightDrawble();
                    // read chatMessageVM.messageHighlightDuration
                    messageHighlightDuration = chatMessageVM.getMessageHighlightDuration();
                }
            // Re-points slot 2 at whichever ObservableBoolean the view model now returns, so
            // toggling it reaches onChangeMessageHighlight; null drops the listener.
            updateRegistration(2, messageHighlightisMessageHighlight);


                // Stays false when the view model or its observable is null.
                if (messageHighlightisMessageHighlight != null) {
                    // read chatMessageVM.MessageHighlight.get
                    messageHighlightisMessageHighlightGet = messageHighlightisMessageHighlight.get();
                }
        }
        if ((dirtyFlags & 0x29L) != 0) {



                if (chatMessageVM != null) {
                    // read chatMessageVM.reactions
                    reactions = chatMessageVM.getReactions();
                }
            // Re-points slot 3 at the current reactions model so its changes set bit 0x8.
            updateRegistration(3, reactions);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            ChatBindingAdapters.setLongPressListener(this.mboundView0, chatMessageVMViewLongPressListener);
            ChatBindingAdapters.setMessageTag(this.mboundView0, chatMessageVM, chatMessageVMTagID);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, messageMessage);
            ChatBindingAdapters.setOnLinkClickListener(this.message, chatMessageVMOnLinkClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timestamp, messageReadableTimestamp);
            this.urlPreviewBinding.setUrlPreviewVM(chatMessageVMUrlPreviewVM);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            // The two colors are read from resources through the root view; duration, flags,
            // listener and drawable come from the block above and stay 0, false or null when no
            // view model is set.
            ChatBindingAdapters.animateHighlight(this.mboundView0, getColorFromResource(this.mboundView0, 2131099702), getColorFromResource(this.mboundView0, 2131100838), messageHighlightDuration, messageHighlightisMessageHighLightNeeded, messageHighlightanimatorListener, messageHighlightisMessageHighlightGet, messageHighlightgetHightlightDrawble);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Passes null to the child when there is no view model.
            this.reactionsBinding.setViewModel(reactions);
        }
        // Children run after this binding has handed them their models, so they bind with the
        // current URL preview and reactions values.
        executeBindingsOn(urlPreviewBinding);
        executeBindingsOn(reactionsBinding);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): chatMessageVM
        flag 1 (0x2L): urlPreviewBinding
        flag 2 (0x4L): chatMessageVM.MessageHighlight
        flag 3 (0x8L): chatMessageVM.reactions
        flag 4 (0x10L): chatMessageVM property 48
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
