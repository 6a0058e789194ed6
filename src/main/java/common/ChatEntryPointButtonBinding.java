/*
 * Gives typed access to the chat entry-point row's GIF view, image and two text views, which the
 * subclass's constructor passes in already found. It also holds the ReplyToMessageVM the row draws
 * from, which the subclass sets through setVm.
 */
package common;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.Dream11GPHMediaView;

/**
 * Data-binding base of ChatEntryPointButtonBindingImpl: the views of its layout that the binding keeps, and the variables it binds.
 */
public abstract class ChatEntryPointButtonBinding extends ViewDataBinding {
    public final Dream11GPHMediaView gifView;
    public final ImageView imageView;
    public final CustomTextView tvMessage;
    public final CustomTextView tvSenderName;

    /**
     * Marked bindable so the binding can signal a change of vm; getVm only reads this field.
     */
    @Bindable
    protected ReplyToMessageVM vm;

    /**
     * localFieldCount is handed to ViewDataBinding, which sizes its table of observed fields from
     * it.
     */
    protected ChatEntryPointButtonBinding(Object bindingComponent, View root, int localFieldCount, Dream11GPHMediaView gifView, ImageView imageView, CustomTextView tvMessage, CustomTextView tvSenderName) {
        super(bindingComponent, root, localFieldCount);
        this.gifView = gifView;
        this.imageView = imageView;
        this.tvMessage = tvMessage;
        this.tvSenderName = tvSenderName;
    }

    public abstract void setVm(ReplyToMessageVM value);

    public ReplyToMessageVM getVm() {
        return vm;
    }
}
