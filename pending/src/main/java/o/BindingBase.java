package o;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base of MenuViewModelBinding: the views of its layout that the binding keeps, and the variables it binds.
 */
public abstract class BindingBase extends ViewDataBinding {

    @Bindable
    protected MenuViewModel viewModel;

    protected BindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(MenuViewModel value);

    public MenuViewModel getViewModel() {
        return viewModel;
    }
}
