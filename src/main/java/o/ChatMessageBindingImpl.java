/*
 * Binds a ChatMessageVM to one chat message row that also hosts an included reactions binding and
 * an included dynamic contest card binding. Setters and observable callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, reads just
 * the view model values each set bit needs, writes them to the views, and then runs the two child
 * bindings. Four observed objects are tracked in registration slots 0 to 3: the view model, its
 * highlight flag, its reactions object and that object's count. A profile picture click returns
 * through onCallbackClick to the view model's message handler.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.DynamicChatContestCardVM;
import com.app.dream11.chat.viewmodels.IMessageHandler;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.ui.CustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public class ChatMessageBindingImpl extends OtherDynamicContestCardBindingBase implements ClickCallback.Listener {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    // Bits 0-3: observed objects, bits 4-6: view model properties, bit 7: full rebind
    private long mDirtyFlags;
    private final LinearLayout messageContainer;
    private final FrameLayout paddingContainer;
    private final ChatReactionsBinding reactionsBinding;
    private final BaseDynamicChatContestCardBinding dynamicContestCardBinding;
    private final CustomTextView timestampText;
    private final View.OnClickListener profileClickListener;

    static {
        // There are nine binding slots in total, matching the count given to mapBindings. View
        // index 3 receives the reactions layout as slot 8 and view index 5 receives the contest
        // card layout as slot 7; the constructor casts those same slots to the two child binding
        // types.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(3, new String[]{"layout_chat_message_reactions"}, new int[]{8}, new int[]{2131558805});
        INCLUDES.setIncludes(5, new String[]{"layout_chat_dynamic_contest_card"}, new int[]{7}, new int[]{2131558796});
        VIEWS_WITH_IDS = null;
    }

    public ChatMessageBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the inflated view tree and returns the nine-slot array that the
        // private constructor unpacks.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, INCLUDES, VIEWS_WITH_IDS));
    }

    private ChatMessageBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Four is the number of observable registration slots, 0 to 3, that onFieldChange handles.
        super(dataBindingComponent, view, 4, (LinearLayout) objArr[5], (CircularImageView) objArr[2], (CustomTextView) objArr[4]);
        this.mDirtyFlags = -1L;
        this.contestCardContainer.setTag(null);
        this.profileImage.setTag(null);
        messageContainer = (LinearLayout) objArr[0];
        messageContainer.setTag(null);
        paddingContainer = (FrameLayout) objArr[1];
        paddingContainer.setTag(null);
        ((LinearLayout) objArr[3]).setTag(null);
        reactionsBinding = (ChatReactionsBinding) objArr[8];
        // Registers each included layout's binding as a child of this one. invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings below all forward to both
        // children.
        setContainedBinding(reactionsBinding);
        dynamicContestCardBinding = (BaseDynamicChatContestCardBinding) objArr[7];
        setContainedBinding(dynamicContestCardBinding);
        timestampText = (CustomTextView) objArr[6];
        timestampText.setTag(null);
        this.senderNameText.setTag(null);
        setRootTag(view);
        // A single click callback with id 1 is created once and attached to the profile image on a
        // full rebind.
        profileClickListener = new ClickCallback(this, 1);
        // Overwrites the -1 above with bit 7 alone. Every mask tested in executeBindings includes
        // 0x80, so the first pass binds every view.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any partial bits, because bit 7 alone already
            // selects every write group in executeBindings.
            this.mDirtyFlags = 128L;
        }
        // Children are invalidated too, so their views are rebuilt when executeBindingsOn runs
        // them in the same pass.
        dynamicContestCardBinding.invalidateAll();
        reactionsBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or either child has dirty bits. The children are
     * checked outside the lock.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (dynamicContestCardBinding.hasPendingBindings()) {
            return true;
        }
        if (reactionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 6 is the view model, the same id that setViewModel passes to
        // notifyPropertyChanged. Any other id returns false so the caller knows it was not
        // consumed.
        if (6 == variableId) {
            setViewModel((ChatMessageVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ChatMessageVM viewModel) {
        // Registers the new view model in slot 0, replacing any earlier registration there, so its
        // property changes come back as onFieldChange calls with localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0 alone selects every group that depends on the view model, since each mask in
            // executeBindings includes it.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Passes the same owner to both child bindings so they follow the same lifecycle as this row.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dynamicContestCardBinding.setLifecycleOwner(lifecycleOwner);
        reactionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot set by updateRegistration: 0 is the view model, 1
        // the highlight flag, 2 the reaction count and 3 the reactions object. Returning true asks
        // the framework to rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel(fieldId);
            case 1:
                return onChangeMessageHighlight(fieldId);
            case 2:
                return onChangeReactionsCount(fieldId);
            case 3:
                return onChangeReactions(fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(int fieldId) {
        // fieldId 0 means the whole view model changed, so every dependent group is marked through
        // bit 0.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        // Property ids 48, 73 and 77 each mark one narrower bit. For example, id 73 sets 0x20, and
        // among the write groups only the 0xa1 profile picture visibility group tests it. Id 48
        // feeds the 0x93 highlight group and id 77 the 0xc1 team name group; any other id returns
        // false and causes no rebind.
        if (fieldId == 48) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 73) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 77) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMessageHighlight(int fieldId) {
        // Only a whole-value change of the observed ObservableBoolean marks bit 1; other field ids
        // are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReactionsCount(int fieldId) {
        // A change to the reaction count field marks bit 2, which drives the bottom padding.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReactions(int fieldId) {
        // A whole-object change of the reactions object marks bit 3, which reassigns the reactions
        // child view model and the padding.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock first, so a change that arrives mid-pass sets
     * fresh bits for another pass instead of being lost. Each section then reads only the values
     * its mask needs and writes only the views guarded by the same mask.
     */
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The view model is read once into a local, so every section of this pass uses the same
        // instance.
        ChatMessageVM chatMessageVM = viewModel;
        int tagId = 0;
        float padding;
        DynamicChatContestCardVM contestCard;
        int profilePicVisibility;
        String senderName;
        IMessageViewTouchListener longPressListener;
        kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> viewAttachedCallback;
        ChatReactionsVM reactions;
        String readableTimestamp;
        boolean messageHighlighted;
        Animator.AnimatorListener animatorListener;
        int highlightDrawable;
        boolean showUserTeamName;
        boolean messageHighLightNeeded;
        String profilePicUrl;
        // The 0xff test covers bits 0 to 7. When none is set, every local keeps its neutral
        // default and only the child bindings run.
        if ((0xffL & dirtyFlags) != 0L) {
            int messageTagId;
            // Mask 0x81 (view model or full rebind) reads the tag id, contest card, message, long
            // press listener and attach callback. A null view model or message leaves each value
            // null or 0, which then clears both text views.
            if ((dirtyFlags & 0x81L) != 0L) {
                IMessage iMessage;
                if (chatMessageVM != null) {
                    messageTagId = chatMessageVM.getTagID();
                    contestCard = chatMessageVM.getChatDynamicContestCard();
                    iMessage = chatMessageVM.getIMessage();
                    longPressListener = chatMessageVM.getViewLongPressListener();
                    viewAttachedCallback = chatMessageVM.getViewAttachedCallbackFun();
                } else {
                    messageTagId = 0;
                    contestCard = null;
                    iMessage = null;
                    longPressListener = null;
                    viewAttachedCallback = null;
                }
                IChatUser sender;
                if (iMessage != null) {
                    sender = iMessage.getSender();
                    readableTimestamp = iMessage.getReadableTimestamp();
                    senderName = iMessage.getSenderName();
                } else {
                    senderName = null;
                    sender = null;
                    readableTimestamp = null;
                }
                if (sender != null) {
                    profilePicUrl = sender.getProfilePicUrl();
                } else {
                    profilePicUrl = null;
                }
            } else {
                messageTagId = 0;
                contestCard = null;
                senderName = null;
                longPressListener = null;
                viewAttachedCallback = null;
                profilePicUrl = null;
                readableTimestamp = null;
            }
            // Mask 0x93 adds bit 1 (the highlight flag) and bit 4 (property 48) to bits 0 and 7.
            if ((dirtyFlags & 0x93L) != 0L) {
                ObservableBoolean messageHighlight;
                if (chatMessageVM != null) {
                    messageHighLightNeeded = chatMessageVM.isMessageHighLightNeeded();
                    animatorListener = chatMessageVM.getAnimatorListener();
                    messageHighlight = chatMessageVM.isMessageHighlight();
                    highlightDrawable = chatMessageVM.getHightlightDrawble();
                } else {
                    messageHighlight = null;
                    messageHighLightNeeded = false;
                    animatorListener = null;
                    highlightDrawable = 0;
                }
                // Re-registered on every pass in slot 1, so if the view model returns a different
                // ObservableBoolean the listener moves to it. A null value clears the slot and
                // reads as not highlighted.
                updateRegistration(1, messageHighlight);
                if (messageHighlight != null) {
                    messageHighlighted = messageHighlight.get();
                } else {
                    messageHighlighted = false;
                }
            } else {
                messageHighlighted = false;
                messageHighLightNeeded = false;
                animatorListener = null;
                highlightDrawable = 0;
            }
            // Mask 0xc1 pairs bit 6 (property 77) with bits 0 and 7; a null view model gives
            // false.
            showUserTeamName = (dirtyFlags & 0xc1L) != 0L && chatMessageVM != null ? chatMessageVM.getShowUserTeamName() : false;
            // Mask 0xa1 pairs bit 5 (property 73) with bits 0 and 7.
            long profilePicFlags = dirtyFlags & 0xa1L;
            if (profilePicFlags != 0L) {
                boolean showProfilePic;
                if (chatMessageVM != null) {
                    showProfilePic = chatMessageVM.getShowProfilePic();
                } else {
                    showProfilePic = false;
                }
                if (profilePicFlags != 0L) {
                    dirtyFlags |= showProfilePic ? 2048L : 1024L;
                }
                if (showProfilePic) {
                    profilePicVisibility = View.VISIBLE;
                } else {
                    // View.INVISIBLE, so the hidden picture still takes its space and the
                    // message layout does not shift.
                    profilePicVisibility = View.INVISIBLE;
                }
            } else {
                profilePicVisibility = 0;
            }
            // Mask 0x8d covers the view model, the reactions object (bit 3) and its count (bit 2),
            // along with bit 7.
            long reactionFlags = dirtyFlags & 0x8dL;
            if (reactionFlags != 0L) {
                if (chatMessageVM != null) {
                    reactions = chatMessageVM.getReactions();
                } else {
                    reactions = null;
                }
                // Slots 3 and 2 are re-registered on every pass, so a new reactions object or
                // count field moves the listeners, and later changes set bit 3 or bit 2.
                updateRegistration(3, reactions);
                ObservableField count;
                if (reactions != null) {
                    count = reactions.getCount();
                } else {
                    count = null;
                }
                updateRegistration(2, count);
                // safeUnbox turns a missing count field or a null value into 0, so only a positive
                // count means there are reactions. For example, a count of 3 selects the first
                // dimension resource, while a count of 0 or null selects the second.
                boolean hasReactions = ViewDataBinding.safeUnbox(count != null ? (Integer) count.get() : null) > 0;
                if (reactionFlags != 0L) {
                    dirtyFlags |= hasReactions ? 512L : 256L;
                }
                padding = paddingContainer.getResources().getDimension(hasReactions ? 2131165390 : 2131165382);
                // tagId takes messageTagId in both branches. That value is 0 unless the 0x81
                // section read it from the view model, and it is only written out under that same
                // mask.
                tagId = messageTagId;
            } else {
                tagId = messageTagId;
                padding = 0.0F;
                reactions = null;
            }
        } else {
            padding = 0.0F;
            contestCard = null;
            profilePicVisibility = 0;
            senderName = null;
            longPressListener = null;
            viewAttachedCallback = null;
            reactions = null;
            readableTimestamp = null;
            messageHighlighted = false;
            animatorListener = null;
            highlightDrawable = 0;
            showUserTeamName = false;
            messageHighLightNeeded = false;
            profilePicUrl = null;
        }
        // The click listener never changes, so it is attached only when the full-rebind bit is
        // set.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.profileImage.setOnClickListener(profileClickListener);
        }
        // Visibility is written only when bit 0, 5 or 7 is set, which is exactly when the 0xa1
        // section above computed it.
        if ((dirtyFlags & 0xa1L) != 0L) {
            this.profileImage.setVisibility(profilePicVisibility);
        }
        if ((dirtyFlags & 0x81L) != 0L) {
            // When the message, sender or picture URL is absent, profilePicUrl is null. The same
            // default profile drawable is passed for both drawable arguments.
            ImageLoader.setImageWithTracking(this.profileImage, profilePicUrl,
                    AppCompatResources.getDrawable(this.profileImage.getContext(),
                    in.picksgame.R.drawable.ic_one_to_one_default_profile),
                    AppCompatResources.getDrawable(this.profileImage.getContext(),
                    in.picksgame.R.drawable.ic_one_to_one_default_profile), false, null, null, null);
            ChatBindingAdapters.setLongPressListener(this.messageContainer, longPressListener);
            // The tag id comes from tagId, which is 0 when the view model is null.
            ChatBindingAdapters.setMessageTag(this.messageContainer, chatMessageVM, Integer.valueOf(tagId));
            ChatBindingAdapters.setViewAttachedCallback((View) this.messageContainer, viewAttachedCallback, (Boolean) null);
            // Only the child's view model is set here. The child's own views are written when
            // executeBindingsOn runs at the end of this method.
            this.dynamicContestCardBinding.setViewModel(contestCard);
            TextViewBindingAdapter.setText(this.timestampText, readableTimestamp);
            TextViewBindingAdapter.setText(this.senderNameText, senderName);
        }
        if ((0x93L & dirtyFlags) != 0L) {
            LinearLayout container = this.messageContainer;
            // Runs on bits 0, 1, 4 or 7, so toggling the observed highlight flag alone reaches the
            // adapter without rewriting text, images or listeners.
            ChatBindingAdapters.animateHighlight(container, getColorFromResource(container, 2131099702), getColorFromResource(this.messageContainer, 2131100838),
                    5000L, messageHighLightNeeded, animatorListener, messageHighlighted, Integer.valueOf(highlightDrawable));
        }
        if ((0x8dL & dirtyFlags) != 0L) {
            // Bottom padding depends on the reaction count, so a count change alone (bit 2)
            // updates it.
            ViewBindingAdapter.setPaddingBottom(paddingContainer, padding);
        }
        // Mask 0x89 leaves out bit 2: a count change updates the padding but does not reassign the
        // reactions view model.
        if ((0x89L & dirtyFlags) != 0L) {
            reactionsBinding.setViewModel(reactions);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            // Team name display is refreshed only on bits 0, 6 or 7.
            ChatBindingAdapters.setShowUserTeamName(this.senderNameText, Boolean.valueOf(showUserTeamName));
        }
        // The children run last, so they bind the view models that were set above in this same
        // pass.
        executeBindingsOn(dynamicContestCardBinding);
        executeBindingsOn(reactionsBinding);
    }

    @Override
    public final void onCallbackClick(int sourceId, View callbackArg) {
        // sourceId is not checked; the only callback created, id 1, is the profile image click.
        // The view model, its handler and its message must all be non-null, otherwise the click
        // does nothing.
        ChatMessageVM chatMessageVM = viewModel;
        if (chatMessageVM != null) {
            IMessageHandler messageHandler = chatMessageVM.getMessageHandler();
            if (messageHandler != null) {
                IMessage iMessage = chatMessageVM.getIMessage();
                if (iMessage != null) {
                    messageHandler.onUserProfileRequested(iMessage.getSenderId(), iMessage.getSenderTeamName());
                }
            }
        }
    }
}
