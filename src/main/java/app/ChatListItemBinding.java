/*
 * Holds the views of one chat list row and the ChatListItemVM bound to them. A subclass passes the
 * views found in the inflated layout to the constructor, which stores each once in a final field.
 * The subclass's setViewModel implementation writes mViewModel, and getViewModel reads it back.
 */
package app;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.app.dream11.chat.chatlist.ChatListItemVM;
import com.app.dream11.ui.CircularImageView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.garmeza.design.textview.D11TextView;

/**
 * Data-binding base of ChatListItemBindingImpl: the views of its layout that the binding keeps, and the variables it binds.
 */
public abstract class ChatListItemBinding extends ViewDataBinding {
    public final CircularImageView mAvatarView;
    public final ImageView mMutedIcon;
    public final D11TextView mMessageView;
    public final D11TextView mPeerNickname;
    public final D11TextView mSenderName;
    public final D11TextView priceText;
    public final D11TextView statusText;
    public final D11TextView text;
    public final ShimmerFrameLayout title;

    /**
     * Marked bindable so the binding library can give it a property id. It stays null until a
     * subclass assigns it.
     */
    @Bindable
    protected ChatListItemVM mViewModel;

    protected ChatListItemBinding(Object bindingComponent, View root, int localFieldCount, CircularImageView mAvatarView, ImageView mMutedIcon, D11TextView mMessageView, D11TextView mPeerNickname, D11TextView mSenderName, D11TextView priceText, D11TextView statusText, D11TextView text, ShimmerFrameLayout title) {
        // localFieldCount tells the base binding how many observable fields to track. The base is
        // set up before any view is stored.
        super(bindingComponent, root, localFieldCount);
        this.mAvatarView = mAvatarView;
        this.mMutedIcon = mMutedIcon;
        this.mMessageView = mMessageView;
        this.mPeerNickname = mPeerNickname;
        this.mSenderName = mSenderName;
        this.priceText = priceText;
        this.statusText = statusText;
        this.text = text;
        this.title = title;
    }

    public abstract void setViewModel(ChatListItemVM value);

    public ChatListItemVM getViewModel() {
        return mViewModel;
    }
}
