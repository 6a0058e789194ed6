/*
 * Binds one chat message model onto a row whose root holds two included bindings, a team card and
 * a reactions bar, and observes two objects: the model in slot 0 and its highlight
 * ObservableBoolean in slot 1. setVariable, onFieldChange and invalidateAll only set dirty bits
 * and request a rebind. executeBindings later takes and clears those bits under the lock, pushes
 * values into the views and both included bindings, then runs their own pending bindings.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.garmeza.design.textview.D11TextView;

import o.ChatBindingAdapters;
import o.ChatReactionsBinding;
import o.TeamShareCardBinding;

/**
 * Binding of layout/adapter_chat_self_dynamic_team_card: a team the user shared, as the user's own
 * contest card row shows its card: the team card (layout_chat_dynamic_team_card, bound to the
 * message's TeamShareCardVm), the time and the reactions; the row takes long presses and double
 * taps. Dirty bits: 0x1 view model, 0x2 highlight flag, 0x4 everything.
 */
public class AdapterChatSelfDynamicTeamCardBinding extends ViewDataBinding {
    /**
     * Five binding slots: 0 the root, 1 the view holding the team card include, 2 the timestamp, 3
     * the team card binding and 4 the reactions binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public final TeamShareCardBinding teamCard;
    public final D11TextView timestampText;
    private final LinearLayout rootLayout;
    private final ChatReactionsBinding reactionsBinding;
    private ChatMessageVM chatMessageVM;
    /**
     * -1 keeps every bit dirty until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_chat_message_reactions"}, new int[]{4},
                new int[]{in.picksgame.R.layout.layout_chat_message_reactions});
        sIncludes.setIncludes(1, new String[]{"layout_chat_dynamic_team_card"}, new int[]{3},
                new int[]{in.picksgame.R.layout.layout_chat_dynamic_team_card});
    }

    public AdapterChatSelfDynamicTeamCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, null));
    }

    private AdapterChatSelfDynamicTeamCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the message model, 1 for its highlight flag.
        super(bindingComponent, root, 2);
        this.rootLayout = (LinearLayout) bindings[0];
        this.timestampText = (D11TextView) bindings[2];
        this.teamCard = (TeamShareCardBinding) bindings[3];
        // A contained binding hands its rebinds to this one, which runs it through
        // executeBindingsOn.
        setContainedBinding(this.teamCard);
        this.reactionsBinding = (ChatReactionsBinding) bindings[4];
        setContainedBinding(this.reactionsBinding);
        // Clears the layout tags on view slots 0 to 2; slots 3 and 4 hold bindings, not views.
        for (int i = 0; i < 3; i++) ((View) bindings[i]).setTag(null);
        setRootTag(root);
        // The first pass binds everything even before setVariable, so views start from the
        // null-model values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone falls inside both masks of executeBindings (0x5 and 0x7), so every view is
            // rebound.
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
        return teamCard.hasPendingBindings() || reactionsBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 6 is taken; any other id returns false and leaves the model unchanged.
        if (6 != variableId) return false;
        // Moves slot 0's observer to the new model; a null model just drops the old observer.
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
            // Any change on the model, whatever its field id, sets 0x1 and reruns every binding; a
            // flip of the highlight flag in slot 1 sets 0x2 and reruns only the highlight.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits together means a change arriving mid-pass sets bits for
            // a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatMessageVM vm = chatMessageVM;
        // 0x5 means the model changed or everything is dirty: after setVariable (0x1) this block
        // runs, after a highlight flip alone (0x2) it is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null model gives nulls and tag 0, which clears the card, the time, the listener
            // and the reactions.
            teamCard.setTeamShareCardVm(vm != null ? vm.getDynamicTeamShareCard() : null);
            TextViewBindingAdapter.setText(timestampText, vm != null ? vm.getIMessage().getReadableTimestamp() : null);
            ChatBindingAdapters.setLongPressListener(rootLayout, vm != null ? vm.getViewLongPressListener() : null);
            ChatBindingAdapters.setMessageTag(rootLayout, vm, vm != null ? vm.getTagID() : 0);
            reactionsBinding.setViewModel(vm != null ? vm.getReactions() : null);
        }
        // 0x7 covers all three bits, so the highlight is redone on every pass that has any dirty
        // bit.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableBoolean highlight = vm != null ? vm.isMessageHighlight() : null;
            // Re-registers slot 1 on the model's current flag each pass, so a new
            // ObservableBoolean is still watched; with a null model the flag is unobserved and
            // counts as false.
            updateRegistration(1, highlight);
            ChatBindingAdapters.setMessageHighlight(rootLayout, getColorFromResource(rootLayout, 2131099702),
                    getColorFromResource(rootLayout, 2131100838), vm != null ? vm.getMessageHighlightDuration() : 0L,
                    vm != null && vm.isMessageHighLightNeeded(), vm != null ? vm.getAnimatorListener() : null,
                    highlight != null && highlight.get(), vm != null ? vm.getHightlightDrawble() : 0);
        }
        // Included bindings run last, after their models were set above, so they show the new
        // values in this same pass.
        executeBindingsOn(teamCard);
        executeBindingsOn(reactionsBinding);
    }
}
