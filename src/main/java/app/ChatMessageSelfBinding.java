/*
 * Holds a message text view, a timestamp view and the nested binding of a URL preview layout, plus
 * the bound ChatMessageVM. The subclass's setChatMessageVM stores that view model and
 * getChatMessageVM reads it back.
 */
package app;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.app.dream11.ui.LinkableCustomTextView;

/**
 * Data-binding base of ChatMessageBinding: the views of its layout that the binding keeps, and the variables it binds.
 */
public abstract class ChatMessageSelfBinding extends ViewDataBinding {
    public final com.app.dream11.ui.LinkableCustomTextView message;
    public final com.app.dream11.ui.CustomTextView timestamp;
    public final LayoutUrlPreviewChatMessageSelfBinding urlPreviewBinding;

    @Bindable
    protected com.app.dream11.chat.viewmodels.ChatMessageVM mChatMessageVM;

    /**
     * The three views are stored as given, without checks. The ui and viewmodels types are written
     * fully qualified instead of imported.
     */
    protected ChatMessageSelfBinding(Object bindingComponent, View root, int localFieldCount, com.app.dream11.ui.LinkableCustomTextView message, com.app.dream11.ui.CustomTextView timestamp, LayoutUrlPreviewChatMessageSelfBinding urlPreviewBinding) {
        super(bindingComponent, root, localFieldCount);
        this.message = message;
        this.timestamp = timestamp;
        this.urlPreviewBinding = urlPreviewBinding;
    }

    public abstract void setChatMessageVM(com.app.dream11.chat.viewmodels.ChatMessageVM value);

    public com.app.dream11.chat.viewmodels.ChatMessageVM getChatMessageVM() {
        return mChatMessageVM;
    }
}
