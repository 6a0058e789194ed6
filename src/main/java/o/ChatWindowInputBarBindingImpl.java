/*
 * Connects a ChatWindowInputBarVM to the chat input bar views and to two included layouts, a URL
 * preview and a reply-to banner. The view model is observed under local id 2 and its six
 * observable fields under ids 0, 1 and 3 to 6. onFieldChange maps each notification to one bit of
 * mDirtyFlags, and invalidateAll sets bit 256. executeBindings takes and clears the flags, rereads
 * only the values whose masks overlap the set bits, updates the matching views and then runs the
 * included bindings. User actions flow back through the text inverse listener and two callback
 * ids, each calling into the current view model.
 */
package o;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.chat.viewmodels.UrlPreviewVM;
import com.app.dream11.ui.CustomEditTextView;
import com.garmeza.design.textview.D11TextView;

/**
 * Implements both listener interfaces so that the click and focus callbacks created in the
 * constructor dispatch back to onCallbackClick and onCallbackFocusChange.
 */
public class ChatWindowInputBarBindingImpl extends ChatWindowInputBarBinding implements OnClickCallback.Listener, OnFocusChangeCallback.Listener {
    /**
     * The size of fourteen matches the view count passed to mapBindings.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(14);
    private static final SparseIntArray sViewsWithIds;
    // Two-way binding: pushes edited text back into the view model.
    private InverseBindingListener messageInputBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the text from the view, not the model. When no view model is set the write is
            // skipped, so the edit stays only in the view.
            String messageInputText = TextViewBindingAdapter.getTextString(ChatWindowInputBarBindingImpl.this.messageInput);
            ChatWindowInputBarVM viewModel = ChatWindowInputBarBindingImpl.this.mViewModel;
            if (viewModel != null) {
                viewModel.setTypedText(messageInputText);
            }
        }
    };
    /**
     * Bit flags of pending work. The initial -1 has every bit set until the constructor's
     * invalidateAll replaces it with 256. Bits 1, 2, 8, 16, 32 and 64 follow the observable
     * fields; 4 is the view model, 128 a view model change with field id 85, and 256 a full
     * rebind.
     */
    private long mDirtyFlags = -1L;
    /**
     * Child bindings for the included layouts; invalidation, pending checks, lifecycle owner and
     * execution are all forwarded to them.
     */
    private final LayoutChatUrlPreviewForInputBinding urlPreviewBinding;
    private final LayoutReplyToInputParentMessageBinding replyToMessageBinding;
    private final View.OnClickListener mReplyCancelListener;
    private final View.OnFocusChangeListener messageFocusListener;

    static {
        // Both layouts are included inside the FrameLayout at binding index 1 and land at indices
        // 8 and 9 of the bindings array, which the constructor casts to the two included binding
        // types.
        sIncludes.setIncludes(1, new String[]{"layout_chat_url_preview_for_input", "layout_reply_to_input_parent_message"}, new int[]{8, 9}, new int[]{2131558809, 2131558840});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(in.picksgame.R.id.default_message_container, 10);
        sViewsWithIds.put(in.picksgame.R.id.chat_window_message_input, 11);
        sViewsWithIds.put(in.picksgame.R.id.messaging_tag_guideline, 12);
        sViewsWithIds.put(in.picksgame.R.id.chat_message_input_parent_container, 13);
    }

    private ChatWindowInputBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are cast from fixed positions in the bindings array. The 7 is the number of
        // observed local fields, ids 0 through 6, that onFieldChange handles.
        super(bindingComponent, root, 7, (D11TextView) bindings[3], (LinearLayout) bindings[2],
                (CustomEditTextView) bindings[4], (ImageView) bindings[6], (ImageView) bindings[5],
                (ImageView) bindings[7]);
        // Tags are cleared on every bound view except the contest layout, which is given a fixed
        // string tag instead.
        this.challengeCtaText.setTag(null);
        this.createContestLayout.setTag("groupAdminIxtelinTagSet");
        this.messageInput.setTag(null);
        this.addImageButton.setTag(null);
        this.addGifButton.setTag(null);
        this.sendButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        // setContainedBinding ties each included binding to this one as its container.
        this.urlPreviewBinding = (LayoutChatUrlPreviewForInputBinding) bindings[8];
        setContainedBinding(this.urlPreviewBinding);
        this.replyToMessageBinding = (LayoutReplyToInputParentMessageBinding) bindings[9];
        setContainedBinding(this.replyToMessageBinding);
        setRootTag(root);
        // Each callback holds this binding and an id. The first full rebind hands the click one to
        // the reply layout's cancel action and the focus one to the message field.
        this.mReplyCancelListener = new OnClickCallback(this, 1);
        this.messageFocusListener = new OnFocusChangeCallback(this, 2);
        // Marks everything dirty, so the first executeBindings fills every view even before a view
        // model is set.
        invalidateAll();
    }

    public ChatWindowInputBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's 14 views and builds the array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 256 rather than ORing it in: bit 256 is part of every mask in
            // executeBindings, so one full pass covers any older bits. The children keep separate
            // flags and are invalidated too.
            this.mDirtyFlags = 256;
        }
        this.urlPreviewBinding.invalidateAll();
        this.replyToMessageBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either included binding still has dirty flags,
        // so a caller waits for the whole tree.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.urlPreviewBinding.hasPendingBindings()) {
            return true;
        } else if (this.replyToMessageBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 33 is accepted. Returning false for any other id tells the caller the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (33 == variableId) {
            setViewModel((ChatWindowInputBarVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ChatWindowInputBarVM ViewModel) {
        // Registering under local id 2 routes notifications from the view model itself to
        // onFieldChange case 2. Bit 4 then makes executeBindings reread everything that depends on
        // the view model, since every view-model-dependent mask includes 4.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner down so the included layouts observe with the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.urlPreviewBinding.setLifecycleOwner(lifecycleOwner);
        this.replyToMessageBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result means the change set a dirty bit and a rebind is wanted; unknown local ids
        // return false.
        switch (localFieldId) {
            case 0:
                return onChangeCurrentUrlPreview(fieldId);
            case 1:
                return onChangeChallengeCtaVisibility(fieldId);
            case 2:
                // Local id 2 is the view model itself, registered in setViewModel, so this case
                // handles view model notifications whatever the handler's name.
                return onChangeTypedText(fieldId);
            case 3:
                return onChangeGifEnabled(fieldId);
            case 4:
                return onChangeCurrentReplyToMessage(fieldId);
            case 5:
                return onChangeFileSendingEnabled(fieldId);
            case 6:
                return onChangeMessageSendingEnabled(fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeCurrentUrlPreview(int fieldId) {
        // Only field id 0, a whole-object change from an ObservableField, marks the preview dirty;
        // other ids are ignored. The other single-field handlers follow the same rule with their
        // own bit.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeChallengeCtaVisibility(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeTypedText(int fieldId) {
        // Field id 0 marks the whole view model dirty (bit 4). Field id 85 sets only bit 128,
        // which matches mask 388 but not 260, so only the message text is rebound while listeners
        // and icons are left alone.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId != 85) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
    }

    private boolean onChangeGifEnabled(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeCurrentReplyToMessage(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeFileSendingEnabled(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeMessageSendingEnabled(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so a change arriving mid-pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ChatWindowInputBarVM viewModel = this.mViewModel;
        Boolean isGifEnabledGet;
        kotlin.jvm.functions.Function0<kotlin.Unit> onAddImageClickedAndroidViewViewOnClickListener;
        kotlin.jvm.functions.Function0<kotlin.Unit> onCreateContestClickedAndroidViewViewOnClickListener;
        boolean fileSendingEnabled;
        Drawable drawable;
        boolean challengeCtaVisible;
        boolean messageSendingEnabled;
        kotlin.jvm.functions.Function0<kotlin.Unit> onSendButtonClickedAndroidViewViewOnClickListener;
        kotlin.jvm.functions.Function0<kotlin.Unit> onAddGifClickedAndroidViewViewOnClickListener;
        common.KeyboardBackListener editTextKeyListener;
        String typedText;
        ReplyToMessageVM replyToMessageVMGet;
        UrlPreviewVM urlPreviewGet;
        boolean currentReplyToMessageNotNull;
        // With no bit of 511 set, the else branch below only defaults the locals, and every later
        // view update is gated and skipped as well.
        if ((511 & dirtyFlags) != 0) {
            // Mask 260 combines the view model bit and the full-rebind bit. The five handlers are
            // fetched together and stay null when no view model is set.
            if ((dirtyFlags & 260) != 0 && viewModel != null) {
                onAddImageClickedAndroidViewViewOnClickListener = viewModel.getOnAddImageClicked();
                onCreateContestClickedAndroidViewViewOnClickListener = viewModel.getOnCreateContestClicked();
                editTextKeyListener = viewModel.getEditTextKeyListener();
                onAddGifClickedAndroidViewViewOnClickListener = viewModel.getOnAddGifClicked();
                onSendButtonClickedAndroidViewViewOnClickListener = viewModel.getOnSendButtonClicked();
            } else {
                onAddImageClickedAndroidViewViewOnClickListener = null;
                onCreateContestClickedAndroidViewViewOnClickListener = null;
                editTextKeyListener = null;
                onAddGifClickedAndroidViewViewOnClickListener = null;
                onSendButtonClickedAndroidViewViewOnClickListener = null;
            }
            if ((dirtyFlags & 261) != 0) {
                ObservableField<UrlPreviewVM> currentUrlPreview;
                if (viewModel != null) {
                    currentUrlPreview = viewModel.getCurrentUrlPreview();
                } else {
                    currentUrlPreview = null;
                }
                // Registering on every reread means that if the view model returns a different
                // ObservableField instance, listening moves to the new one; a null unregisters
                // local id 0.
                updateRegistration(0, currentUrlPreview);
                if (currentUrlPreview != null) {
                    urlPreviewGet = currentUrlPreview.get();
                } else {
                    urlPreviewGet = null;
                }
            } else {
                urlPreviewGet = null;
            }
            // Example: when the visibility ObservableBoolean fires, onFieldChange(1, ..., 0) sets
            // bit 2. Since 2 & 262 is nonzero, this value is reread, while 2 & 260 is zero, so the
            // listeners stay untouched.
            if ((dirtyFlags & 262) != 0) {
                ObservableBoolean isChallengeCTATextVisible;
                if (viewModel != null) {
                    isChallengeCTATextVisible = viewModel.getChallengeCTATextVisibility();
                } else {
                    isChallengeCTATextVisible = null;
                }
                updateRegistration(1, isChallengeCTATextVisible);
                if (isChallengeCTATextVisible != null) {
                    challengeCtaVisible = isChallengeCTATextVisible.get();
                } else {
                    challengeCtaVisible = false;
                }
            } else {
                challengeCtaVisible = false;
            }
            // Typed text comes from a plain getter, not an observable, so it is reread only on bit
            // 4, on bit 128 from field id 85, or on a full rebind.
            if ((dirtyFlags & 388) != 0 && viewModel != null) {
                typedText = viewModel.getTypedText();
            } else {
                typedText = null;
            }
            if ((dirtyFlags & 268) != 0) {
                ObservableField isGifEnabled;
                if (viewModel != null) {
                    isGifEnabled = viewModel.isGifEnabled();
                } else {
                    isGifEnabled = null;
                }
                updateRegistration(3, isGifEnabled);
                if (isGifEnabled != null) {
                    // Left as a Boolean rather than unboxed, so a null value reaches setVisible
                    // for the GIF button as null.
                    isGifEnabledGet = (Boolean) isGifEnabled.get();
                } else {
                    isGifEnabledGet = null;
                }
            } else {
                isGifEnabledGet = null;
            }
            if ((dirtyFlags & 276) != 0) {
                ObservableField currentReplyToMessage;
                if (viewModel != null) {
                    currentReplyToMessage = viewModel.getCurrentReplyToMessage();
                } else {
                    currentReplyToMessage = null;
                }
                updateRegistration(4, currentReplyToMessage);
                if (currentReplyToMessage != null) {
                    replyToMessageVMGet = (ReplyToMessageVM) currentReplyToMessage.get();
                } else {
                    replyToMessageVMGet = null;
                }
                // Derives the reply banner's visibility: it is shown exactly when the field
                // currently holds a reply view model.
                currentReplyToMessageNotNull = replyToMessageVMGet != null;
            } else {
                replyToMessageVMGet = null;
                currentReplyToMessageNotNull = false;
            }
            if ((dirtyFlags & 292) != 0) {
                ObservableField isFileSendingEnabled;
                if (viewModel != null) {
                    isFileSendingEnabled = viewModel.isFileSendingEnabled();
                } else {
                    isFileSendingEnabled = null;
                }
                updateRegistration(5, isFileSendingEnabled);
                // safeUnbox turns a missing field or a null value into false, so without a view
                // model the image button is not clickable.
                fileSendingEnabled = ViewDataBinding.safeUnbox(isFileSendingEnabled != null
                        ? (Boolean) isFileSendingEnabled.get() : null);
            } else {
                fileSendingEnabled = false;
            }
            long messageSendingFlags = dirtyFlags & 324;
            if (messageSendingFlags != 0) {
                ObservableField isMessageSendingEnabled;
                if (viewModel != null) {
                    isMessageSendingEnabled = viewModel.isMessageSendingEnabled();
                } else {
                    isMessageSendingEnabled = null;
                }
                updateRegistration(6, isMessageSendingEnabled);
                messageSendingEnabled = ViewDataBinding.safeUnbox(isMessageSendingEnabled != null
                        ? (Boolean) isMessageSendingEnabled.get() : null);
                if (messageSendingFlags != 0) {
                    dirtyFlags |= messageSendingEnabled ? 1024 : 512;
                }
                // Picks the send icon from the same flag, the circular send drawable when enabled
                // and the disabled drawable otherwise; the button's clickability below uses the
                // same value.
                drawable = AppCompatResources.getDrawable(this.sendButton.getContext(),
                        messageSendingEnabled ? in.picksgame.R.drawable.ic_vector_circular_send_black
                        : in.picksgame.R.drawable.ic_vector_send_disabled);
            } else {
                drawable = null;
                messageSendingEnabled = false;
            }
        } else {
            isGifEnabledGet = null;
            onAddImageClickedAndroidViewViewOnClickListener = null;
            onCreateContestClickedAndroidViewViewOnClickListener = null;
            fileSendingEnabled = false;
            drawable = null;
            challengeCtaVisible = false;
            messageSendingEnabled = false;
            onSendButtonClickedAndroidViewViewOnClickListener = null;
            onAddGifClickedAndroidViewViewOnClickListener = null;
            editTextKeyListener = null;
            typedText = null;
            replyToMessageVMGet = null;
            urlPreviewGet = null;
            currentReplyToMessageNotNull = false;
        }
        // View updates reuse the masks from the reads above, so each view is touched only when a
        // value it shows was reread.
        if ((dirtyFlags & 262) != 0) {
            ViewBindingAdapters.setVisible(this.challengeCtaText, Boolean.valueOf(challengeCtaVisible));
        }
        if ((dirtyFlags & 260) != 0) {
            ViewBindingAdapters.setOnClick(this.createContestLayout, onCreateContestClickedAndroidViewViewOnClickListener);
            // The key listener comes from the view model and, like the click handlers, is replaced
            // on each view model bind.
            CustomEditTextView.setOnEditTextListener(this.messageInput, editTextKeyListener);
            ViewBindingAdapters.setOnClick(this.addImageButton, onAddImageClickedAndroidViewViewOnClickListener);
            ViewBindingAdapters.setOnClick(this.addGifButton, onAddGifClickedAndroidViewViewOnClickListener);
            ViewBindingAdapters.setOnClick(this.sendButton, onSendButtonClickedAndroidViewViewOnClickListener);
        }
        // Listeners that do not depend on the view model are set only on a full rebind.
        if ((dirtyFlags & 256) != 0) {
            ChatBindingAdapters.setOnFocusChange(this.messageInput, this.messageFocusListener);
            // This watcher makes typing call setTypedText. The setText for mask 388 below pushes
            // the model value back, and TextViewBindingAdapter.setText leaves the view alone when
            // the text is unchanged, which stops the exchange from looping.
            TextViewBindingAdapter.setTextWatcher(this.messageInput, null, null, null, this.messageInputBindingListener);
            this.replyToMessageBinding.setOnCancelClick(this.mReplyCancelListener);
        }
        if ((dirtyFlags & 388) != 0) {
            TextViewBindingAdapter.setText(this.messageInput, typedText);
        }
        if ((dirtyFlags & 292) != 0) {
            this.addImageButton.setClickable(fileSendingEnabled);
        }
        if ((dirtyFlags & 268) != 0) {
            ViewBindingAdapters.setVisible(this.addGifButton, isGifEnabledGet);
        }
        if ((dirtyFlags & 324) != 0) {
            this.sendButton.setClickable(messageSendingEnabled);
            ImageViewBindingAdapter.setImageDrawable(this.sendButton, drawable);
        }
        if ((dirtyFlags & 261) != 0) {
            // The preview binding receives the observable's current value, possibly null; its own
            // views update in executeBindingsOn at the end.
            this.urlPreviewBinding.setViewModel(urlPreviewGet);
        }
        if ((dirtyFlags & 276) != 0) {
            // The banner root is hidden and the child view model set to null together whenever no
            // reply is held.
            ViewBindingAdapters.setVisible(this.replyToMessageBinding.getRoot(), Boolean.valueOf(currentReplyToMessageNotNull));
            this.replyToMessageBinding.setViewModel(replyToMessageVMGet);
        }
        // The included layouts execute last, so they apply the view models handed to them earlier
        // in this same pass.
        executeBindingsOn(this.urlPreviewBinding);
        executeBindingsOn(this.replyToMessageBinding);
    }

    @Override
    public final void onCallbackClick(int sourceId, View view) {
        ChatWindowInputBarVM viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.resetReplyMessage();
        }
    }

    @Override
    public final void onCallbackFocusChange(boolean flag) {
        // Forwards focus changes of the message field to the view model; they are ignored until a
        // view model is set.
        ChatWindowInputBarVM viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.onMessageTextFocusChanged(flag);
        }
    }
}
