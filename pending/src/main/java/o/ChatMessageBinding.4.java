/*
 * Holds the views of a chat message layout for Android data binding. The circular image view and
 * the text view are fixed at construction, while the @Bindable ChatMessageVM field is left for
 * subclasses to set and observe.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class ChatMessageBinding extends ViewDataBinding {
    public final CircularImageView imageView;
    @Bindable
    protected ChatMessageVM viewModel;
    public final CustomTextView textView;

    protected ChatMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, CircularImageView imageView, CustomTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }
}
