package core;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.app.dream11.chat.viewmodels.ChatMessageVM;

/**
 * Data-binding base of ChatGifMessageBindingImpl: the views of its layout that the binding keeps, and the variables it binds.
 */
public abstract class ChatGifMessageBinding extends ViewDataBinding {

    @Bindable
    protected ChatMessageVM mChatMessageVM;

    protected ChatGifMessageBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setChatMessageVM(ChatMessageVM value);

    public ChatMessageVM getChatMessageVM() {
        return mChatMessageVM;
    }
}
