/*
 * The constructor wires the toolbar's views from the mapped bindings and installs click listeners
 * that read the current view model at click time. executeBindings then fills every view from the
 * model. Setting the model or a change in any observed field marks the binding dirty. A rebind
 * clears the flags, re-reads everything and registers the four observed slots again, so the slots
 * follow the current model.
 */
package app;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.chat.viewmodels.GroupChatVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

import o.ChatBindingAdapters;
import o.GroupChatBinding;
import o.ImageLoader;

/**
 * Binding of layout/toolbar_group_chat, the group chat window's toolbar (BrIds: groupChatVM 24): the
 * group's picture, name and member count (a tap opens the group's details), back, the group
 * leaderboard icon (while the group has one), minimise (when the window can be minimised) and the
 * menu, each tap going to the view model's handler. Observed: the name (slot 0), picture (1),
 * leaderboard flag (2) and the window model's member count (3); any change rebinds the toolbar.
 */
public class ToolbarGroupChatBinding extends GroupChatBinding {
    private final ImageView minimizeButton;
    private long mDirtyFlags = -1L;

    public ToolbarGroupChatBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects eight views from the layout. The private constructor spreads them
        // over the base binding's fields and the minimise button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    private ToolbarGroupChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4, (D11TextView) bindings[2], (CircularImageView) bindings[3],
                (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (D11TextView) bindings[1]);
        this.minimizeButton = (ImageView) bindings[7];
        for (int i = 0; i < 8; i++) ((View) bindings[i]).setTag(null);
        setRootTag(root);
        // The name and the picture share one listener, so both open the group's details. Each
        // listener checks viewModel when tapped, so taps before a model is set do nothing.
        View.OnClickListener groupDetails = v -> {
            if (viewModel != null) viewModel.getHandler().onGroupDetailsRequested();
        };
        titleText.setOnClickListener(groupDetails);
        avatarImage.setOnClickListener(groupDetails);
        backButton.setOnClickListener(v -> {
            if (viewModel != null) viewModel.getHandler().onBackClicked();
        });
        callButton.setOnClickListener(v -> {
            if (viewModel != null) viewModel.getHandler().onGLMenuItemClicked();
        });
        minimizeButton.setOnClickListener(v -> {
            if (viewModel != null) viewModel.getHandler().onMinimizeClick();
        });
        infoButton.setOnClickListener(v -> {
            if (viewModel != null) viewModel.getHandler().onMenuItemClicked();
        });
        // Forces a first bind once the views and listeners are ready.
        invalidateAll();
    }

    public void setGroupChatVm(GroupChatVM groupChatVm) {
        setViewModel(groupChatVm);
    }

    @Override
    public void setViewModel(GroupChatVM groupChatVm) {
        this.viewModel = groupChatVm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        GroupChatVM vm = viewModel;
        // Each lookup falls back to null when the model or its window is missing, so a binding
        // without a model shows empty text and hides all three icons.
        BaseChatWindowVM window = vm != null ? vm.getChatWindowVM() : null;
        ObservableField<String> name = window != null ? window.getGroupName() : null;
        ObservableField<String> cover = window != null ? window.getCoverUrl() : null;
        ObservableField<Boolean> leaderboard = vm != null ? vm.getShouldShowGlMenuIcon() : null;
        // Registering null drops the slot's earlier listener, so the fields of a replaced model
        // stop triggering rebinds.
        updateRegistration(0, name);
        updateRegistration(1, cover);
        updateRegistration(2, leaderboard);
        updateRegistration(3, window);
        int members = window != null ? window.getNumberOfParticipants() : 0;
        TextViewBindingAdapter.setText(titleText, name != null ? name.get() : null);
        // The member count serves as both the plural quantity and the format argument. For
        // example, 3 members picks the plural form for 3 and fills in 3.
        TextViewBindingAdapter.setText(subtitleText, window != null
                ? subtitleText.getResources().getQuantityString(com.app.dream11.R.plurals.group_member_count, members, members) : null);
        ImageLoader.setImageWithTracking(avatarImage, cover != null ? cover.get() : null,
                AppCompatResources.getDrawable(avatarImage.getContext(), in.picksgame.R.drawable.ic_groups_default_profile),
                AppCompatResources.getDrawable(avatarImage.getContext(), in.picksgame.R.drawable.ic_groups_default_profile),
                false, null, null, null);
        // Boolean.TRUE.equals treats a null leaderboard value as false, so the icon shows only for
        // an explicit true.
        ChatBindingAdapters.setVisible(callButton, leaderboard != null && Boolean.TRUE.equals(leaderboard.get()));
        ChatBindingAdapters.setVisible(minimizeButton, vm != null && vm.isMinimizeButtonVisible());
        ChatBindingAdapters.setVisible(infoButton, vm != null && vm.getShouldShowMenu());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, whether from invalidateAll, a new model or a field change, means a
            // rebind is pending.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (24 == variableId) {
            setGroupChatVm((GroupChatVM) value);
            return true;
        }
        // Returning false tells the caller this binding has no variable with that id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Returning true for every slot lets the base binding schedule a rebind after any observed
        // change.
        return true;
    }
}
