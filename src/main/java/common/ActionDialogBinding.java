package common;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.garmeza.design.textview.D11TextView;

/**
 * Data-binding base of ActionDialogBindingImpl: the views of its layout that the binding keeps, and the variables it binds.
 */
public abstract class ActionDialogBinding extends ViewDataBinding {
    public final D11TextView closeView;
    public final D11TextView messageView;
    public final D11TextView primaryButton;
    public final D11TextView secondaryButton;
    public final D11TextView titleView;

    @Bindable
    protected ActionDialogState mMenuState;

    protected ActionDialogBinding(Object bindingComponent, View root, int localFieldCount, D11TextView closeView, D11TextView messageView, D11TextView primaryButton, D11TextView secondaryButton, D11TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.closeView = closeView;
        this.messageView = messageView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleView = titleView;
    }

    public abstract void setMenuState(ActionDialogState value);

    public ActionDialogState getMenuState() {
        return mMenuState;
    }
}
