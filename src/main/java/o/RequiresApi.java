package o;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base of RequiresOptIn$Level: the views of its layout that the binding keeps, and the variables it binds.
 */
public abstract class RequiresApi extends ViewDataBinding {

    @Bindable
    protected com.app.dream11.chat.viewmodels.ChatMessageVM vm;

    protected RequiresApi(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setVm(com.app.dream11.chat.viewmodels.ChatMessageVM value);

    public com.app.dream11.chat.viewmodels.ChatMessageVM getVm() {
        return vm;
    }
}
