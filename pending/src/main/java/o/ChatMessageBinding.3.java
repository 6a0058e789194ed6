/*
 * Abstract data-binding base for a chat message view: it keeps the bound CustomTextView and a
 * bindable ChatMessageVM that subclasses fill in.
 */
package o;

import android.view.View;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;

public abstract class ChatMessageBinding extends androidx.databinding.ViewDataBinding {

    public final CustomTextView textView;
    @androidx.databinding.Bindable
    protected ChatMessageVM viewModel;

    /**
     * Hands the binding arguments to ViewDataBinding, then stores the text view.
     */
    protected ChatMessageBinding(Object obj, View view, int i, CustomTextView customTextView) {
        super(obj, view, i);
        this.textView = customTextView;
    }
}
