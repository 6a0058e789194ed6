/*
 * Declares the view-holder base for the chat input bar: six final view references (call-to-action
 * text, contest layout, message field, and the image, GIF and send buttons) plus a bindable view
 * model slot. ChatWindowInputBarBindingImpl below supplies the binding logic.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.app.dream11.ui.CustomEditTextView;
import com.garmeza.design.textview.D11TextView;

public abstract class ChatWindowInputBarBinding extends ViewDataBinding {
    public final D11TextView challengeCtaText;
    public final LinearLayout createContestLayout;
    public final ImageView addGifButton;
    public final ImageView addImageButton;
    public final CustomEditTextView messageInput;
    public final ImageView sendButton;
    @Bindable
    protected ChatWindowInputBarVM mViewModel;

    /**
     * The parameter order differs from the field order, so subclasses must pass views in exactly
     * this sequence; for example, the edit text comes third.
     */
    protected ChatWindowInputBarBinding(Object _bindingComponent, View _root, int _localFieldCount, D11TextView challengeCtaText, LinearLayout createContestLayout, CustomEditTextView messageInput, ImageView addImageButton, ImageView addGifButton, ImageView sendButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.challengeCtaText = challengeCtaText;
        this.createContestLayout = createContestLayout;
        this.messageInput = messageInput;
        this.addImageButton = addImageButton;
        this.addGifButton = addGifButton;
        this.sendButton = sendButton;
    }

    public abstract void setViewModel(ChatWindowInputBarVM chatWindowInputBarVM);
}
