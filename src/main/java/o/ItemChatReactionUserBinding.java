/*
 * Binds one row of a reaction-user list to a ChatReactionUserItemVM: profile image, name, team
 * name, reaction icon and the message and remove buttons. Only the view model itself is observed
 * (local id 0); any change to it sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings
 * takes and clears the flags, reads every view-model getter in one pass when either bit is set,
 * and pushes the values to the views. The 0x2 bit on its own also sets the profile image border
 * width to 0.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.app.dream11.chat.reaction.ChatReactionUserItemVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.button.D11Button;
import com.garmeza.design.textview.D11TextView;

public class ItemChatReactionUserBinding extends ItemChatReactionUserBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 7 is found by id but is not bound to any value.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.alralin.commons.R.id.barrier, 7);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    /**
     * Bits are 0x1 for a view-model change and 0x2 for a full refresh; the value starts at -1
     * until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1;

    public ItemChatReactionUserBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0, six bound views at 1 to 6, and the id-only view at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemChatReactionUserBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots, matching the single registration id 0 used in
        // setViewModel; the views at slots 1 to 6 become the base-class fields used below.
        super(bindingComponent, root, 1
                , (CircularImageView) bindings[1]
                , (D11Button) bindings[4]
                , (D11Button) bindings[5]
                , (ImageView) bindings[6]
                , (D11TextView) bindings[3]
                , (D11TextView) bindings[2]
        );
        this.profileImage.setTag(null);
        this.messageButton.setTag(null);
        this.removeButton.setTag(null);
        this.reactionImage.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.nameText.setTag(null);
        this.teamNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone is enough: both 0x3 checks include it, and it is the only bit that resets
            // the border.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 92 is accepted; any other id returns false and changes nothing.
        if (92 == variableId) {
            setViewModel((ChatReactionUserItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ChatReactionUserItemVM viewModel) {
        // Registers the view model under local id 0 so its change notifications reach
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel(fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(int fieldId) {
        // Only fieldId 0 sets 0x1, and other field ids are ignored; executeBindings re-reads every
        // getter together rather than property by property.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock keeps a change made during this pass
            // for the next one.
            mDirtyFlags = 0;
        }
        kotlin.jvm.functions.Function0<kotlin.Unit> chatReactionUserItemVMGetMessageButtonClickHandler = null;
        java.lang.Integer chatReactionUserItemVMGetReactionDrawableGet = null;
        java.lang.String chatReactionUserItemVMGetTeamNameText = null;
        java.lang.String chatReactionUserItemVMGetProfilePicUrl = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> chatReactionUserItemVMGetTapToRemoveClick = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> chatReactionUserItemVMGetProfileClick = null;
        java.lang.String chatReactionUserItemVMGetName = null;
        boolean chatReactionUserItemVMGetNameVisibility = false;
        boolean chatReactionUserItemVMGetReactionVisibility = false;
        boolean tapToRemoveVisibility = false;
        boolean chatReactionUserItemVMGetMessageCTAVisibility = false;
        int reactionDrawable = 0;
        ChatReactionUserItemVM viewModel = this.viewModel;

        // For example, a flag value of 0x1 after setViewModel runs this block and the one that
        // sets the views, but not the border reset; 0x2 after invalidateAll runs all three.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null view model every local keeps its default: null strings and handlers, and
            // false for the visibility flags.
            if (viewModel != null) {
                // read viewModel.getNameVisibility()
                chatReactionUserItemVMGetNameVisibility = viewModel.getNameVisibility();
                // read viewModel.getTapToRemoveVisibility()
                tapToRemoveVisibility = viewModel.getTapToRemoveVisibility();
                // read viewModel.getMessageButtonClickHandler()
                chatReactionUserItemVMGetMessageButtonClickHandler = viewModel.getMessageButtonClickHandler();
                // read viewModel.getReactionVisibility()
                chatReactionUserItemVMGetReactionVisibility = viewModel.getReactionVisibility();
                // read viewModel.getProfileClick()
                chatReactionUserItemVMGetProfileClick = viewModel.getProfileClick();
                // read viewModel.getMessageCTAVisibility()
                chatReactionUserItemVMGetMessageCTAVisibility = viewModel.getMessageCTAVisibility();
                // read viewModel.getReactionDrawable()
                chatReactionUserItemVMGetReactionDrawableGet = viewModel.getReactionDrawable();
                // read viewModel.getProfilePicUrl()
                chatReactionUserItemVMGetProfilePicUrl = viewModel.getProfilePicUrl();
                // read viewModel.getTeamNameText()
                chatReactionUserItemVMGetTeamNameText = viewModel.getTeamNameText();
                // read viewModel.getName()
                chatReactionUserItemVMGetName = viewModel.getName();
                // read viewModel.getTapToRemoveClick()
                chatReactionUserItemVMGetTapToRemoveClick = viewModel.getTapToRemoveClick();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getReactionDrawable())
            reactionDrawable = androidx.databinding.ViewDataBinding.safeUnbox(chatReactionUserItemVMGetReactionDrawableGet);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The border width does not depend on the view model, so it is set only on a full
            // refresh.
            com.app.dream11.ui.CircularImageView.setBorderWidth(this.profileImage, 0);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same drawable is looked up and passed in both drawable arguments; the remaining
            // arguments are fixed constants.
            ImageBindingAdapters.loadImage(this.profileImage, chatReactionUserItemVMGetProfilePicUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.profileImage.getContext(), in.picksgame.R.drawable.ic_one_to_one_default_profile), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.profileImage.getContext(), in.picksgame.R.drawable.ic_one_to_one_default_profile), false, null, null, null);
            ViewBindingAdapters.setVisible(this.messageButton, chatReactionUserItemVMGetMessageCTAVisibility);
            ViewBindingAdapters.setOnClick(this.messageButton, chatReactionUserItemVMGetMessageButtonClickHandler);
            ViewBindingAdapters.setVisible(this.removeButton, tapToRemoveVisibility);
            ViewBindingAdapters.setOnClick(this.removeButton, chatReactionUserItemVMGetTapToRemoveClick);
            ViewBindingAdapters.setImageResource(this.reactionImage, reactionDrawable);
            ViewBindingAdapters.setVisible(this.reactionImage, chatReactionUserItemVMGetReactionVisibility);
            // The root layout, which spans the whole row, takes the profile click handler.
            ViewBindingAdapters.setOnClick(this.constraintLayout, chatReactionUserItemVMGetProfileClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, chatReactionUserItemVMGetName);
            ViewBindingAdapters.setVisible(this.nameText, chatReactionUserItemVMGetNameVisibility);
            // The team name gets its text but, unlike the name, no visibility binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teamNameText, chatReactionUserItemVMGetTeamNameText);
        }
    }
}
