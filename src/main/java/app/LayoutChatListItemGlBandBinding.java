/*
 * Binds a chat-list leaderboard band view to a ChatListUserGLBandVM by reading eleven observable
 * fields in fixed slots 0-10 and writing them into eight mapped views. Setting the view model,
 * invalidateAll or any observed field change sets dirty bits and requests a rebind. Each
 * executeBindings then re-registers every slot and rebinds all views.
 */
package app;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.BR;
import com.app.dream11.R;
import com.app.dream11.chat.chatlist.ChatListUserGLBandVM;
import com.app.dream11.core.service.graphql.api.type.RankChange;
import com.garmeza.design.textview.D11TextView;

import common.BindingUtils;

import o.ChatBindingAdapters;
import o.ChatListUserGLBandBinding;

/**
 * Binding of layout/layout_chat_list_item_gl_band, the group leaderboard band of a chat list row:
 * the tour's name, the user's rank (when ranked) with its rise or fall, and, with incentives on, the
 * pot and its status; the band fades in when a new rank arrives. Each of the view model's fields
 * is observed in its own slot (0-10); any change rebinds the band.
 */
public class LayoutChatListItemGlBandBinding extends ChatListUserGLBandBinding {
    /**
     * Starts with all bits set so bindings count as pending before the first pass. Bit 0x1 marks a
     * view model or field change and 0x2 a full invalidation; executeBindings treats every
     * non-zero value the same way.
     */
    private long mDirtyFlags = -1L;

    public LayoutChatListItemGlBandBinding(DataBindingComponent bindingComponent, View root) {
        // Nine views are mapped: index 0 is the root, and indexes 1-8 become the superclass's view
        // fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
    }

    private LayoutChatListItemGlBandBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots, and it must match the highest slot that
        // executeBindings uses plus one.
        super(bindingComponent, root, 11, (FrameLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3],
                (View) bindings[4], (D11TextView) bindings[5], (D11TextView) bindings[6], (D11TextView) bindings[7],
                (D11TextView) bindings[8]);
        for (int i = 0; i < 9; i++) ((View) bindings[i]).setTag(null);
        setRootTag(root);
        // Forces a first full bind even when no view model is ever set.
        invalidateAll();
    }

    public void setUserGlBandVm(ChatListUserGLBandVM vm) {
        setViewModel(vm);
    }

    @Override
    public void setViewModel(ChatListUserGLBandVM vm) {
        viewModel = vm;
        // Dirty bits are read and written only under this monitor, so hasPendingBindings sees a
        // consistent value.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userGlBandVm);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any other variable id, so the caller knows the variable was not taken.
        if (BR.userGlBandVm != variableId) return false;
        setViewModel((ChatListUserGLBandVM) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot and field ids are ignored, so a change in any of the eleven fields rebinds the
        // whole band.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    /** The field's value, observing it in [slot] (a null view model observes nothing). */
    private <T> T read(int slot, ObservableField<T> field) {
        // Passing a null field clears the slot's observer, so swapping the view model drops the
        // old model's listeners.
        updateRegistration(slot, field);
        return field != null ? field.get() : null;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the fields are read, so a change during this pass sets them
            // again and schedules another bind.
            mDirtyFlags = 0;
        }
        ChatListUserGLBandVM vm = viewModel;
        // Boolean.TRUE.equals turns a null field or a missing view model into false.
        boolean active = Boolean.TRUE.equals(read(0, vm != null ? vm.isActiveGl() : null));
        String tourName = read(1, vm != null ? vm.getTourName() : null);
        String rank = read(2, vm != null ? vm.getRank() : null);
        RankChange rankChange = read(3, vm != null ? vm.getRankChange() : null);
        String potAmount = read(4, vm != null ? vm.getGlPotAmount() : null);
        String potDesc = read(5, vm != null ? vm.getGlPotDesc() : null);
        boolean potStatusVisible = Boolean.TRUE.equals(read(6, vm != null ? vm.getPotStatusVisibility() : null));
        boolean incentives = Boolean.TRUE.equals(read(7, vm != null ? vm.getShowIncentivisation() : null));
        boolean winningsPot = Boolean.TRUE.equals(read(8, vm != null ? vm.getShowWinningsPot() : null));
        Integer glIcon = read(9, vm != null ? vm.getGlIcon() : null);
        updateRegistration(10, vm != null ? vm.getShouldShowAnimation() : null);
        // With no view model, animate is false and the setAnimation call below receives true.
        boolean animate = vm != null && vm.getShouldShowAnimation().get();

        TextViewBindingAdapter.setText(titleText, tourName);
        ChatBindingAdapters.setVisible(container, active);
        TextViewBindingAdapter.setText(subtitleText, rank);
        // The arrow shows only for INC or DEC; a null or any other change hides it.
        ChatBindingAdapters.setVisible(actionIcon, rankChange == RankChange.INC || rankChange == RankChange.DEC);
        // The drawable is still set while the arrow is hidden, and any value other than INC gets
        // the down arrow.
        actionIcon.setImageResource(rankChange == RankChange.INC ? R.drawable.ic_vector_up : R.drawable.ic_vector_down);
        BindingUtils.bindImageResource(closeIcon, glIcon != null ? glIcon : 0);
        ChatBindingAdapters.setVisible(closeIcon, winningsPot);
        ChatBindingAdapters.setVisible(divider, incentives);
        TextViewBindingAdapter.setText(actionText, potAmount);
        // For example, with incentives on and a null pot amount, the amount text stays hidden.
        ChatBindingAdapters.setVisible(actionText, incentives && potAmount != null);
        TextViewBindingAdapter.setText(secondaryText, potDesc);
        ChatBindingAdapters.setVisible(secondaryText, incentives && potStatusVisible);
        ChatBindingAdapters.setAnimation(getRoot(), vm != null ? vm.getFadeInAnimation() : 0, !animate,
                vm != null ? vm.getAnimListener() : null, null);
    }
}
