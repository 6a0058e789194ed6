/*
 * Binds a chat message view model to a message row: the sender layout, profile picture, message
 * text, timestamp, sender name, an included URL-preview binding and an included reactions binding.
 * Setting the view model or any observed field only ORs bits into dirtyFlags and requests a
 * rebind. executeBindings later reads the model once, computes only the values whose bits are set,
 * and pushes them to views through the chat binding adapters. Observed objects are tracked in
 * local field slots 0 to 4, and onFieldChange maps each slot and property id to a dirty bit. Taps
 * on the profile picture come back through onClick to the model's message handler.
 */
package binding;

import o.ChatBindingAdapters;
import o.ImageLoader;
import o.ChatReactionsBinding;
import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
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
import com.app.dream11.chat.viewmodels.UrlPreviewVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

import in.picksgame.R;

public class ChatMessageItemBinding extends BaseChatMessageItemBinding implements ProfileClickListener.ClickHandler {

    /**
     * Records which layout indexes include other layouts: index 3 includes the reactions layout,
     * bound at slot 9, and index 5 includes the URL-preview layout, bound at slot 8.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray viewsWithIds;

    private final FrameLayout messageContainer;

    private final View.OnClickListener profileClickListener;

    private final ChatReactionsBinding reactionsBinding;

    private final LinearLayout senderLayout;

    // Bit mask of the variables and observables whose bindings still have to be applied.
    private long dirtyFlags;

    static {
        androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(3, new String[]{"layout_chat_message_reactions"}, new int[]{9}, new int[]{R.layout.layout_chat_message_reactions});
        includedLayouts.setIncludes(5, new String[]{"layout_url_preview_chat_message_other"}, new int[]{8}, new int[]{R.layout.layout_url_preview_chat_message_other});
        viewsWithIds = null;
    }

    public ChatMessageItemBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills a 10-slot array with the views and included bindings, which the
        // private constructor unpacks by index.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 10, sIncludes, viewsWithIds));
    }

    private ChatMessageItemBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 5 passed up is the number of observable slots used by updateRegistration, ids 0 to
        // 4.
        super(dataBindingComponent, view, 5, (CircularImageView) objArr[2], (LinkableCustomTextView) objArr[6], (CustomTextView) objArr[7], (CustomTextView) objArr[4], (UrlPreviewBinding) objArr[8]);
        // All bits are set briefly, and invalidateAll at the end of the constructor replaces them
        // with 256.
        this.dirtyFlags = -1;
        this.profileImage.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.senderLayout = linearLayout;
        linearLayout.setTag(null);
        FrameLayout frameLayout = (FrameLayout) objArr[1];
        this.messageContainer = frameLayout;
        frameLayout.setTag(null);
        ((LinearLayout) objArr[3]).setTag(null);
        ChatReactionsBinding chatReactionsBinding = (ChatReactionsBinding) objArr[9];
        this.reactionsBinding = chatReactionsBinding;
        // Registering the included binding ties it to this binding's lifecycle and rebinds.
        // executeBindingsOn at the end of executeBindings flushes it.
        setContainedBinding(chatReactionsBinding);
        ((LinearLayout) objArr[5]).setTag(null);
        this.messageText.setTag(null);
        this.timestampText.setTag(null);
        this.senderNameText.setTag(null);
        setContainedBinding(this.urlPreviewBinding);
        setRootTag(view);
        // Created with this binding as its click handler and id 1. onClick ignores the id.
        this.profileClickListener = new ProfileClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than ORing is enough: every mask tested in executeBindings includes
            // 256, so each value is recomputed and written.
            this.dirtyFlags = 256;
        }
        // The included bindings keep their own dirty state, so they are invalidated separately.
        this.urlPreviewBinding.invalidateAll();
        this.reactionsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.urlPreviewBinding.hasPendingBindings()) {
            return true;
        }
        if (this.reactionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 6, the view model, belongs here. Returning false tells the caller the
        // variable was not handled.
        if (6 == i) {
            setVm((ChatMessageVM) obj);
            return true;
        }
        return false;
    }

    public void setVm(ChatMessageVM chatMessageVM) {
        // Observing the model in slot 0 makes its property changes arrive at onFieldChange with
        // slot 0. Passing null drops the old listener.
        updateRegistration(0, chatMessageVM);
        this.vm = chatMessageVM;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Property id 6 matches the variable id accepted by setVariable.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.urlPreviewBinding.setLifecycleOwner(lifecycleOwner);
        this.reactionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            // Slot 1 is never registered in this class, so onMessageHighlightChanged only runs if
            // something else registers it.
            return onVmChanged(i2);
        }
        if (i == 1) {
            return onMessageHighlightChanged(i2);
        }
        if (i == 2) {
            return onHighlightStateChanged(i2);
        }
        if (i == 3) {
            return onReactionCountChanged(i2);
        }
        if (i != 4) {
            return false;
        }
        return onReactionsChanged(i2);
    }

    /**
     * Property id 0 means the whole model changed, which marks the model bit. Properties 48, 73
     * and 77 each mark a narrower bit, so only the bindings that depend on them are rebuilt. Any
     * other property is ignored.
     */
    private boolean onVmChanged(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (i == 48) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (i == 73) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (i != 77) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        }
    }

    private boolean onMessageHighlightChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Handles slot 2, the highlight ObservableBoolean registered in executeBindings. Only a
     * whole-object change (0) counts.
     */
    private boolean onHighlightStateChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onReactionCountChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onReactionsChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirty;
        // Reading and clearing under the lock means a change that arrives while binding sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatMessageVM chatMessageVM = this.vm;
        long highlightDuration;
        String profilePicUrl;
        UrlPreviewVM urlPreviewVM;
        String senderName;
        String readableTimestamp;
        LinkableCustomTextView.OnLinkClickListener linkClickListener;
        String message;
        IMessageViewTouchListener longPressListener;
        Animator.AnimatorListener animatorListener;
        int tagId;
        int highlightDrawable;
        boolean highlightNeeded;
        boolean highlighted;
        boolean showUserTeamName;
        boolean showProfilePic;
        float bottomPadding;
        ChatReactionsVM chatReactionsVM;
        // 509 is every bit except 2. If none are set, every value keeps its default, and no setter
        // below runs because each one is guarded by a mask inside 509.
        if ((509 & dirty) != 0) {
            // 257 is the model bit or a full rebind. Message text, sender, listeners and preview
            // model are only re-read then, not on property 48, 73 or 77 changes.
            if ((dirty & 257) != 0) {
                IMessage iMessage;
                if (chatMessageVM != null) {
                    tagId = chatMessageVM.getTagID();
                    iMessage = chatMessageVM.getIMessage();
                    longPressListener = chatMessageVM.getViewLongPressListener();
                    urlPreviewVM = chatMessageVM.getUrlPreviewVM();
                    linkClickListener = chatMessageVM.getOnLinkClickListener();
                } else {
                    iMessage = null;
                    longPressListener = null;
                    urlPreviewVM = null;
                    linkClickListener = null;
                    tagId = 0;
                }
                IChatUser sender;
                // A null model or message leaves all text and the picture URL null, so the views
                // are cleared rather than left with stale data.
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
                if (sender != null) {
                    profilePicUrl = sender.getProfilePicUrl();
                } else {
                    profilePicUrl = null;
                }
            } else {
                senderName = null;
                longPressListener = null;
                urlPreviewVM = null;
                linkClickListener = null;
                profilePicUrl = null;
                message = null;
                readableTimestamp = null;
                tagId = 0;
            }
            // 293 is the model, the highlight flag, property 48 or a full rebind. For example, a
            // flag-only change (4) gives 4 & 293 = 4, so the highlight is re-read and
            // animateHighlight runs again.
            if ((dirty & 293) != 0) {
                ObservableBoolean messageHighlight;
                if (chatMessageVM != null) {
                    highlightNeeded = chatMessageVM.isMessageHighLightNeeded();
                    animatorListener = chatMessageVM.getAnimatorListener();
                    messageHighlight = chatMessageVM.isMessageHighlight();
                    highlightDrawable = chatMessageVM.getHightlightDrawble();
                    highlightDuration = chatMessageVM.getMessageHighlightDuration();
                } else {
                    highlightDuration = 0;
                    messageHighlight = null;
                    animatorListener = null;
                    highlightDrawable = 0;
                    highlightNeeded = false;
                }
                // Re-registers slot 2 each time, so a new model's highlight flag is observed and
                // the previous one is released. A null flag reads as not highlighted.
                updateRegistration(2, messageHighlight);
                if (messageHighlight != null) {
                    highlighted = messageHighlight.get();
                } else {
                    highlighted = false;
                }
            } else {
                highlightDuration = 0;
                animatorListener = null;
                highlighted = false;
                highlightDrawable = 0;
                highlightNeeded = false;
            }
            // 385 covers property 77, and 321 covers property 73. With a null model both are
            // false, so the picture is hidden and the team-name flag is off.
            showUserTeamName = (385 & dirty) != 0 ? chatMessageVM != null ? chatMessageVM.getShowUserTeamName() : false : false;
            showProfilePic = (321 & dirty) != 0 ? chatMessageVM != null ? chatMessageVM.getShowProfilePic() : false : false;
            // 281 is the model, the reactions model, the reaction count or a full rebind. Both the
            // reactions model (slot 4) and its count field (slot 3) are re-registered, so a
            // changed count triggers this block again.
            if ((281 & dirty) != 0) {
                if (chatMessageVM != null) {
                    chatReactionsVM = chatMessageVM.getReactions();
                } else {
                    chatReactionsVM = null;
                }
                updateRegistration(4, chatReactionsVM);
                ObservableField reactionCount;
                if (chatReactionsVM != null) {
                    reactionCount = chatReactionsVM.getCount();
                } else {
                    reactionCount = null;
                }
                updateRegistration(3, reactionCount);
                boolean hasReactions;
                // safeUnbox turns a null count or null field into 0. For example, a count of 2
                // gives hasReactions true and the first dimension, while a count of 0 or null
                // gives the second dimension.
                if (androidx.databinding.ViewDataBinding.safeUnbox(reactionCount != null ? (Integer) reactionCount.get() : null) > 0) {
                    hasReactions = true;
                } else {
                    hasReactions = false;
                }
                if ((dirty & 281) != 0) {
                    dirty |= hasReactions ? 1024 : 512;
                }
                // Extra bottom padding is used while the message shows reactions.
                bottomPadding = this.messageContainer.getResources().getDimension(hasReactions ? 2131165390 : 2131165382);
            } else {
                bottomPadding = 0.0f;
                chatReactionsVM = null;
            }
        } else {
            highlightDuration = 0;
            profilePicUrl = null;
            chatReactionsVM = null;
            urlPreviewVM = null;
            senderName = null;
            readableTimestamp = null;
            linkClickListener = null;
            message = null;
            longPressListener = null;
            animatorListener = null;
            bottomPadding = 0.0f;
            tagId = 0;
            highlightDrawable = 0;
            highlightNeeded = false;
            highlighted = false;
            showUserTeamName = false;
            showProfilePic = false;
        }
        if ((dirty & 256) != 0) {
            // Only on a full rebind, since the listener object never changes after construction.
            this.profileImage.setOnClickListener(this.profileClickListener);
        }
        if ((dirty & 321) != 0) {
            ChatBindingAdapters.setVisible(this.profileImage, Boolean.valueOf(showProfilePic));
        }
        if ((dirty & 257) != 0) {
            // The same default drawable is passed as both the placeholder and the error image, so
            // a null or failing URL still shows it.
            ImageLoader.setImageWithTracking(this.profileImage, profilePicUrl, AppCompatResources.getDrawable(this.profileImage.getContext(), R.drawable.ic_one_to_one_default_profile), AppCompatResources.getDrawable(this.profileImage.getContext(), R.drawable.ic_one_to_one_default_profile), false, null, null, null);
            ChatBindingAdapters.setLongPressListener(this.senderLayout, longPressListener);
            // Tags the sender layout with the model and its tag id. A null model gives tag 0.
            ChatBindingAdapters.setMessageTag(this.senderLayout, chatMessageVM, Integer.valueOf(tagId));
            TextViewBindingAdapter.setText(this.messageText, message);
            ChatBindingAdapters.setOnLinkClickListener(this.messageText, linkClickListener);
            TextViewBindingAdapter.setText(this.timestampText, readableTimestamp);
            TextViewBindingAdapter.setText(this.senderNameText, senderName);
            // Only hands the preview model to the included binding. Its own views are bound when
            // executeBindingsOn runs below.
            this.urlPreviewBinding.setUrlPreviewVm(urlPreviewVM);
        }
        if ((dirty & 293) != 0) {
            // Runs whenever the model, the highlight flag or property 48 changes. It passes two
            // colour resources, the duration, whether highlighting is needed, the listener, the
            // current flag and the drawable.
            ChatBindingAdapters.animateHighlight(this.senderLayout, getColorFromResource(this.senderLayout, 2131099702), getColorFromResource(this.senderLayout, 2131100838), highlightDuration, highlightNeeded, animatorListener, highlighted, Integer.valueOf(highlightDrawable));
        }
        if ((dirty & 281) != 0) {
            ViewBindingAdapter.setPaddingBottom(this.messageContainer, bottomPadding);
        }
        if ((dirty & 273) != 0) {
            // 273 leaves out the count bit (8), because a count change alters only the padding
            // here. The reactions binding handles the count through its own model.
            this.reactionsBinding.setViewModel(chatReactionsVM);
        }
        if ((dirty & 385) != 0) {
            ChatBindingAdapters.setShowUserTeamName(this.senderNameText, Boolean.valueOf(showUserTeamName));
        }
        // Included bindings are flushed last, after their models were set above, so they bind
        // against the current models in the same pass.
        executeBindingsOn(this.urlPreviewBinding);
        executeBindingsOn(this.reactionsBinding);
    }

    @Override
    public final void onClick(int i, View view) {
        ChatMessageVM chatMessageVM = this.vm;
        boolean hasVm = chatMessageVM != null;
        if (hasVm) {
            IMessageHandler messageHandler = chatMessageVM.getMessageHandler();
            boolean hasHandler = messageHandler != null;
            if (hasHandler) {
                IMessage iMessage = chatMessageVM.getIMessage();
                boolean hasMessage = iMessage != null;
                if (hasMessage) {
                    messageHandler.onUserProfileRequested(iMessage.getSenderId(), iMessage.getSenderTeamName());
                }
            }
        }
    }
}
