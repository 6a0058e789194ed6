package o;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.app.dream11.chat.viewmodels.ChatMessageVM;

/**
 * Data-binding base of ChatMessageItemBinding: the views of its layout that the binding keeps, and the variables it binds.
 */
public abstract class BaseChatMessageItemBinding extends ViewDataBinding {

    @Bindable
    protected ChatMessageVM mVm;

    protected BaseChatMessageItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setVm(ChatMessageVM value);

    public ChatMessageVM getVm() {
        return mVm;
    }
}
