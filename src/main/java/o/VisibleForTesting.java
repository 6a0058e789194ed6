/*
 * Data binding for a chat message row driven by a ChatMessageVM, with a GIF player and a reactions
 * strip included as child bindings. Observers on the VM, its highlight flag, its reactions object
 * and their count each set a bit in dirtyFlags. executeBindings takes and clears those bits,
 * recomputes only the values whose bits are set and pushes them into views and the child bindings.
 * Tapping the profile picture sends the sender's id and team name to the VM's message handler.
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
import com.app.dream11.chat.viewmodels.IMessageHandler;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.ui.CustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public class VisibleForTesting extends WorkerThread implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds = null;
    private final View.OnClickListener clickListener;
    /**
     * Bits: 1 VM replaced or wholly changed, 2 highlight flag, 4 reaction count, 8 reactions
     * object, 16, 32 and 64 for VM properties 48, 73 and 77, 128 full rebind; guarded by this.
     */
    private long dirtyFlags;
    private final FrameLayout avatarFrame;
    private final ChatReactionsBinding reactionsBinding;
    private final common.GifPlayerBinding gifPlayerBinding;
    private final LinearLayout messageContainer;
    private final CustomTextView timestampView;

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 128 runs every branch of executeBindings, since each mask there includes 0x80; the
            // child bindings are invalidated too so they redraw in the same pass.
            this.dirtyFlags = 128;
        }
        this.gifPlayerBinding.invalidateAll();
        this.reactionsBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Own bits are checked first, then each child binding, so a pending change in either child
        // counts as pending here.
        if (this.gifPlayerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.reactionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        boolean z;
        // 6 is the only variable id this binding accepts; any other id returns false.
        if (6 == i) {
            setChatMessageVM((ChatMessageVM) obj);
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    public void setChatMessageVM(ChatMessageVM chatMessageVM) {
        // Slot 0 observes the VM, so its property changes reach onFieldChange with field id 0;
        // this replaces the observer on any previous VM.
        updateRegistration(0, chatMessageVM);
        this.InstrumentAction = chatMessageVM;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies observers of property 6 on this binding, then schedules executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.gifPlayerBinding.setLifecycleOwner(lifecycleOwner);
        this.reactionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Field ids match the updateRegistration slots: 0 VM, 1 highlight flag, 2 reaction count,
        // 3 reactions object.
        if (i == 0) {
            return onVmChanged(i2);
        }
        if (i == 1) {
            return onHighlightChanged(i2);
        }
        if (i == 2) {
            return onCountChanged(i2);
        }
        if (i != 3) {
            return false;
        }
        return onReactionsChanged(i2);
    }

    private boolean onVmChanged(int i) {
        // Property 0 means the whole VM changed and sets the same bit as replacing it; 48, 73 and
        // 77 get their own bits so only the views depending on them rebind.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (i == 48) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (i == 73) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (i != 77) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
    }

    private boolean onHighlightChanged(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onCountChanged(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onReactionsChanged(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        // Take and clear the bits under the lock, so changes arriving during this pass set fresh
        // bits and trigger another pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatMessageVM chatMessageVM = this.InstrumentAction;
        String profilePicUrl = null;
        boolean hasReactions = false;
        IMessageViewTouchListener viewLongPressListener;
        GifMediaVM gifMediaVM;
        String readableTimestamp;
        String senderName;
        ChatReactionsVM reactions;
        Animator.AnimatorListener animatorListener;
        float paddingBottom;
        int profilePicVisibility;
        int tagID;
        int hightlightDrawble;
        boolean showUserTeamName;
        boolean messageHighLightNeeded;
        boolean messageHighlighted;
        if ((j & 0xffL) != 0) {
            // 0x81 is VM replaced or full rebind and covers the texts, listeners, GIF model and
            // avatar URL; a null VM or message leaves them null so the views are cleared.
            if ((j & 0x81L) != 0) {
                IMessage iMessage;
                if (chatMessageVM != null) {
                    tagID = chatMessageVM.getTagID();
                    iMessage = chatMessageVM.getIMessage();
                    viewLongPressListener = chatMessageVM.getViewLongPressListener();
                    gifMediaVM = chatMessageVM.getGifMediaVM();
                } else {
                    iMessage = null;
                    viewLongPressListener = null;
                    gifMediaVM = null;
                    tagID = 0;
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
                senderName = null;
                viewLongPressListener = null;
                gifMediaVM = null;
                profilePicUrl = null;
                readableTimestamp = null;
                tagID = 0;
            }
            // 0x93 also fires on the highlight flag (2) and VM property 48 (16).
            if ((j & 0x93L) != 0) {
                ObservableBoolean messageHighlight;
                if (chatMessageVM != null) {
                    messageHighLightNeeded = chatMessageVM.isMessageHighLightNeeded();
                    animatorListener = chatMessageVM.getAnimatorListener();
                    messageHighlight = chatMessageVM.isMessageHighlight();
                    hightlightDrawble = chatMessageVM.getHightlightDrawble();
                } else {
                    messageHighlight = null;
                    animatorListener = null;
                    hightlightDrawble = 0;
                    messageHighLightNeeded = false;
                }
                // Re-registers slot 1 on the current VM's highlight flag, so later flips of that
                // flag set bit 2.
                updateRegistration(1, messageHighlight);
                if (messageHighlight != null) {
                    messageHighlighted = messageHighlight.get();
                } else {
                    messageHighlighted = false;
                }
            } else {
                animatorListener = null;
                messageHighlighted = false;
                hightlightDrawble = 0;
                messageHighLightNeeded = false;
            }
            // 0xc1 adds VM property 77 (64).
            if ((j & 0xc1L) != 0 && chatMessageVM != null) {
                showUserTeamName = chatMessageVM.getShowUserTeamName();
            } else {
                showUserTeamName = false;
            }
            // 0xa1 adds VM property 73 (32).
            long profilePicFlags = j & 0xa1L;
            if (profilePicFlags != 0) {
                boolean showProfilePic;
                if (chatMessageVM != null) {
                    showProfilePic = chatMessageVM.getShowProfilePic();
                } else {
                    showProfilePic = false;
                }
                if (profilePicFlags != 0) {
                    j |= showProfilePic ? 2048L : 1024L;
                }
                if (showProfilePic) {
                    profilePicVisibility = View.VISIBLE;
                } else {
                    // View.INVISIBLE, keeping the avatar's space in the row when it is
                    // hidden.
                    profilePicVisibility = View.INVISIBLE;
                }
            } else {
                profilePicVisibility = 0;
            }
            // 0x8d adds the reactions object (8) and its count (4); both observers are refreshed
            // before the count is read.
            long reactionFlags = j & 0x8dL;
            if (reactionFlags != 0) {
                if (chatMessageVM != null) {
                    reactions = chatMessageVM.getReactions();
                } else {
                    reactions = null;
                }
                updateRegistration(3, reactions);
                ObservableField count;
                if (reactions != null) {
                    count = reactions.getCount();
                } else {
                    count = null;
                }
                updateRegistration(2, count);
                // safeUnbox turns a null count into 0, so a missing count means no reactions,
                // while a count of 1 sets hasReactions.
                if (ViewDataBinding.safeUnbox(count != null ? (Integer) count.get() : null) > 0) {
                    hasReactions = true;
                }
                if (reactionFlags != 0) {
                    j |= hasReactions ? 512L : 256L;
                }
                // Bottom padding comes from one of two dimension resources, chosen by
                // hasReactions.
                paddingBottom = this.avatarFrame.getResources().getDimension(hasReactions ? 2131165390 : 2131165382);
            } else {
                reactions = null;
                paddingBottom = 0.0f;
            }
        } else {
            viewLongPressListener = null;
            gifMediaVM = null;
            readableTimestamp = null;
            senderName = null;
            reactions = null;
            animatorListener = null;
            paddingBottom = 0.0f;
            profilePicVisibility = 0;
            tagID = 0;
            hightlightDrawble = 0;
            showUserTeamName = false;
            messageHighLightNeeded = false;
            messageHighlighted = false;
        }
        if ((j & 0x80L) != 0) {
            // The click listener is set only on a full rebind, since the same listener object is
            // always used.
            this.valueOf.setOnClickListener(this.clickListener);
        }
        if ((j & 0xa1L) != 0) {
            this.valueOf.setVisibility(profilePicVisibility);
        }
        if ((j & 0x81L) != 0) {
            // Loads the sender's picture, passing the same default profile drawable for both
            // drawable arguments; a null URL is passed through unchanged.
            ImageLoader.setImageWithTracking(this.valueOf, profilePicUrl, AppCompatResources.getDrawable(this.valueOf.getContext(), in.picksgame.R.drawable.ic_one_to_one_default_profile), AppCompatResources.getDrawable(this.valueOf.getContext(), in.picksgame.R.drawable.ic_one_to_one_default_profile), false, null, null, null);
            ChatBindingAdapters.setViewTouchListener(this.messageContainer, viewLongPressListener);
            ChatBindingAdapters.setMessageTag(this.messageContainer, chatMessageVM, Integer.valueOf(tagID));
            this.gifPlayerBinding.setGifMediaVM(gifMediaVM);
            TextViewBindingAdapter.setText(this.timestampView, readableTimestamp);
            TextViewBindingAdapter.setText(this.Instrument, senderName);
        }
        if ((j & 0x93L) != 0) {
            LinearLayout linearLayout = this.messageContainer;
            // Highlight colours are resolved from the container's resources; the remaining
            // arguments are the values read under 0x93.
            ChatBindingAdapters.setMessageHighlight(linearLayout, getColorFromResource(linearLayout, in.picksgame.R.color.brand600), getColorFromResource(this.messageContainer, in.picksgame.R.color.white_600), 5000L, messageHighLightNeeded, animatorListener, messageHighlighted, Integer.valueOf(hightlightDrawble));
        }
        if ((j & 0x8dL) != 0) {
            ViewBindingAdapter.setPaddingBottom(this.avatarFrame, paddingBottom);
        }
        if ((j & 0x89L) != 0) {
            // 0x89 leaves out the count bit: a count change alters padding but not which reactions
            // model the child binding shows.
            this.reactionsBinding.setViewModel(reactions);
        }
        if ((j & 0xc1L) != 0) {
            ChatBindingAdapters.setShowUserTeamName(this.Instrument, Boolean.valueOf(showUserTeamName));
        }
        // Child bindings run last, after their models are set above, so they render in this same
        // pass.
        executeBindingsOn(this.gifPlayerBinding);
        executeBindingsOn(this.reactionsBinding);
    }

    @Override // o.OnClickListener.Listener
    public final void onClick(int i, View view) {
        ChatMessageVM chatMessageVM = this.InstrumentAction;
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

    public VisibleForTesting(DataBindingComponent dataBindingComponent, View view) {
        // 9 slots: indices 0 to 6 are views in this layout, 7 and 8 the included bindings declared
        // in the static block.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, includedLayouts, viewsWithIds));
    }

    private VisibleForTesting(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 4 is the number of observed local fields, matching onFieldChange's ids 0 to 3; objArr
        // slots 5, 2 and 4 go to the base class.
        super(dataBindingComponent, view, 4, (LinearLayout) objArr[5], (CircularImageView) objArr[2], (CustomTextView) objArr[4]);
        this.dirtyFlags = -1;
        // Tags are cleared once mapBindings has used them to find the views.
        this.valueOf.setTag(null);
        this.$values.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.messageContainer = linearLayout;
        linearLayout.setTag(null);
        FrameLayout frameLayout = (FrameLayout) objArr[1];
        this.avatarFrame = frameLayout;
        frameLayout.setTag(null);
        ((LinearLayout) objArr[3]).setTag(null);
        ChatReactionsBinding setupcontent = (ChatReactionsBinding) objArr[8];
        this.reactionsBinding = setupcontent;
        setContainedBinding(setupcontent);
        common.GifPlayerBinding gifPlayerBinding2 = (common.GifPlayerBinding) objArr[7];
        this.gifPlayerBinding = gifPlayerBinding2;
        setContainedBinding(gifPlayerBinding2);
        CustomTextView customTextView = (CustomTextView) objArr[6];
        this.timestampView = customTextView;
        customTextView.setTag(null);
        this.Instrument.setTag(null);
        setRootTag(view);
        // Created once; it is attached to the profile picture only under the full-rebind bit.
        this.clickListener = new OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings binds every view.
        invalidateAll();
    }

    static {
        // The reactions layout is included inside view 3 as slot 8 and the GIF player inside view
        // 5 as slot 7; the constructor reads those slots as the child bindings.
        ViewDataBinding.IncludedLayouts includedLayouts2 = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts = includedLayouts2;
        includedLayouts2.setIncludes(3, new String[]{"layout_chat_message_reactions"}, new int[]{8}, new int[]{in.picksgame.R.layout.layout_chat_message_reactions});
        includedLayouts.setIncludes(5, new String[]{"layout_gif_player"}, new int[]{7}, new int[]{in.picksgame.R.layout.layout_gif_player});
    }
}
