/*
 * Binds one chat message row: message text, timestamp, sender name, avatar, highlight animation
 * and reaction strip are pushed from a ChatMessageVM into views by executeBindings. Changes are
 * kept as bits in mDirtyFlags, set by setViewModel, invalidateAll and the onFieldChange callbacks
 * for four observed objects. executeBindings takes and clears those bits in one snapshot,
 * recomputes only the values whose masks are hit and calls only the matching setters. The
 * reactions strip is a nested binding that is invalidated, given the lifecycle owner and executed
 * together with this one. Tapping the avatar asks the message handler to open the sender's
 * profile.
 */
package o;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageHandler;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public class LayoutChatMessageBinding extends ChatMessageDataBinding implements ChatMessageClickListener.Callback {
    /**
     * Sized to the same 9 binding slots that mapBindings fills in the public constructor.
     */
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(9);
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final LinearLayout mboundView0;
    private final FrameLayout mboundView1;
    /**
     * Nested binding for the included reactions layout; its invalidation, pending state, lifecycle
     * owner and execution are all driven from this class.
     */
    private final ChatReactionsBinding mboundView7;
    /**
     * Avatar click listener; the source id 1 it carries comes back to _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback39;
    /**
     * Pending-change bits, guarded by this object's lock: 1 means the view model was replaced or
     * all its properties changed, 2 the highlight flag, 4 the reaction count, 8 the reactions
     * object, 16/32/64 view-model properties 48/73/77, and 128 a full rebind.
     */
    private long mDirtyFlags;

    static {
        // The reactions layout is included inside view slot 3, and its binding lands in slot 7,
        // which the constructor casts to ChatReactionsBinding.
        INCLUDES.setIncludes(3, new String[]{"layout_chat_message_reactions"}, new int[]{7}, new int[]{2131558805});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(in.picksgame.R.id.layout_message, 8);
    }

    public LayoutChatMessageBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and fills the 9 slots: 0 is the root layout, 1 the
        // frame, 2 to 6 the views handed to the superclass, and 7 the included reactions binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }

    private LayoutChatMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable registrations this binding can hold, matching the
        // updateRegistration ids 0 to 3 used below.
        super(bindingComponent, root, 4, (CircularImageView) bindings[2], (LinearLayout) bindings[3], (LinkableCustomTextView) bindings[6], (CustomTextView) bindings[5], (CustomTextView) bindings[4]);
        this.mDirtyFlags = -1;
        this.userImage.setTag(null);
        this.senderContainer.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (ChatReactionsBinding) bindings[7];
        setContainedBinding(this.mboundView7);
        this.messageText.setTag(null);
        this.timestampText.setTag(null);
        this.senderNameText.setTag(null);
        setRootTag(root);
        this.mCallback39 = new ChatMessageClickListener(this, 1);
        // Replaces the initial -1 with bit 128 and schedules the first bind, so every setter runs
        // once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed: bit 128 alone is inside every mask that executeBindings
            // tests, so it forces a full rebind.
            this.mDirtyFlags = 128;
        }
        // The nested reactions binding is invalidated too, so the strip is redrawn along with the
        // message.
        this.mboundView7.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own bits first, then the included binding, so pending reaction changes
            // also count as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView7.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 6 is the view-model variable id; any other id returns false to tell the caller this
        // binding did not take it.
        if (6 == variableId) {
            setViewModel((ChatMessageVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ChatMessageVM ViewModel) {
        // Moves the slot-0 listener to the new view model, so its property changes reach
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 1 is in every recompute mask except the click-listener one, so a new view model
            // refreshes every displayed value.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included reactions binding observes with the same lifecycle.
        this.mboundView7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 view model, 1 highlight boolean,
        // 2 reaction count, 3 reactions object. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel(fieldId);
            case 1:
                return onChangeMessageHighlight(fieldId);
            case 2:
                return onChangeReactionCount(fieldId);
            case 3:
                return onChangeReactions(fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(int fieldId) {
        // Field id 0 means all properties changed, so it sets the same bit as replacing the view
        // model. Ids 48, 73 and 77 set the narrower bits 16, 32 and 64. For example, 73 sets bit
        // 32, which among the setter masks only 0xa1, the avatar-visibility mask, contains.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 48) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 73) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId != 77) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
    }

    private boolean onChangeMessageHighlight(int fieldId) {
        // Only a whole-value change (field id 0) of the observed boolean marks bit 2; other ids
        // are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeReactionCount(int fieldId) {
        // Same rule for the count observable, marking bit 4.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeReactions(int fieldId) {
        // Same rule for the reactions object, marking bit 8.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change that arrives during binding sets
            // fresh bits and leads to another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ChatMessageVM viewModel = this.mViewModel;
        // These defaults are kept when their mask is not hit. Each value is written to a view only
        // under the same mask that computed it, so a default never overwrites a bound value.
        float reactionsPaddingBottom = 0.0F;
        String profilePicUrl = null;
        ChatReactionsVM reactions = null;
        Integer noCount = null;
        boolean hasReactions = false;
        long messageHighlightDuration;
        IMessageViewTouchListener viewLongPressListener;
        String message;
        LinkableCustomTextView.OnLinkClickListener onLinkClickListener;
        String readableTimestamp;
        String senderName;
        Animator.AnimatorListener animatorListener;
        int userImageVisibility;
        int tagID;
        int hightlightDrawble;
        boolean showUserTeamName;
        boolean messageHighLightNeeded;
        boolean messageHighlighted;
        // Any of the eight low bits means at least one value must be recomputed.
        if ((0xffL & dirtyFlags) != 0L) {
            // Bits 1 or 128: message content, sender and listeners are read again. A null view
            // model or message gives nulls and tag 0.
            if ((dirtyFlags & 0x81L) != 0L) {
                IMessage iMessage;
                if (viewModel != null) {
                    tagID = viewModel.getTagID();
                    iMessage = viewModel.getIMessage();
                    viewLongPressListener = viewModel.getViewLongPressListener();
                    onLinkClickListener = viewModel.getOnLinkClickListener();
                } else {
                    iMessage = null;
                    viewLongPressListener = null;
                    onLinkClickListener = null;
                    tagID = 0;
                }
                IChatUser sender;
                if (iMessage != null) {
                    sender = iMessage.getSender();
                    message = iMessage.getMessage();
                    readableTimestamp = iMessage.getReadableTimestamp();
                    senderName = iMessage.getSenderName();
                } else {
                    senderName = null;
                    sender = null;
                    message = null;
                    readableTimestamp = null;
                }
                profilePicUrl = sender != null ? sender.getProfilePicUrl() : null;
            } else {
                senderName = null;
                viewLongPressListener = null;
                onLinkClickListener = null;
                profilePicUrl = null;
                message = null;
                readableTimestamp = null;
                tagID = 0;
            }
            // 0x93 covers bits 1, 2, 16 and 128: the view model, its highlight boolean or property
            // 48.
            if ((dirtyFlags & 0x93L) != 0L) {
                ObservableBoolean messageHighlight;
                if (viewModel != null) {
                    messageHighLightNeeded = viewModel.isMessageHighLightNeeded();
                    animatorListener = viewModel.getAnimatorListener();
                    messageHighlight = viewModel.isMessageHighlight();
                    hightlightDrawble = viewModel.getHightlightDrawble();
                    messageHighlightDuration = viewModel.getMessageHighlightDuration();
                } else {
                    messageHighlightDuration = 0L;
                    messageHighlight = null;
                    animatorListener = null;
                    hightlightDrawble = 0;
                    messageHighLightNeeded = false;
                }
                // Re-registers slot 1 on the current ObservableBoolean, so flipping this view
                // model's flag sets bit 2.
                updateRegistration(1, messageHighlight);
                messageHighlighted = messageHighlight != null ? messageHighlight.get() : false;
            } else {
                messageHighlightDuration = 0L;
                animatorListener = null;
                messageHighlighted = false;
                hightlightDrawble = 0;
                messageHighLightNeeded = false;
            }
            // Property 77 (bit 64), a new view model or a full rebind re-reads the team-name flag;
            // it is false when the view model is null.
            showUserTeamName = (dirtyFlags & 0xc1L) != 0L && viewModel != null ? viewModel.getShowUserTeamName() : false;
            long profilePicFlags = dirtyFlags & 0xa1L;
            if (profilePicFlags != 0L) {
                boolean showProfilePic;
                if (viewModel != null) {
                    showProfilePic = viewModel.getShowProfilePic();
                } else {
                    showProfilePic = false;
                }
                if (profilePicFlags != 0L) {
                    dirtyFlags |= showProfilePic ? 2048L : 1024L;
                }
                // View.INVISIBLE, so a hidden avatar still keeps its
                // space.
                userImageVisibility = showProfilePic ? View.VISIBLE : View.INVISIBLE;
            } else {
                userImageVisibility = 0;
            }
            // 0x8d covers bits 1, 4, 8 and 128: the view model, the reaction count, the reactions
            // object or a full rebind.
            long reactionFlags = dirtyFlags & 0x8dL;
            if (reactionFlags != 0L) {
                if (viewModel != null) {
                    reactions = viewModel.getReactions();
                } else {
                    reactions = null;
                }
                // Slots 3 and 2 follow the current reactions object and its count, so a
                // whole-value change to either triggers this block again.
                updateRegistration(3, reactions);
                ObservableField count;
                if (reactions != null) {
                    count = reactions.getCount();
                } else {
                    count = null;
                }
                updateRegistration(2, count);
                // safeUnbox turns a null count into 0. A count of 3 makes hasReactions true and
                // selects the first dimension; a null or 0 count selects the second.
                if (safeUnbox(count != null ? (Integer) count.get() : noCount) > 0) {
                    hasReactions = true;
                }
                if (reactionFlags != 0L) {
                    dirtyFlags |= hasReactions ? 512L : 256L;
                }
                reactionsPaddingBottom = this.mboundView1.getResources().getDimension(hasReactions ? 2131165390 : 2131165382);
            }
        } else {
            messageHighlightDuration = 0L;
            viewLongPressListener = null;
            message = null;
            onLinkClickListener = null;
            readableTimestamp = null;
            senderName = null;
            reactions = null;
            animatorListener = null;
            reactionsPaddingBottom = 0.0F;
            userImageVisibility = 0;
            tagID = 0;
            hightlightDrawble = 0;
            showUserTeamName = false;
            messageHighLightNeeded = false;
            messageHighlighted = false;
        }
        if ((dirtyFlags & 0x80L) != 0L) {
            // Only on a full rebind (bit 128): the listener object never changes, so attaching it
            // once is enough.
            this.userImage.setOnClickListener(this.mCallback39);
        }
        if ((dirtyFlags & 0xa1L) != 0L) {
            this.userImage.setVisibility(userImageVisibility);
        }
        if ((dirtyFlags & 0x81L) != 0L) {
            // The same default drawable is passed for both image arguments; a null sender gives a
            // null URL.
            ImageLoader.setImageWithTracking(this.userImage, profilePicUrl,
                    AppCompatResources.getDrawable(this.userImage.getContext(),
                    in.picksgame.R.drawable.ic_one_to_one_default_profile),
                    AppCompatResources.getDrawable(this.userImage.getContext(),
                    in.picksgame.R.drawable.ic_one_to_one_default_profile), false, null, null, null);
            ChatBindingAdapters.setViewTouchListener(this.mboundView0, viewLongPressListener);
            // The row is tagged with both the view model and its tag id, which defaults to 0
            // without a view model.
            ChatBindingAdapters.setMessageTag(this.mboundView0, viewModel, Integer.valueOf(tagID));
            TextViewBindingAdapter.setText(this.messageText, message);
            ChatBindingAdapters.setOnLinkClickListener(this.messageText, onLinkClickListener);
            TextViewBindingAdapter.setText(this.timestampText, readableTimestamp);
            TextViewBindingAdapter.setText(this.senderNameText, senderName);
        }
        if ((0x93L & dirtyFlags) != 0L) {
            LinearLayout messageLayout = this.mboundView0;
            // Two resource colors and five highlight values from the 0x93 block go into a single
            // adapter call.
            ChatBindingAdapters.setMessageHighlight(messageLayout, getColorFromResource(messageLayout, 2131099702),
                    getColorFromResource(this.mboundView0, 2131100838), messageHighlightDuration, messageHighLightNeeded,
                    animatorListener, messageHighlighted, Integer.valueOf(hightlightDrawble));
        }
        if ((0x8dL & dirtyFlags) != 0L) {
            ViewBindingAdapter.setPaddingBottom(this.mboundView1, reactionsPaddingBottom);
        }
        if ((0x89L & dirtyFlags) != 0L) {
            // Bits 1, 8 or 128 hand the reactions object to the nested binding. A count-only
            // change (bit 4) updates the padding but skips this call.
            this.mboundView7.setViewModel(reactions);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            ChatBindingAdapters.setShowUserTeamName(this.senderNameText, Boolean.valueOf(showUserTeamName));
        }
        // Runs last, after the nested binding has its view model, so the reaction strip is bound
        // in the same pass.
        executeBindingsOn(this.mboundView7);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the view model at click time; a null view model, handler or message turns the tap
        // into a no-op.
        ChatMessageVM viewModel = this.mViewModel;
        if (viewModel != null) {
            IMessageHandler messageHandler = viewModel.getMessageHandler();
            if (messageHandler != null) {
                IMessage mViewModelIMessage = viewModel.getIMessage();
                if (mViewModelIMessage != null) {
                    messageHandler.onUserProfileRequested(mViewModelIMessage.getSenderId(), mViewModelIMessage.getSenderTeamName());
                }
            }
        }
    }
}
