/*
 * Abstract binding for a reply preview bar. It exposes close button, media view, avatar, message,
 * container and cancel text as public fields. It also keeps two bindable variables, a click
 * callback and a reply view model, each set through its own abstract setter in a concrete
 * subclass.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.Dream11GPHMediaView;

public abstract class ReplyPreviewBinding extends ViewDataBinding {

    public final ImageView closeButton;
    public final Dream11GPHMediaView mediaView;
    public final ImageView avatar;
    public final CustomTextView message;
    public final ConstraintLayout container;
    public final CustomTextView cancelText;
    @Bindable
    protected android.view.View.OnClickListener callback;
    @Bindable
    protected ReplyToMessageVM viewModel;

    protected ReplyPreviewBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final ImageView closeButton, final Dream11GPHMediaView mediaView, final ImageView avatar, final CustomTextView message, final ConstraintLayout container, final CustomTextView cancelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.mediaView = mediaView;
        this.avatar = avatar;
        this.message = message;
        this.container = container;
        this.cancelText = cancelText;
    }

    public abstract void setViewModel(ReplyToMessageVM viewModel);

    public abstract void setCallback(android.view.View.OnClickListener callback);

}
