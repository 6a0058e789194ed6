/*
 * Data binding for an admin chat message: a root LinearLayout with title, subtitle, icon and CTA
 * views, plus two included child bindings for reactions and a dynamic contest card. Observable
 * sources register in four slots, each change setting its own bit in mDirtyFlags (1 reactions, 2
 * admin template, 4 view model, 8 highlight), and bit 16 means rebind everything. executeBindings
 * reads and clears those bits, refreshes only the view groups whose mask includes a set bit, and
 * finally runs the child bindings.
 */
package o;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.AdminMessageTemplateVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.DynamicChatContestCardVM;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.garmeza.design.textview.D11TextView;
import kotlin.jvm.functions.Function1;

public class LayoutChatAdminMessageBinding extends ChatAdminMessageBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout container;
    private final BaseDynamicChatContestCardBinding dynamicContestCardBinding;
    /**
     * Bit set of pending changes; outside the constructor it is read and written only under this
     * object's lock.
     */
    private long mDirtyFlags;
    private final ChatReactionsBinding reactionsBinding;

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeReactions(fieldId);
        }
        if (localFieldId == 1) {
            return onChangeAdminMessageTemplate(fieldId);
        }
        if (localFieldId == 2) {
            return onChangeViewModel(fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        return onChangeMessageHighlight(fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is forwarded so both included bindings observe with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.dynamicContestCardBinding.setLifecycleOwner(lifecycleOwner);
        this.reactionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    static {
        // Eight binding slots: the reactions layout is included under the root (slot 0) into slot
        // 7, and the contest card under slot 5 into slot 6; no views are mapped by ID only, hence
        // the null array.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_chat_message_reactions"}, new int[]{7}, new int[]{R.layout.layout_chat_message_reactions});
        sIncludes.setIncludes(5, new String[]{"layout_chat_dynamic_contest_card"}, new int[]{6}, new int[]{R.layout.layout_chat_dynamic_contest_card});
        sViewsWithIds = null;
    }

    public LayoutChatAdminMessageBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the view tree into an eight-element array whose indexes match the
        // include slots above.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private LayoutChatAdminMessageBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // 4 is the number of observable slots, matching registrations 0 to 3; slots 1 to 4 are the
        // icon and three text views handed to the superclass.
        super(dataBindingComponent, view, 4, (D11TextView) bindings[4], (ImageView) bindings[1], (D11TextView) bindings[3], (D11TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.container = linearLayout;
        // Tags left for view mapping are cleared once each view is held directly.
        linearLayout.setTag(null);
        ChatReactionsBinding layoutChatMessageReactionsBinding = (ChatReactionsBinding) bindings[7];
        this.reactionsBinding = layoutChatMessageReactionsBinding;
        setContainedBinding(layoutChatMessageReactionsBinding);
        ((LinearLayout) bindings[5]).setTag(null);
        BaseDynamicChatContestCardBinding layoutChatDynamicContestCardBinding = (BaseDynamicChatContestCardBinding) bindings[6];
        this.dynamicContestCardBinding = layoutChatDynamicContestCardBinding;
        setContainedBinding(layoutChatDynamicContestCardBinding);
        this.ctaText.setTag(null);
        this.iconImage.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        // Marks everything dirty so the first executeBindings writes all values.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR is enough because bit 16 is inside every mask used in
            // executeBindings (20, 21, 22, 28), so all view groups rebind.
            this.mDirtyFlags = 16L;
        }
        // Children are invalidated too, since their own flags decide what they rebind when
        // executeBindingsOn runs them.
        this.dynamicContestCardBinding.invalidateAll();
        this.reactionsBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked under the lock, the children's afterwards; any pending child
        // counts as pending here.
        if (this.dynamicContestCardBinding.hasPendingBindings()) {
            return true;
        }
        if (this.reactionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1, the view model, is accepted; other ids return false so the caller
        // knows nothing was set.
        if (1 != variableId) {
            return false;
        }
        setViewModel((ChatMessageVM) variable);
        return true;
    }

    public void setViewModel(ChatMessageVM chatMessageVM) {
        // Registering in slot 2 routes changes on the view model to onChangeViewModel;
        // notifyPropertyChanged uses the same id 1 that setVariable accepts.
        updateRegistration(2, chatMessageVM);
        this.messageVM = chatMessageVM;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    private boolean onChangeReactions(int i) {
        // Only fieldId 0 marks the slot dirty; every other field id is ignored, and the same holds
        // in the three handlers below.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeAdminMessageTemplate(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModel(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeMessageHighlight(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits for the next pass instead of being erased.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ChatMessageVM chatMessageVM = this.messageVM;
        ChatReactionsVM reactions;
        CharSequence cta;
        String subtitle;
        IMessageViewTouchListener viewLongPressListener;
        Function1<Boolean, kotlin.Unit> viewAttachedCallbackFun;
        Animator.AnimatorListener animatorListener;
        String iconUrl;
        String title;
        kotlin.jvm.functions.Function0<kotlin.Unit> onCtaClicked;
        DynamicChatContestCardVM chatDynamicContestCard;
        boolean shouldShowIcon;
        boolean shouldShowSubtitle;
        int highlightDrawable;
        boolean shouldShowCta;
        boolean messageHighlighted;
        boolean shouldShowTitle;
        float subtitleTopMargin;
        float titleTopMargin;
        // 31 covers all five bits; with none set every value falls to the defaults in the else
        // branch and no view is touched.
        if ((31 & dirtyFlags) != 0) {
            // 21 is 16 + 4 + 1: everything, view model, or reactions.
            if ((dirtyFlags & 21) != 0) {
                reactions = chatMessageVM != null ? chatMessageVM.getReactions() : null;
                // Moves observation slot 0 to the reactions object now held by the view model, so
                // its changes set bit 1.
                updateRegistration(0, reactions);
            } else {
                reactions = null;
            }
            AdminMessageTemplateVM adminMessageTemplate = null;
            // 22 is 16 + 4 + 2; adminMessageTemplate stays null when this mask is clear, and the
            // defaults below are then never applied because the views are written under the same
            // mask.
            if ((dirtyFlags & 22) != 0) {
                adminMessageTemplate = chatMessageVM != null ? chatMessageVM.getAdminMessageTemplate() : null;
                updateRegistration(1, adminMessageTemplate);
            }
            if (adminMessageTemplate != null) {
                subtitle = adminMessageTemplate.getSubtitle();
                shouldShowCta = adminMessageTemplate.getShouldShowCta();
                subtitleTopMargin = adminMessageTemplate.getSubtitleTopMargin();
                iconUrl = adminMessageTemplate.getIconUrl();
                title = adminMessageTemplate.getTitle();
                shouldShowIcon = adminMessageTemplate.getShouldShowIcon();
                shouldShowTitle = adminMessageTemplate.getShouldShowTitle();
                shouldShowSubtitle = adminMessageTemplate.getShouldShowSubtitle();
                titleTopMargin = adminMessageTemplate.getTitleTopMargin();
                onCtaClicked = adminMessageTemplate.getOnCtaClicked();
                cta = adminMessageTemplate.getCta();
            } else {
                cta = null;
                subtitle = null;
                iconUrl = null;
                title = null;
                onCtaClicked = null;
                shouldShowCta = false;
                subtitleTopMargin = 0.0f;
                shouldShowIcon = false;
                shouldShowTitle = false;
                shouldShowSubtitle = false;
                titleTopMargin = 0.0f;
            }
            // 20 is 16 + 4: these values are read only when the view model itself changes, as they
            // have no slot of their own.
            if ((dirtyFlags & 20) != 0 && chatMessageVM != null) {
                viewLongPressListener = chatMessageVM.getViewLongPressListener();
                viewAttachedCallbackFun = chatMessageVM.getViewAttachedCallbackFun();
                chatDynamicContestCard = chatMessageVM.getChatDynamicContestCard();
            } else {
                viewLongPressListener = null;
                viewAttachedCallbackFun = null;
                chatDynamicContestCard = null;
            }
            // 28 is 16 + 8 + 4. When only the highlight flag flips, the dirty bits are 8, so 8 &
            // 21, 8 & 22 and 8 & 20 are all 0 and just the highlight is reapplied.
            if ((dirtyFlags & 28) != 0) {
                ObservableBoolean messageHighlight;
                if (chatMessageVM != null) {
                    animatorListener = chatMessageVM.getAnimatorListener();
                    messageHighlight = chatMessageVM.isMessageHighlight();
                    highlightDrawable = chatMessageVM.getHightlightDrawble();
                } else {
                    messageHighlight = null;
                    animatorListener = null;
                    highlightDrawable = 0;
                }
                // Slot 3 now watches the current highlight flag; a missing flag reads as not
                // highlighted.
                updateRegistration(3, messageHighlight);
                messageHighlighted = messageHighlight != null ? messageHighlight.get() : false;
            } else {
                animatorListener = null;
                highlightDrawable = 0;
                messageHighlighted = false;
            }
        } else {
            reactions = null;
            cta = null;
            subtitle = null;
            viewLongPressListener = null;
            viewAttachedCallbackFun = null;
            animatorListener = null;
            iconUrl = null;
            title = null;
            onCtaClicked = null;
            chatDynamicContestCard = null;
            shouldShowIcon = false;
            shouldShowSubtitle = false;
            highlightDrawable = 0;
            shouldShowCta = false;
            messageHighlighted = false;
            shouldShowTitle = false;
            subtitleTopMargin = 0.0f;
            titleTopMargin = 0.0f;
        }
        if ((20 & dirtyFlags) != 0) {
            ChatBindingAdapters.setLongPressListener(this.container, viewLongPressListener);
            ChatBindingAdapters.setViewAttachedCallback((View) this.container, viewAttachedCallbackFun, (Boolean) null);
            this.dynamicContestCardBinding.setViewModel(chatDynamicContestCard);
        }
        if ((28 & dirtyFlags) != 0) {
            // Highlight uses two color resources and the constants 0L and false, plus the view
            // model's listener, state and drawable.
            ChatBindingAdapters.setHighlight(this.container, getColorFromResource(this.container, R.color.jpe), getColorFromResource(this.container, R.color.kks), 0L, false, animatorListener, messageHighlighted, Integer.valueOf(highlightDrawable));
        }
        if ((dirtyFlags & 21) != 0) {
            this.reactionsBinding.setViewModel(reactions);
        }
        if ((dirtyFlags & 22) != 0) {
            // All template views are written together, so a change to the template refreshes the
            // whole admin message block.
            ChatBindingAdapters.setOnClickListener(this.ctaText, onCtaClicked);
            TextViewBindingAdapter.setText(this.ctaText, cta);
            ChatBindingAdapters.setVisible(this.ctaText, Boolean.valueOf(shouldShowCta));
            ChatBindingAdapters.setVisible(this.iconImage, Boolean.valueOf(shouldShowIcon));
            ImageLoader.setImageWithTracking(this.iconImage, iconUrl, null, null, false, null, null, null);
            ViewBindingAdapter.setPaddingTop(this.subtitleText, subtitleTopMargin);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            ChatBindingAdapters.setVisible(this.subtitleText, Boolean.valueOf(shouldShowSubtitle));
            ViewBindingAdapter.setPaddingTop(this.titleText, titleTopMargin);
            TextViewBindingAdapter.setText(this.titleText, title);
            ChatBindingAdapters.setVisible(this.titleText, Boolean.valueOf(shouldShowTitle));
        }
        // Child bindings are executed on every pass, after their view models were set above.
        executeBindingsOn(this.dynamicContestCardBinding);
        executeBindingsOn(this.reactionsBinding);
    }
}
