/*
 * Binds a ChatMessageVM to a chat GIF message layout: a root FrameLayout, a time text view, and
 * two included child bindings for the GIF player and the reactions. Setters and observable
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later snapshots
 * those bits and refreshes only the views whose masks match. The view model, its highlight
 * ObservableBoolean and its reactions object are watched through registration slots 1, 0 and 2.
 * The child bindings are invalidated, given the lifecycle owner and executed along with this one.
 */
package core;

import o.ChatReactionsBinding;
import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.garmeza.design.textview.D11TextView;

public class ChatGifMessageBindingImpl extends ChatGifMessageBinding {

    // dirty bits: 0x1 highlight flag, 0x2 view model, 0x4 reactions, 0x8 view model field 48, 0x10 everything
    private long mDirtyFlags = -1L;
    /**
     * Sized to the five slots that mapBindings fills for the root view.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout mboundView0;
    private final common.GifPlayerBinding gifPlayerBinding;
    private final ChatReactionsBinding reactionsBinding;
    private final D11TextView tvTime;

    static {
        // The two included layouts sit inside the view in slot 1 and are mapped into slots 3 and
        // 4, matching the casts in the constructor.
        sIncludes.setIncludes(1, new String[]{"layout_gif_player", "layout_chat_message_reactions"}, new int[]{3, 4},
                new int[]{2131558822, 2131558805});
        // No extra views are looked up by id; every view comes from the mapped slots.
        sViewsWithIds = null;
    }

    public ChatGifMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view once and returns the five-slot array that the private
        // constructor indexes into.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChatGifMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable registration slots, matching the local field ids 0 to 2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Tags used to find views during mapping are cleared once the views are captured.
        this.mboundView0.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.gifPlayerBinding = (common.GifPlayerBinding) bindings[3];
        setContainedBinding(this.gifPlayerBinding);
        this.reactionsBinding = (ChatReactionsBinding) bindings[4];
        setContainedBinding(this.reactionsBinding);
        this.tvTime = (D11TextView) bindings[2];
        this.tvTime.setTag(null);
        setRootTag(root);
        // Starts fully dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: 0x10 is in every mask executeBindings tests, so it
                // alone forces a full refresh.
                this.mDirtyFlags = 0x10L;
        }
        // Children keep their own flags, so they are invalidated separately.
        this.gifPlayerBinding.invalidateAll();
        this.reactionsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or either included child still has dirty bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (gifPlayerBinding.hasPendingBindings()) {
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
        // Only variable id 6 is accepted; any other id returns false and changes nothing, and a
        // value that is not a ChatMessageVM fails the cast.
        if (6 == variableId) {
            setChatMessageVM((ChatMessageVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChatMessageVM(ChatMessageVM ChatMessageVM) {
        // Registering in slot 1 routes the new model's property changes to onChangeChatMessageVM
        // in place of the previous model's.
        updateRegistration(1, ChatMessageVM);
        this.mChatMessageVM = ChatMessageVM;
        synchronized(this) {
            // Only marks the model-dependent views dirty; the actual binding runs later in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included bindings observe with the same owner.
        this.gifPlayerBinding.setLifecycleOwner(lifecycleOwner);
        this.reactionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 is the highlight flag, 1 the view model and 2
        // the reactions; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMessageHighlight(fieldId);
            case 1 :
                return onChangeChatMessageVM(fieldId);
            case 2 :
                return onChangeReactions(fieldId);
        }
        return false;
    }
    private boolean onChangeMessageHighlight(int fieldId) {
        switch (fieldId) {
            // Only field id 0, a whole-object change, counts here; other ids return false and
            // request no rebind.
            case 0: {
                synchronized(this) {
                        this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeChatMessageVM(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        this.mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Field 48 affects only the highlight views, so it gets its own bit instead of a full
            // view model refresh.
            case 48: {
                synchronized(this) {
                        this.mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeReactions(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        this.mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means changes that arrive during binding set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ChatMessageVM chatMessageVM = mChatMessageVM;
        int tagID = 0;
        int highlightDrawable;
        o.GifMediaVM gifMediaVM;
        String readableTimestamp;
        ChatReactionsVM reactions;
        IMessageViewTouchListener viewLongPressListener;
        boolean messageHighLightNeeded;
        Animator.AnimatorListener animatorListener;
        boolean messageHighlightValue;

        // Any bit at all means values must be read; with none set, every local keeps its default.
        if ((dirtyFlags & 0x1fL) != 0) {
                // 0x12 means the view model changed or a full refresh is due. A null model gives
                // tag 0 and a null listener, media and timestamp.
                if ((dirtyFlags & 0x12L) != 0) {
                        IMessage iMessage;
                        if (chatMessageVM != null) {
                            tagID = chatMessageVM.getTagID();
                            iMessage = chatMessageVM.getIMessage();
                            viewLongPressListener = chatMessageVM.getViewLongPressListener();
                            gifMediaVM = chatMessageVM.getGifMediaVM();
                        }
                        else {
                            tagID = 0;
                            iMessage = null;
                            viewLongPressListener = null;
                            gifMediaVM = null;
                        }
                        readableTimestamp = iMessage != null ? iMessage.getReadableTimestamp() : null;
                }
                else {
                    tagID = 0;
                    readableTimestamp = null;
                    viewLongPressListener = null;
                    gifMediaVM = null;
                }
                // 0x1b covers the highlight flag, the view model, field 48 and a full refresh. For
                // flags 0x8: 0x8&0x1b is 8, so only this branch reads, while 0x8&0x12 and 0x8&0x16
                // are both 0.
                if ((dirtyFlags & 0x1bL) != 0) {
                        ObservableBoolean messageHighlight;
                        if (chatMessageVM != null) {
                            messageHighLightNeeded = chatMessageVM.isMessageHighLightNeeded();
                            messageHighlight = chatMessageVM.isMessageHighlight();
                            highlightDrawable = chatMessageVM.getHightlightDrawble();
                            animatorListener = chatMessageVM.getAnimatorListener();
                        }
                        else {
                            messageHighlight = null;
                            messageHighLightNeeded = false;
                            highlightDrawable = 0;
                            animatorListener = null;
                        }
                    // Re-registering slot 0 follows whichever ObservableBoolean the model now
                    // returns, so toggling it later sets bit 0x1; a null removes the registration.
                    updateRegistration(0, messageHighlight);
                        if (messageHighlight != null) {
                            messageHighlightValue = messageHighlight.get();
                        }
                        else {
                            messageHighlightValue = false;
                        }
                }
                else {
                    messageHighlightValue = false;
                    messageHighLightNeeded = false;
                    highlightDrawable = 0;
                    animatorListener = null;
                }
                // 0x16 covers the view model, reactions and a full refresh; watching reactions in
                // slot 2 turns their changes into bit 0x4.
                if ((dirtyFlags & 0x16L) != 0) {
                        if (chatMessageVM != null) {
                            reactions = chatMessageVM.getReactions();
                        }
                        else {
                            reactions = null;
                        }
                    updateRegistration(2, reactions);
                }
                else {
                    reactions = null;
                }
        }
        else {
            highlightDrawable = 0;
            gifMediaVM = null;
            readableTimestamp = null;
            reactions = null;
            viewLongPressListener = null;
            messageHighLightNeeded = false;
            animatorListener = null;
            messageHighlightValue = false;
        }
        // Each write block repeats the mask used for reading, so views are written only from
        // values read in this pass.
        if ((dirtyFlags & 0x12L) != 0) {
            o.ChatBindingAdapters.setLongPressListener(this.mboundView0, viewLongPressListener);
            o.ChatBindingAdapters.setMessageTag(this.mboundView0, chatMessageVM, tagID);
            this.gifPlayerBinding.setGifMediaVM(gifMediaVM);
            TextViewBindingAdapter.setText(this.tvTime, readableTimestamp);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // Both colors are resolved from resources on every highlight pass and passed together
            // with the current flag value.
            o.ChatBindingAdapters.setMessageHighlight(this.mboundView0, getColorFromResource(this.mboundView0, 2131099702),
                    getColorFromResource(this.mboundView0, 2131100838), 5000L, messageHighLightNeeded, animatorListener,
                    messageHighlightValue, highlightDrawable);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.reactionsBinding.setViewModel(reactions);
        }
        // Included bindings run on every pass, even when this binding had no dirty bits, so their
        // own pending changes still apply.
        executeBindingsOn(this.gifPlayerBinding);
        executeBindingsOn(this.reactionsBinding);
    }
}
