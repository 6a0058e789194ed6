/*
 * Binds a one-to-one chat screen's views to a OneToOneChatVM through Android data binding. The
 * screen has an h2h score banner, a reaction overlay, included toolbar, chat window and input-bar
 * layouts, and a bottom area with accept, reject and block buttons, a call-to-action and a loader.
 * Change callbacks and setViewModel only set bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits, re-reads only the view-model fields whose
 * bits are set, re-registers listeners on them and pushes the results into the views. Bits
 * 0x1000000 (new view model) and 0x2000000 (invalidateAll) are in every view-writing mask, so
 * either one refreshes every view.
 */
package bindings;

import o.ChatWindowInputBarBinding;
import o.ChatBindingAdapters;
import o.ReactionModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.models.ReactionViewPositionData;
import com.app.dream11.chat.reaction.ChatReactionOverlayView;
import com.app.dream11.chat.reaction.ChatReactionOverlayViewKt;
import com.app.dream11.chat.reaction.IChatReactionOverlayListener;
import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.chat.viewmodels.ChatToolbarVM;
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.app.dream11.chat.viewmodels.H2hBannerVm;
import com.app.dream11.chat.viewmodels.OneToOneChatAcceptanceVM;
import com.app.dream11.chat.viewmodels.OneToOneChatBottomInfo;
import com.app.dream11.chat.viewmodels.OneToOneChatVM;
import com.garmeza.design.textview.D11TextView;

/**
 * Extends OneToOneChatBinding, which holds the shared view fields and mViewModel. This class adds
 * the private views that class does not expose, the change tracking and the binding logic.
 */
public class ChatWindowBinding extends OneToOneChatBinding {

    /**
     * Tells mapBindings which slots hold included layouts, so it can build their child bindings.
     * The view in slot 0 includes the chat window layout, whose binding lands in slot 22. Slot 1
     * includes the toolbar header in slot 21. Slot 10 includes both input-bar layouts, in slots 23
     * and 24.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots 25 to 27 so mapBindings also collects views that have an id
     * but no binding expression; nothing in this class reads those slots.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final D11TextView blockedButton;
    /**
     * Click target for the onAccept callback of the acceptance view model; its listener is
     * replaced whenever bit 0x400 or a whole refresh is pending.
     */
    @NonNull
    private final D11TextView acceptButton;
    /**
     * Loader container whose visibility follows shouldShowBottomStateLoader (bit 0x20000).
     */
    @NonNull
    private final FrameLayout bottomStateLoader;
    /**
     * Container whose background colour comes from the bottom info and whose visibility comes from
     * the separate shouldShowBottomCTA flag.
     */
    @NonNull
    private final LinearLayout ctaContainer;
    /**
     * Included binding for the no-input-bar layout; executeBindings makes it visible only when the
     * input bar is meant to show and the chat is disabled.
     */
    @NonNull
    private final LayoutChatNoInputBarBinding noInputBarBinding;
    @NonNull
    private final LayoutChatToolbarHeaderBinding toolbarHeaderBinding;
    @NonNull
    private final D11TextView rejectButton;
    /**
     * Shown or hidden from the Boolean isOpponentWinning field of the banner view model (bit
     * 0x200).
     */
    @NonNull
    private final ImageView opponentWinningIcon;
    @NonNull
    private final ImageView selfWinningIcon;
    /**
     * Pending-change bits. For local field id n (0 to 23, in onFieldChange order), the bit is 1 <<
     * n. 0x1000000 marks a new view model and 0x2000000 marks invalidateAll. The value starts at
     * -1, but the constructor's invalidateAll overwrites it with 0x2000000 before any bind. Every
     * access holds this object's lock, so a bit set by a change callback on another thread is not
     * lost between executeBindings' read and its clear.
     */
    private long mDirtyFlags = -1L;

    static {
        // 28 slots cover binding indexes 0 to 27, used by the constructor's casts and by
        // sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        // The last array holds the included layout's resource id, which mapBindings uses to
        // inflate the matching child binding type.
        sIncludes.setIncludes(0, new String[]{"layout_chat_window"},
                new int[]{22}, new int[]{2131558810});
        sIncludes.setIncludes(1, new String[]{"layout_chat_toolbar_header"},
                new int[]{21}, new int[]{2131558808});
        // Slot 10 is the input container. It holds two includes, and executeBindings makes at most
        // one of their roots visible.
        sIncludes.setIncludes(10, new String[]{"layout_chat_input_bar", "layout_chat_no_input_bar"},
                new int[]{23, 24}, new int[]{2131558800,
                        2131558806});
        sViewsWithIds = new SparseIntArray();
        // Each entry pairs a view resource id with the slot it fills in the bindings array.
        sViewsWithIds.put(2131362096, 25);
        sViewsWithIds.put(2131362796, 26);
        sViewsWithIds.put(2131362686, 27);
    }

    /**
     * mapBindings walks the view tree under root and fills a 28-element array with the tagged
     * views, id-only views and child bindings. That array is passed to the private constructor.
     */
    public ChatWindowBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private ChatWindowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 24 is the number of local observable slots, matching the ids 0 to 23 handled in
        // onFieldChange. Each later argument fills a base-class view field from its slot in the
        // bindings array.
        super(bindingComponent, root, 24
                , (LinearLayout) bindings[1]
                , (FrameLayout) bindings[10]
                , (LayoutChatWindowBinding) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (ChatWindowInputBarBinding) bindings[23]
                , (LinearLayout) bindings[11]
                , (ChatReactionOverlayView) bindings[20]
                , (D11TextView) bindings[7]
                , (D11TextView) bindings[4]
                , (D11TextView) bindings[8]
                , (D11TextView) bindings[5]
                , (D11TextView) bindings[12]
                , (D11TextView) bindings[18]
                , (D11TextView) bindings[17]);

        // Clearing each tag removes the binding marker that mapBindings used to locate the view.
        this.chatToolbarContainer.setTag(null);
        this.chatInputContainer.setTag(null);
        // Linking the child binding to this one means a rebind the child requests is carried out
        // through this binding's pass.
        setContainedBinding(this.chatWindowBinding);
        this.h2hBanner.setTag(null);
        this.h2hBannerBackground.setTag(null);
        setContainedBinding(this.inputBarBinding);
        this.bottomAcceptanceContainer.setTag(null);
        this.reactionOverlay.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);

        // The toolbar header binding sits in slot 21 because the view in slot 1 includes it.
        this.toolbarHeaderBinding =
                (LayoutChatToolbarHeaderBinding) bindings[21];
        setContainedBinding(this.toolbarHeaderBinding);

        // Slot 24 is the second include of slot 10, next to the input bar binding in slot 23.
        this.noInputBarBinding =
                (LayoutChatNoInputBarBinding) bindings[24];
        setContainedBinding(this.noInputBarBinding);

        // These bottom-area views and the winning icons are stored in private fields because the
        // base class has no fields for them.
        this.rejectButton
                = (D11TextView) bindings[13];
        this.rejectButton.setTag(null);

        this.blockedButton =
                (D11TextView) bindings[14];
        this.blockedButton.setTag(null);

        this.acceptButton =
                (D11TextView) bindings[15];
        this.acceptButton.setTag(null);

        this.ctaContainer =
                (LinearLayout) bindings[16];
        this.ctaContainer.setTag(null);

        this.bottomStateLoader =
                (FrameLayout) bindings[19];
        this.bottomStateLoader.setTag(null);

        this.opponentWinningIcon =
                (ImageView) bindings[6];
        this.opponentWinningIcon.setTag(null);

        this.selfWinningIcon =
                (ImageView) bindings[9];
        this.selfWinningIcon.setTag(null);

        this.opponentTeamNameText.setTag(null);
        this.opponentScoreText.setTag(null);
        this.selfTeamNameText.setTag(null);
        this.selfScoreText.setTag(null);
        this.acceptanceDescriptionText.setTag(null);
        this.bottomCtaView.setTag(null);
        this.bottomMessageText.setTag(null);
        // Stores this binding on the root view so the root can later be mapped back to its
        // binding.
        setRootTag(root);
        // Schedules the first full bind; no view shows view-model data until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2000000L;
        }
        toolbarHeaderBinding.invalidateAll();
        chatWindowBinding.invalidateAll();
        inputBarBinding.invalidateAll();
        noInputBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarHeaderBinding.hasPendingBindings()) {
            return true;
        }
        if (chatWindowBinding.hasPendingBindings()) {
            return true;
        }
        if (inputBarBinding.hasPendingBindings()) {
            return true;
        }
        if (noInputBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (60 == variableId) {
            setViewModel((OneToOneChatVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the view model, then ORs 0x1000000, which every view-writing mask contains, so the
     * next pass re-reads all fields from the new object. A null view model is allowed: every read
     * falls back to null, false or 0, and registering null drops the listeners left on the old
     * model's fields.
     */
    public void setViewModel(@Nullable OneToOneChatVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same lifecycle owner to all four included bindings, so their lifecycle-aware
        // observation follows the owner of this screen.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarHeaderBinding.setLifecycleOwner(lifecycleOwner);
        chatWindowBinding.setLifecycleOwner(lifecycleOwner);
        inputBarBinding.setLifecycleOwner(lifecycleOwner);
        noInputBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onOpponentScoreChanged(fieldId);
            case 1:
                return onUnboundFieldChanged(fieldId);
            case 2:
                return onBottomCtaChanged(fieldId);
            case 3:
                return onSelfTeamNameChanged(fieldId);
            case 4:
                return onShouldShowH2HBannerChanged(fieldId);
            case 5:
                return onSelfWinningChanged(fieldId);
            case 6:
                return onShouldShowReactionChanged(fieldId);
            case 7:
                return onBackgroundChanged(fieldId);
            case 8:
                return onOpponentScoreFontColorChanged(fieldId);
            case 9:
                return onOpponentWinningChanged(fieldId);
            case 10:
                return onOneToOneChatAcceptanceVmChanged(fieldId);
            case 11:
                return onReactionsChanged(fieldId);
            case 12:
                return onChatToolbarVmChanged(fieldId);
            case 13:
                return onSelfScoreChanged(fieldId);
            case 14:
                return onH2hBannerVmChanged(fieldId);
            case 15:
                return onShouldShowBottomAcceptanceChanged(fieldId);
            case 16:
                return onShouldShowChatInputbarChanged(fieldId);
            case 17:
                return onShouldShowBottomStateLoaderChanged(fieldId);
            case 18:
                return onSelfScoreFontColorChanged(fieldId);
            case 19:
                return onShouldShowBottomCtaChanged(fieldId);
            case 20:
                return onChatInputbarVmChanged(fieldId);
            case 21:
                return onOpponentTeamNameChanged(fieldId);
            case 22:
                return onLongPressOptionChanged(fieldId);
            case 23:
                return onBaseChatWindowVmChanged(fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 reports a change of the whole observable, the only change an ObservableField
     * reports here. Other ids are ignored. Bit 0x1 is tested by mask 0x3004001, which re-reads and
     * rewrites the opponent score text.
     */
    private boolean onOpponentScoreChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onUnboundFieldChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 drives the whole bottom CTA section (mask 0x3000004): message text, CTA text,
     * colours, visibility and click handler.
     */
    private boolean onBottomCtaChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 re-reads the self team name (mask 0x3004008).
     */
    private boolean onSelfTeamNameChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 re-reads the banner's Boolean visibility field and rewrites the banner and overlay
     * calls under mask 0x3004010.
     */
    private boolean onShouldShowH2HBannerChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 re-reads isSelfWinning and toggles the self winning icon.
     */
    private boolean onSelfWinningChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 refreshes both the overlay's visibility (mask 0x3800040) and the showReactionView
     * call (mask 0x3c00040).
     */
    private boolean onShouldShowReactionChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 re-reads the banner background resource. onH2hBannerVmChanged also sets it for
     * property id 2.
     */
    private boolean onBackgroundChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 re-reads the opponent score colour. onH2hBannerVmChanged also sets it for property
     * id 61.
     */
    private boolean onOpponentScoreFontColorChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onOpponentWinningChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400 re-reads the acceptance view model, replacing all three button listeners and the
     * description text together.
     */
    private boolean onOneToOneChatAcceptanceVmChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11 watches the reactions ObservableArrayList, so any list mutation arrives here as
     * field id 0 and sets bit 0x800, which refreshes the overlay's available reactions.
     */
    private boolean onReactionsChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChatToolbarVmChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onSelfScoreChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 14 is the banner view model itself. A whole-object change sets 0x4000, which is in
     * every banner mask, so all banner fields are re-read and re-registered. Property ids 2, 61
     * and 69 set only the bits for the background, the opponent score colour and the self score
     * colour. These are the same bits those fields' own slots set.
     */
    private boolean onH2hBannerVmChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == 2) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 61) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 69) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8000 toggles the bottom acceptance container.
     */
    private boolean onShouldShowBottomAcceptanceChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10000 re-reads shouldShowChatInputbar, and with it the derived visibility of both
     * input-bar roots.
     */
    private boolean onShouldShowChatInputbarChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20000 toggles the bottom state loader.
     */
    private boolean onShouldShowBottomStateLoaderChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40000 re-reads the self score colour. onH2hBannerVmChanged also sets it for property
     * id 69.
     */
    private boolean onSelfScoreFontColorChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80000 toggles the CTA container only, not the CTA view inside it.
     */
    private boolean onShouldShowBottomCtaChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100000 re-reads the input bar view model and hands it to both input-bar child
     * bindings.
     */
    private boolean onChatInputbarVmChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200000 re-reads the opponent team name (mask 0x3204000).
     */
    private boolean onOpponentTeamNameChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400000 is in mask 0x3c00040, so a new long-press position calls showReactionView again
     * with the current visibility flag.
     */
    private boolean onLongPressOptionChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x800000 marks a whole change of the base chat window view model. It re-reads the
     * overlay listener, the reactions, the reaction flag and the long-press data, and re-passes
     * the view model to the chat window binding.
     */
    private boolean onBaseChatWindowVmChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing happen in one locked step. A bit set by a callback after this point
        // stays in mDirtyFlags and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once, so the whole pass works against one view model even if
        // setViewModel runs meanwhile.
        OneToOneChatVM viewModel = mViewModel;
        ObservableArrayList<ReactionModel> reactions = null;
        ChatToolbarVM chatToolbarVM;
        IChatReactionOverlayListener reactionOverlayListener;
        BaseChatWindowVM baseChatWindowVM;
        Function0<Unit> onH2HClicked;
        Boolean shouldShowH2HBanner;
        ReactionViewPositionData longPressOption;
        ChatWindowInputBarVM chatInputbarVM;
        Function0<Unit> onBlocked;
        Function0<Unit> onAccept;
        String description;
        String ctaText;
        Function0<Unit> onCTAClicked;
        String messageText;
        Boolean opponentWinning;
        Boolean selfWinning;
        String opponentTeamName;
        String opponentScore;
        String selfTeamName;
        String selfScore;
        boolean shouldShowChatInputbar;
        boolean shouldShowReaction;
        int h2hBackground;
        int selfScoreFontColor;
        int opponentScoreFontColor;
        int ctaBackgroundColor;
        boolean shouldShowBottomAcceptance;
        boolean shouldShowBottomCTA;
        boolean shouldShowBottomStateLoader;
        boolean shouldShowCTA;
        int messageTextColor;
        int ctaColor;
        Function0<Unit> onReject;
        // If none of the tested bits is set, the else branch gives every value its default and no
        // later write runs, because those masks are also clear.
        if ((dirtyFlags & 0x3ffeffdL) != 0) {

            // Bottom CTA data comes from one OneToOneChatBottomInfo object. A null view model,
            // field or info object yields null texts, a hidden CTA and colours of 0.
            if ((dirtyFlags & 0x3000004L) != 0) {
                ObservableField bottomCTAField;
                if (viewModel != null) {
                    bottomCTAField = viewModel.getBottomCTA();
                } else {
                    bottomCTAField = null;
                }
                // Re-registering slot 2 on each pass moves the listener to the current field.
                // Passing null removes the listener left from a previous view model.
                updateRegistration(2, bottomCTAField);
                OneToOneChatBottomInfo bottomInfo;
                if (bottomCTAField != null) {
                    bottomInfo = (OneToOneChatBottomInfo) bottomCTAField.get();
                } else {
                    bottomInfo = null;
                }
                Integer ctaColorValue;
                if (bottomInfo != null) {
                    messageText = bottomInfo.getMessageText();
                    ctaText = bottomInfo.getCtaText();
                    messageTextColor = bottomInfo.getMessageTextColor();
                    ctaBackgroundColor = bottomInfo.getBackgroundColor();
                    onCTAClicked = bottomInfo.getOnCTAClicked();
                    ctaColorValue = bottomInfo.getCtaColor();
                    shouldShowCTA = bottomInfo.getShouldShowCTA();
                } else {
                    messageText = null;
                    ctaText = null;
                    onCTAClicked = null;
                    ctaColorValue = null;
                    shouldShowCTA = false;
                    messageTextColor = 0;
                    ctaBackgroundColor = 0;
                }
                // safeUnbox turns a null Integer into 0, so a missing CTA colour becomes the
                // colour int 0, which is fully transparent.
                ctaColor = safeUnbox(ctaColorValue);
            } else {
                messageText = null;
                ctaText = null;
                onCTAClicked = null;
                shouldShowCTA = false;
                messageTextColor = 0;
                ctaBackgroundColor = 0;
                ctaColor = 0;
            }

            // The labelled break skips the null defaults below only when an acceptance view model
            // is present. A clear mask, a null field or a null view model all fall through and get
            // nulls.
            readAcceptance:
            {
                if ((dirtyFlags & 0x3000400L) != 0) {
                    ObservableField<OneToOneChatAcceptanceVM> acceptanceField;
                    if (viewModel != null) {
                        acceptanceField = viewModel.getOneToOneChatAcceptanceVM();
                    } else {
                        acceptanceField = null;
                    }
                    // Slot 10 watches the acceptance field, so replacing the acceptance view model
                    // triggers onOneToOneChatAcceptanceVmChanged.
                    updateRegistration(10, acceptanceField);
                    OneToOneChatAcceptanceVM acceptanceVM;
                    if (acceptanceField != null) {
                        acceptanceVM = acceptanceField.get();
                    } else {
                        acceptanceVM = null;
                    }
                    if (acceptanceVM != null) {
                        onAccept = acceptanceVM.getOnAccept();
                        onReject = acceptanceVM.getOnReject();
                        description = acceptanceVM.getDescription();
                        onBlocked = acceptanceVM.getOnBlocked();
                        break readAcceptance;
                    }
                }
                onBlocked = null;
                onAccept = null;
                onReject = null;
                description = null;
            }

            // The toolbar view model is read only on a whole refresh and is not registered here.
            // The header binding receives it once per new view model or invalidateAll.
            chatToolbarVM = (dirtyFlags & 0x3000000L) != 0 && viewModel != null
                    ? viewModel.getChatToolbarVM() : null;

            // 0x32463b9 is the OR of every banner field bit (0x1, 0x8, 0x10, 0x20, 0x80, 0x100,
            // 0x200, 0x2000, 0x40000, 0x200000), plus 0x4000 for the banner view model and the two
            // whole-refresh bits.
            if ((dirtyFlags & 0x32463b9L) != 0) {
                H2hBannerVm h2hBannerVm;
                if (viewModel != null) {
                    h2hBannerVm = viewModel.getH2hBannerVm();
                } else {
                    h2hBannerVm = null;
                }
                // The banner view model itself is registered as slot 14, so its property
                // notifications arrive in onH2hBannerVmChanged.
                updateRegistration(14, h2hBannerVm);

                // Example: mask 0x3004001 is non-zero when the score field changes (0x1), the
                // banner view model changes (0x4000), or on a whole refresh (0x1000000 or
                // 0x2000000).
                if ((dirtyFlags & 0x3004001L) != 0) {
                    ObservableField opponentScoreField;
                    if (h2hBannerVm != null) {
                        opponentScoreField = h2hBannerVm.getOpponentScore();
                    } else {
                        opponentScoreField = null;
                    }
                    updateRegistration(0, opponentScoreField);
                    Integer opponentScoreValue = opponentScoreField != null
                            ? (Integer) opponentScoreField.get() : null;
                    // String concatenation formats the boxed score: 42 gives "42", while a null
                    // field or value gives the text "null".
                    opponentScore = "" + opponentScoreValue;
                } else {
                    opponentScore = null;
                }

                if ((dirtyFlags & 0x3004008L) != 0) {
                    ObservableField<String> selfTeamNameField;
                    if (h2hBannerVm != null) {
                        selfTeamNameField = h2hBannerVm.getSelfTeamName();
                    } else {
                        selfTeamNameField = null;
                    }
                    updateRegistration(3, selfTeamNameField);
                    if (selfTeamNameField != null) {
                        selfTeamName = selfTeamNameField.get();
                    } else {
                        selfTeamName = null;
                    }
                } else {
                    selfTeamName = null;
                }

                if ((dirtyFlags & 0x3004010L) != 0) {
                    ObservableField shouldShowH2HBannerField;
                    if (h2hBannerVm != null) {
                        shouldShowH2HBannerField = h2hBannerVm.getShouldShowH2HBanner();
                    } else {
                        shouldShowH2HBannerField = null;
                    }
                    updateRegistration(4, shouldShowH2HBannerField);
                    if (shouldShowH2HBannerField != null) {
                        shouldShowH2HBanner = (Boolean) shouldShowH2HBannerField.get();
                    } else {
                        shouldShowH2HBanner = null;
                    }
                } else {
                    shouldShowH2HBanner = null;
                }

                if ((dirtyFlags & 0x3004020L) != 0) {
                    ObservableField selfWinningField;
                    if (h2hBannerVm != null) {
                        selfWinningField = h2hBannerVm.isSelfWinning();
                    } else {
                        selfWinningField = null;
                    }
                    updateRegistration(5, selfWinningField);
                    if (selfWinningField != null) {
                        selfWinning = (Boolean) selfWinningField.get();
                    } else {
                        selfWinning = null;
                    }
                } else {
                    selfWinning = null;
                }

                if ((dirtyFlags & 0x3004080L) != 0) {
                    ObservableField backgroundField;
                    if (h2hBannerVm != null) {
                        backgroundField = h2hBannerVm.getBackground();
                    } else {
                        backgroundField = null;
                    }
                    updateRegistration(7, backgroundField);
                    // A missing background becomes resource id 0, and setBackgroundResource(0)
                    // removes the background.
                    h2hBackground = safeUnbox(backgroundField != null
                            ? (Integer) backgroundField.get() : null);
                } else {
                    h2hBackground = 0;
                }

                if ((dirtyFlags & 0x3004100L) != 0) {
                    ObservableField opponentScoreFontColorField;
                    if (h2hBannerVm != null) {
                        opponentScoreFontColorField = h2hBannerVm.getOpponentScoreFontColor();
                    } else {
                        opponentScoreFontColorField = null;
                    }
                    updateRegistration(8, opponentScoreFontColorField);
                    opponentScoreFontColor = safeUnbox(opponentScoreFontColorField != null
                            ? (Integer) opponentScoreFontColorField.get() : null);
                } else {
                    opponentScoreFontColor = 0;
                }

                if ((dirtyFlags & 0x3004200L) != 0) {
                    ObservableField opponentWinningField;
                    if (h2hBannerVm != null) {
                        opponentWinningField = h2hBannerVm.isOpponentWinning();
                    } else {
                        opponentWinningField = null;
                    }
                    updateRegistration(9, opponentWinningField);
                    if (opponentWinningField != null) {
                        opponentWinning = (Boolean) opponentWinningField.get();
                    } else {
                        opponentWinning = null;
                    }
                } else {
                    opponentWinning = null;
                }

                if ((dirtyFlags & 0x3006000L) != 0) {
                    ObservableField selfScoreField;
                    if (h2hBannerVm != null) {
                        selfScoreField = h2hBannerVm.getSelfScore();
                    } else {
                        selfScoreField = null;
                    }
                    updateRegistration(13, selfScoreField);
                    Integer selfScoreValue = selfScoreField != null
                            ? (Integer) selfScoreField.get() : null;
                    selfScore = "" + selfScoreValue;
                } else {
                    selfScore = null;
                }

                // The click callback is read without registering, so it is refreshed only on a
                // banner view model change or a whole refresh.
                if ((dirtyFlags & 0x3004000L) != 0 && h2hBannerVm != null) {
                    onH2HClicked = h2hBannerVm.getOnH2HClicked();
                } else {
                    onH2HClicked = null;
                }

                // Mask 0x3044000 includes 0x40000, which both slot 18 and property id 69 of the
                // banner view model set.
                if ((dirtyFlags & 0x3044000L) != 0) {
                    ObservableField selfScoreFontColorField;
                    if (h2hBannerVm != null) {
                        selfScoreFontColorField = h2hBannerVm.getSelfScoreFontColor();
                    } else {
                        selfScoreFontColorField = null;
                    }
                    updateRegistration(18, selfScoreFontColorField);
                    selfScoreFontColor = safeUnbox(selfScoreFontColorField != null
                            ? (Integer) selfScoreFontColorField.get() : null);
                } else {
                    selfScoreFontColor = 0;
                }

                if ((dirtyFlags & 0x3204000L) != 0) {
                    ObservableField<String> opponentTeamNameField;
                    if (h2hBannerVm != null) {
                        opponentTeamNameField = h2hBannerVm.getOpponentTeamName();
                    } else {
                        opponentTeamNameField = null;
                    }
                    updateRegistration(21, opponentTeamNameField);
                    if (opponentTeamNameField != null) {
                        opponentTeamName = opponentTeamNameField.get();
                    } else {
                        opponentTeamName = null;
                    }
                } else {
                    opponentTeamName = null;
                }
            } else {
                onH2HClicked = null;
                opponentTeamName = null;
                opponentScore = null;
                selfTeamName = null;
                shouldShowH2HBanner = null;
                opponentWinning = null;
                selfWinning = null;
                selfScore = null;
                selfScoreFontColor = 0;
                h2hBackground = 0;
                opponentScoreFontColor = 0;
            }

            // ObservableBoolean fields unbox directly; a null view model or field leaves the flag
            // false.
            if ((dirtyFlags & 0x3008000L) != 0) {
                ObservableBoolean shouldShowBottomAcceptanceField;
                if (viewModel != null) {
                    shouldShowBottomAcceptanceField = viewModel.getShouldShowBottomAcceptance();
                } else {
                    shouldShowBottomAcceptanceField = null;
                }
                updateRegistration(15, shouldShowBottomAcceptanceField);
                if (shouldShowBottomAcceptanceField != null) {
                    shouldShowBottomAcceptance = shouldShowBottomAcceptanceField.get();
                } else {
                    shouldShowBottomAcceptance = false;
                }
            } else {
                shouldShowBottomAcceptance = false;
            }

            if ((dirtyFlags & 0x3010000L) != 0) {
                ObservableBoolean shouldShowChatInputbarField;
                if (viewModel != null) {
                    shouldShowChatInputbarField = viewModel.getShouldShowChatInputbar();
                } else {
                    shouldShowChatInputbarField = null;
                }
                updateRegistration(16, shouldShowChatInputbarField);
                if (shouldShowChatInputbarField != null) {
                    shouldShowChatInputbar = shouldShowChatInputbarField.get();
                } else {
                    shouldShowChatInputbar = false;
                }

                // The extra bits decide whether the disabled-chat state is read below.
                if ((dirtyFlags & 0x3010000L) != 0) {
                    // Example: true sets 0x20000000 and 0x80000000, both inside the 0xa0000000
                    // test below. False sets 0x10000000 and 0x40000000, neither of which passes
                    // that test, so isOneToOneChatDisabled is not called. These bits live only in
                    // the local copy and never return to mDirtyFlags.
                    if (shouldShowChatInputbar) {
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x40000000L;
                    }
                }
            } else {
                shouldShowChatInputbar = false;
            }

            if ((dirtyFlags & 0x3020000L) != 0) {
                ObservableBoolean shouldShowBottomStateLoaderField;
                if (viewModel != null) {
                    shouldShowBottomStateLoaderField = viewModel.getShouldShowBottomStateLoader();
                } else {
                    shouldShowBottomStateLoaderField = null;
                }
                updateRegistration(17, shouldShowBottomStateLoaderField);
                if (shouldShowBottomStateLoaderField != null) {
                    shouldShowBottomStateLoader = shouldShowBottomStateLoaderField.get();
                } else {
                    shouldShowBottomStateLoader = false;
                }
            } else {
                shouldShowBottomStateLoader = false;
            }

            if ((dirtyFlags & 0x3080000L) != 0) {
                ObservableBoolean shouldShowBottomCTAField;
                if (viewModel != null) {
                    shouldShowBottomCTAField = viewModel.getShouldShowBottomCTA();
                } else {
                    shouldShowBottomCTAField = null;
                }
                updateRegistration(19, shouldShowBottomCTAField);
                if (shouldShowBottomCTAField != null) {
                    shouldShowBottomCTA = shouldShowBottomCTAField.get();
                } else {
                    shouldShowBottomCTA = false;
                }
            } else {
                shouldShowBottomCTA = false;
            }

            // The input bar view model is registered as slot 20 and later passed to both input-bar
            // child bindings.
            if ((dirtyFlags & 0x3100000L) != 0) {
                if (viewModel != null) {
                    chatInputbarVM = viewModel.getChatInputbarVM();
                } else {
                    chatInputbarVM = null;
                }
                updateRegistration(20, chatInputbarVM);
            } else {
                chatInputbarVM = null;
            }

            // 0x3c00840 groups the base chat window bits: 0x40 (reaction flag), 0x800 (reactions),
            // 0x400000 (long press) and 0x800000 (the base view model), plus a whole refresh.
            if ((dirtyFlags & 0x3c00840L) != 0) {
                if (viewModel != null) {
                    baseChatWindowVM = viewModel.getBaseChatWindowVM();
                } else {
                    baseChatWindowVM = null;
                }
                // Slot 23 watches the base view model object, so its whole-object changes arrive
                // as local field 23.
                updateRegistration(23, baseChatWindowVM);

                if ((dirtyFlags & 0x3800000L) != 0 && baseChatWindowVM != null) {
                    reactionOverlayListener = baseChatWindowVM.getReactionOverlayListener();
                } else {
                    reactionOverlayListener = null;
                }

                if ((dirtyFlags & 0x3c00040L) != 0) {
                    ObservableBoolean shouldShowReactionField;
                    ObservableField<ReactionViewPositionData> longPressOptionField;
                    if (baseChatWindowVM != null) {
                        shouldShowReactionField = baseChatWindowVM.getShouldShowReaction();
                        longPressOptionField = baseChatWindowVM.getLongPressOption();
                    } else {
                        shouldShowReactionField = null;
                        longPressOptionField = null;
                    }
                    // Both fields are re-registered together because they are read together, even
                    // when only one of their bits is set.
                    updateRegistration(6, shouldShowReactionField);
                    updateRegistration(22, longPressOptionField);
                    shouldShowReaction = shouldShowReactionField != null ? shouldShowReactionField.get() : false;
                    longPressOption = longPressOptionField != null ? longPressOptionField.get() : null;
                } else {
                    longPressOption = null;
                    shouldShowReaction = false;
                }

                // Slot 11 gets a list listener on the ObservableArrayList rather than a field
                // listener.
                if ((dirtyFlags & 0x3800800L) != 0) {
                    if (baseChatWindowVM != null) {
                        reactions = baseChatWindowVM.getReactions();
                    } else {
                        reactions = null;
                    }
                    updateRegistration(11, reactions);
                }
            } else {
                // reactions keeps the null it was declared with, since this branch does not
                // reassign it.
                baseChatWindowVM = null;
                longPressOption = null;
                reactionOverlayListener = null;
                shouldShowReaction = false;
            }
        } else {
            chatToolbarVM = null;
            reactionOverlayListener = null;
            onReject = null;
            baseChatWindowVM = null;
            onH2HClicked = null;
            shouldShowH2HBanner = null;
            reactions = null;
            longPressOption = null;
            chatInputbarVM = null;
            onBlocked = null;
            onAccept = null;
            description = null;
            ctaText = null;
            onCTAClicked = null;
            messageText = null;
            opponentWinning = null;
            selfWinning = null;
            opponentTeamName = null;
            opponentScore = null;
            selfTeamName = null;
            selfScore = null;
            shouldShowChatInputbar = false;
            shouldShowReaction = false;
            h2hBackground = 0;
            selfScoreFontColor = 0;
            opponentScoreFontColor = 0;
            ctaBackgroundColor = 0;
            shouldShowBottomAcceptance = false;
            shouldShowBottomCTA = false;
            shouldShowBottomStateLoader = false;
            shouldShowCTA = false;
            messageTextColor = 0;
            ctaColor = 0;
        }

        boolean oneToOneChatDisabled;
        boolean chatInputBarEnabled;
        // The disabled-chat state is read only when the input bar is meant to show, per the marker
        // bits set above.
        if ((dirtyFlags & 0xa0000000L) != 0) {
            if (viewModel != null) {
                oneToOneChatDisabled = viewModel.isOneToOneChatDisabled();
            } else {
                oneToOneChatDisabled = false;
            }
            if ((dirtyFlags & 0x20000000L) != 0) {
                // While the input bar should show, it is enabled exactly when the one-to-one chat
                // is not disabled.
                chatInputBarEnabled = !oneToOneChatDisabled;
            } else {
                chatInputBarEnabled = false;
            }
        } else {
            oneToOneChatDisabled = false;
            chatInputBarEnabled = false;
        }

        int noInputBarVisibility;
        int inputBarVisibility;
        // Worked cases: input bar shown and chat disabled gives input bar GONE and no-input bar
        // VISIBLE. Shown and not disabled gives input bar VISIBLE and no-input bar GONE. Not shown
        // forces both values false, so both roots are GONE.
        if ((dirtyFlags & 0x3010000L) != 0) {
            if (!shouldShowChatInputbar) {
                chatInputBarEnabled = false;
            }
            if (!shouldShowChatInputbar) {
                oneToOneChatDisabled = false;
            }
            if ((dirtyFlags & 0x3010000L) != 0) {
                if (chatInputBarEnabled) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
            if ((dirtyFlags & 0x3010000L) != 0) {
                if (oneToOneChatDisabled) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            inputBarVisibility = chatInputBarEnabled ? View.VISIBLE : View.GONE;
            noInputBarVisibility = oneToOneChatDisabled ? View.VISIBLE : View.GONE;
        } else {
            // 0 equals View.VISIBLE but is never applied, because the visibility write below uses
            // the same mask 0x3010000.
            noInputBarVisibility = 0;
            inputBarVisibility = 0;
        }

        // The chat window child and the overlay listener are refreshed only on a base view model
        // change or a whole refresh.
        if ((dirtyFlags & 0x3800000L) != 0) {
            this.chatWindowBinding.setBaseChatWindowVM(baseChatWindowVM);
            ChatReactionOverlayViewKt.setChatReactionOverlayListener(this.reactionOverlay, reactionOverlayListener);
        }
        // Banner visibility follows the Boolean read from the banner view model, refreshed on bit
        // 0x10, 0x4000 or a whole refresh.
        if ((dirtyFlags & 0x3004010L) != 0) {
            ChatBindingAdapters.setVisible(this.h2hBanner, shouldShowH2HBanner);
            ChatReactionOverlayViewKt.setAvailableReaction(this.reactionOverlay, shouldShowH2HBanner);
        }
        if ((dirtyFlags & 0x3004000L) != 0) {
            ChatBindingAdapters.setOnClickListener(this.h2hBanner, onH2HClicked);
        }
        // The resource id is applied directly, with 0 removing any background.
        if ((dirtyFlags & 0x3004080L) != 0) {
            this.h2hBannerBackground.setBackgroundResource(h2hBackground);
        }
        if ((dirtyFlags & 0x3010000L) != 0) {
            // Input-bar visibility goes on each included layout's root view, not on the shared
            // container in slot 10.
            this.inputBarBinding.getRoot().setVisibility(inputBarVisibility);
            this.noInputBarBinding.getRoot().setVisibility(noInputBarVisibility);
        }
        if ((dirtyFlags & 0x3100000L) != 0) {
            // The same input bar view model goes to both children, which expose different setter
            // names for it.
            this.inputBarBinding.setViewModel(chatInputbarVM);
            this.noInputBarBinding.setChatInputbarVM(chatInputbarVM);
        }
        if ((dirtyFlags & 0x3008000L) != 0) {
            // The primitive flag is boxed because the visibility adapter takes a Boolean.
            ChatBindingAdapters.setVisible(this.bottomAcceptanceContainer, Boolean.valueOf(shouldShowBottomAcceptance));
        }
        if ((dirtyFlags & 0x3800800L) != 0) {
            // Passes the observable list itself to the overlay, which is refreshed on list changes
            // (0x800) or base view model changes.
            ChatReactionOverlayViewKt.setAvailableReaction(this.reactionOverlay, reactions);
        }
        if ((dirtyFlags & 0x3800040L) != 0) {
            // A long-press change alone (0x400000) does not pass this mask; it only re-runs
            // showReactionView below.
            ChatBindingAdapters.setVisible(this.reactionOverlay, Boolean.valueOf(shouldShowReaction));
        }
        if ((dirtyFlags & 0x3c00040L) != 0) {
            // Receives the long-press position together with the current visibility flag, so a
            // change in either one re-runs the call.
            ChatReactionOverlayViewKt.showReactionView(this.reactionOverlay, longPressOption, shouldShowReaction);
        }
        if ((dirtyFlags & 0x3000000L) != 0) {
            // The header child gets the toolbar view model read above, or null when the main view
            // model is null.
            this.toolbarHeaderBinding.setChatToolbarVM(chatToolbarVM);
        }
        if ((dirtyFlags & 0x3000400L) != 0) {
            // All three button listeners and the description are rewritten together. A missing
            // acceptance view model gives null listeners and null text.
            ChatBindingAdapters.setOnClickListener(this.rejectButton, onReject);
            ChatBindingAdapters.setOnClickListener(this.blockedButton, onBlocked);
            ChatBindingAdapters.setOnClickListener(this.acceptButton, onAccept);
            TextViewBindingAdapter.setText(this.acceptanceDescriptionText, description);
        }
        if ((dirtyFlags & 0x3000004L) != 0) {
            // The background colour int is wrapped in a drawable for the container. The message
            // and CTA text colours are applied as plain ints.
            ViewBindingAdapter.setBackground(this.ctaContainer, Converters.convertColorToDrawable(ctaBackgroundColor));
            TextViewBindingAdapter.setText(this.bottomCtaView, ctaText);
            this.bottomCtaView.setTextColor(ctaColor);
            ChatBindingAdapters.setVisible(this.bottomCtaView, Boolean.valueOf(shouldShowCTA));
            ChatBindingAdapters.setOnClickListener(this.bottomCtaView, onCTAClicked);
            TextViewBindingAdapter.setText(this.bottomMessageText, messageText);
            this.bottomMessageText.setTextColor(messageTextColor);
        }
        if ((dirtyFlags & 0x3080000L) != 0) {
            // Container visibility uses shouldShowBottomCTA, while the CTA view's own visibility
            // above comes from the bottom info's shouldShowCTA.
            ChatBindingAdapters.setVisible(this.ctaContainer, Boolean.valueOf(shouldShowBottomCTA));
        }
        if ((dirtyFlags & 0x3020000L) != 0) {
            // The loader toggles independently of the CTA and acceptance areas.
            ChatBindingAdapters.setVisible(this.bottomStateLoader, Boolean.valueOf(shouldShowBottomStateLoader));
        }
        if ((dirtyFlags & 0x3004200L) != 0) {
            // Both winning icons take the nullable Boolean as read, with null when the banner view
            // model or field is absent.
            ChatBindingAdapters.setVisible(this.opponentWinningIcon, opponentWinning);
        }
        if ((dirtyFlags & 0x3004020L) != 0) {
            ChatBindingAdapters.setVisible(this.selfWinningIcon, selfWinning);
        }
        if ((dirtyFlags & 0x3204000L) != 0) {
            TextViewBindingAdapter.setText(this.opponentTeamNameText, opponentTeamName);
        }
        // Score colour and score text have separate masks, so a colour change rewrites only the
        // colour.
        if ((dirtyFlags & 0x3004100L) != 0) {
            this.opponentScoreText.setTextColor(opponentScoreFontColor);
        }
        if ((dirtyFlags & 0x3004001L) != 0) {
            TextViewBindingAdapter.setText(this.opponentScoreText, opponentScore);
        }
        if ((dirtyFlags & 0x3004008L) != 0) {
            TextViewBindingAdapter.setText(this.selfTeamNameText, selfTeamName);
        }
        // Uses the "" + value formatting from above, so a missing self score also shows as "null".
        if ((dirtyFlags & 0x3006000L) != 0) {
            TextViewBindingAdapter.setText(this.selfScoreText, selfScore);
        }
        if ((dirtyFlags & 0x3044000L) != 0) {
            this.selfScoreText.setTextColor(selfScoreFontColor);
        }

        // The included bindings run last, after this pass has set their variables above, so they
        // bind with the values just passed to them.
        executeBindingsOn(toolbarHeaderBinding);
        executeBindingsOn(chatWindowBinding);
        executeBindingsOn(inputBarBinding);
        executeBindingsOn(noInputBarBinding);
    }

}
