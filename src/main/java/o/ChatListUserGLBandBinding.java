/*
 * Declares the view-holder base for a chat list band. It keeps final references to eight views of
 * one inflated layout and a bindable view model slot. The code that pushes view model state into
 * those views is left to a generated subclass.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatlist.ChatListUserGLBandVM;
import com.garmeza.design.textview.D11TextView;

public abstract class ChatListUserGLBandBinding extends ViewDataBinding {
    public final ImageView actionIcon;
    public final D11TextView actionText;
    public final ImageView closeIcon;
    public final FrameLayout container;
    public final View divider;
    public final D11TextView secondaryText;
    public final D11TextView subtitleText;
    public final D11TextView titleText;
    @Bindable
    protected ChatListUserGLBandVM viewModel;

    /**
     * Takes views the subclass has already located. The root and the observable-field count must
     * reach ViewDataBinding before any field is registered.
     */
    protected ChatListUserGLBandBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, ImageView closeIcon, ImageView actionIcon, View divider, D11TextView titleText, D11TextView subtitleText, D11TextView actionText, D11TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.closeIcon = closeIcon;
        this.actionIcon = actionIcon;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.secondaryText = secondaryText;
    }

    public abstract void setViewModel(ChatListUserGLBandVM chatListUserGLBandVM);
}
