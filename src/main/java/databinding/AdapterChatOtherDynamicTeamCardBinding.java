/*
 * Binds a received team-share row from a ChatMessageVM, with two included child bindings: the team
 * card and the reactions strip. setVariable and field changes OR bits into mDirtyFlags, which
 * executeBindings swaps out under the lock. When the model changed or all is invalid, it binds the
 * sender, card model, time, long press, tag and reactions model. It re-applies the highlight on
 * the row for any change, then runs the team card and then the reactions binding. invalidateAll,
 * hasPendingBindings and setLifecycleOwner reach both children as well as this binding.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

import o.ChatBindingAdapters;
import o.ChatReactionsBinding;
import o.ImageLoader;
import o.TeamShareCardBinding;

/**
 * Binding of layout/adapter_chat_other_dynamic_team_card: a team another user shared, as the other
 * user's contest card row shows its card: the sender's picture (tap: profile) and name, the team
 * card (layout_chat_dynamic_team_card, bound to the message's TeamShareCardVm), the time and the
 * reactions; the row takes long presses and double taps. Dirty bits: 0x1 view model, 0x2
 * highlight flag, 0x4 everything.
 */
public class AdapterChatOtherDynamicTeamCardBinding extends ViewDataBinding {
    /**
     * Eight slots: the include table puts the team card (slot 6) inside the view in slot 3 and the
     * reactions (slot 7) inside the view in slot 5.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    public final CircularImageView profilePic;
    public final CustomTextView senderText;
    public final TeamShareCardBinding teamCard;
    public final CustomTextView timestampText;
    private final LinearLayout rootLayout;
    private final ChatReactionsBinding reactionsBinding;
    private ChatMessageVM chatMessageVM;
    /**
     * Starts with all bits set; the constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(3, new String[]{"layout_chat_dynamic_team_card"}, new int[]{6},
                new int[]{in.picksgame.R.layout.layout_chat_dynamic_team_card});
        sIncludes.setIncludes(5, new String[]{"layout_chat_message_reactions"}, new int[]{7},
                new int[]{in.picksgame.R.layout.layout_chat_message_reactions});
    }

    public AdapterChatOtherDynamicTeamCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, null));
    }

    private AdapterChatOtherDynamicTeamCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.rootLayout = (LinearLayout) bindings[0];
        this.profilePic = (CircularImageView) bindings[1];
        this.senderText = (CustomTextView) bindings[2];
        this.timestampText = (CustomTextView) bindings[4];
        this.teamCard = (TeamShareCardBinding) bindings[6];
        setContainedBinding(this.teamCard);
        this.reactionsBinding = (ChatReactionsBinding) bindings[7];
        setContainedBinding(this.reactionsBinding);
        // Slots 3 and 5 are only include hosts and get no field, but their tags are cleared with
        // the other views; slots 6 and 7 are bindings and are skipped.
        for (int i = 0; i < 6; i++) ((View) bindings[i]).setTag(null);
        setRootTag(root);
        // Reads the current model at tap time; with no model or no handler the tap is ignored.
        this.profilePic.setOnClickListener(v -> {
            ChatMessageVM vm = chatMessageVM;
            if (vm != null && vm.getMessageHandler() != null) {
                vm.getMessageHandler().onUserProfileRequested(vm.getIMessage().getSenderId(), vm.getIMessage().getSenderTeamName());
            }
        });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        teamCard.invalidateAll();
        reactionsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        // Pending while this binding has bits left or either child has work queued.
        return teamCard.hasPendingBindings() || reactionsBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (6 != variableId) return false;
        // Id 6 is the only variable; the model is observed as local field 0, replacing any earlier
        // registration.
        updateRegistration(0, (ChatMessageVM) variable);
        chatMessageVM = (ChatMessageVM) variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        teamCard.setLifecycleOwner(lifecycleOwner);
        reactionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Field 0 is the model and field 1 the highlight flag. Example: the flag flips and 0x2
            // is set; 0x2 & 0x5 is 0, so only the highlight block runs.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatMessageVM vm = chatMessageVM;
        // Mask 0x5: a new model (0x1) or a full invalidate (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            IMessage message = vm != null ? vm.getIMessage() : null;
            ImageLoader.setImageWithTracking(profilePic, message != null && message.getSender() != null ? message.getSender().getProfilePicUrl() : null,
                    AppCompatResources.getDrawable(profilePic.getContext(), in.picksgame.R.drawable.ic_one_to_one_default_profile),
                    AppCompatResources.getDrawable(profilePic.getContext(), in.picksgame.R.drawable.ic_one_to_one_default_profile), false, null, null, null);
            // INVISIBLE, not GONE, so a hidden picture keeps its space.
            profilePic.setVisibility(vm != null && vm.getShowProfilePic() ? View.VISIBLE : View.INVISIBLE);
            TextViewBindingAdapter.setText(senderText, message != null ? message.getSenderName() : null);
            ChatBindingAdapters.setShowUserTeamName(senderText, vm != null && vm.getShowUserTeamName());
            // The card gets the message's TeamShareCardVm, or null with no model; the card binding
            // applies it in its own pass below.
            teamCard.setTeamShareCardVm(vm != null ? vm.getDynamicTeamShareCard() : null);
            TextViewBindingAdapter.setText(timestampText, message != null ? message.getReadableTimestamp() : null);
            // Long presses are taken on the whole row here rather than on an inner view.
            ChatBindingAdapters.setLongPressListener(rootLayout, vm != null ? vm.getViewLongPressListener() : null);
            ChatBindingAdapters.setMessageTag(rootLayout, vm, vm != null ? vm.getTagID() : 0);
            reactionsBinding.setViewModel(vm != null ? vm.getReactions() : null);
        }
        // Mask 0x7 adds the highlight bit; the flag is re-registered as field 1 on each pass so
        // observation follows the current model.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableBoolean highlight = vm != null ? vm.isMessageHighlight() : null;
            updateRegistration(1, highlight);
            // The highlight is drawn on the row's root layout; a null model passes a zero duration
            // and drawable and a false flag.
            ChatBindingAdapters.setMessageHighlight(rootLayout, getColorFromResource(rootLayout, 2131099702),
                    getColorFromResource(rootLayout, 2131100838), vm != null ? vm.getMessageHighlightDuration() : 0L,
                    vm != null && vm.isMessageHighLightNeeded(), vm != null ? vm.getAnimatorListener() : null,
                    highlight != null && highlight.get(), vm != null ? vm.getHightlightDrawble() : 0);
        }
        // Children run after the parent so each sees the model set above; the team card runs
        // before the reactions.
        executeBindingsOn(teamCard);
        executeBindingsOn(reactionsBinding);
    }
}
