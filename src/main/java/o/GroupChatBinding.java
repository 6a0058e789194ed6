/*
 * Data-binding base for a group chat header layout. It exposes the avatar image, the back, call
 * and info buttons, and the title and subtitle text views as final fields set once in the
 * constructor. It also holds a bindable view model that concrete subclasses install through
 * setViewModel.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.GroupChatVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

public abstract class GroupChatBinding extends ViewDataBinding {
    public final CircularImageView avatarImage;
    public final ImageView backButton;
    public final ImageView callButton;
    public final ImageView infoButton;
    public final D11TextView subtitleText;
    @Bindable
    protected GroupChatVM viewModel;
    public final D11TextView titleText;

    protected GroupChatBinding(Object obj, View view, int i, D11TextView subtitleText, CircularImageView avatarImage,
            ImageView backButton, ImageView callButton, ImageView infoButton, D11TextView titleText) {
        super(obj, view, i);
        this.subtitleText = subtitleText;
        this.avatarImage = avatarImage;
        this.backButton = backButton;
        this.callButton = callButton;
        this.infoButton = infoButton;
        this.titleText = titleText;
    }

    public abstract void setViewModel(GroupChatVM groupChatVM);
}
