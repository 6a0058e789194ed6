/*
 * Shows one chat user as a tile: the picture, loaded through ImageLoader, and the team name, both
 * read from the chatUser field inherited from ChatUserBinding. Nothing is observed, so the tile
 * only changes when setVariable or invalidateAll sets a dirty bit and the rebind runs
 * executeBindings.
 */
package databinding;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.BR;
import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.ui.CustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

import o.ChatUserBinding;
import o.ImageLoader;

/**
 * Binding of layout/adapter_group_preview_member_list: one member tile of the group join sheet,
 * the member's picture and team name, for the chatUser variable (BR.chatUser).
 */
public class AdapterGroupPreviewMemberListBinding extends ChatUserBinding {
    public final CircularImageView profilePic;
    public final CustomTextView nameText;
    /**
     * Bits are 0x1 for chatUser set and 0x2 for everything; -1 keeps all bits set until the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public AdapterGroupPreviewMemberListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private AdapterGroupPreviewMemberListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: the user is read but never watched, so a change inside it needs a
        // new setVariable or invalidateAll.
        super(bindingComponent, root, 0);
        this.profilePic = (CircularImageView) bindings[1];
        this.nameText = (CustomTextView) bindings[2];
        for (int i = 0; i < 3; i++) ((View) bindings[i]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than BR.chatUser returns false and leaves the state unchanged.
        if (BR.chatUser != variableId) return false;
        chatUser = (IChatUser) variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.chatUser);
        super.requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is ever registered, so there is no change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IChatUser user = chatUser;
        // 0x3 accepts either bit: the first pass (0x2) and each setVariable (0x1) both reload the
        // picture and the name.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null user passes a null URL; the same default profile drawable fills both drawable
            // arguments.
            ImageLoader.setImageWithTracking(profilePic, user != null ? user.getProfilePicUrl() : null,
                    AppCompatResources.getDrawable(profilePic.getContext(), in.picksgame.R.drawable.ic_one_to_one_default_profile),
                    AppCompatResources.getDrawable(profilePic.getContext(), in.picksgame.R.drawable.ic_one_to_one_default_profile), false, null, null, null);
            // A null user clears the name text.
            TextViewBindingAdapter.setText(nameText, user != null ? user.getTeamName() : null);
        }
    }
}
