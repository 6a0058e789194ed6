package o;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.app.dream11.ui.CustomTextView;

/**
 * Data-binding base of RequiresOptIn: the views of its layout that the binding keeps, and the variables it binds.
 */
public abstract class RequiresFeature extends ViewDataBinding {
    public final CustomTextView messageText;

    @Bindable
    protected com.app.dream11.chat.viewmodels.ChatMessageVM vm;

    protected RequiresFeature(Object bindingComponent, View root, int localFieldCount, CustomTextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.messageText = messageText;
    }

    public abstract void setVm(com.app.dream11.chat.viewmodels.ChatMessageVM value);

    public com.app.dream11.chat.viewmodels.ChatMessageVM getVm() {
        return vm;
    }
}
