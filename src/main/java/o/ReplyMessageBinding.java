/*
 * Abstract binding for a replied-to message. It exposes media view, image, message text and sender
 * text as public fields, and keeps a bindable reply view model set through the abstract
 * setViewModel.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.Dream11GPHMediaView;

public abstract class ReplyMessageBinding extends ViewDataBinding {

    public final Dream11GPHMediaView mediaView;
    public final ImageView image;
    public final CustomTextView message;
    public final CustomTextView sender;
    @Bindable
    protected ReplyToMessageVM viewModel;

    /**
     * Views arrive in the order media view, image, message, sender, and subclasses must pass them
     * that way.
     */
    protected ReplyMessageBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final Dream11GPHMediaView mediaView, final ImageView image, final CustomTextView message, final CustomTextView sender) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mediaView = mediaView;
        this.image = image;
        this.message = message;
        this.sender = sender;
    }

    public abstract void setViewModel(ReplyToMessageVM viewModel);

}
