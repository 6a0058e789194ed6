package common;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base of LogLoadingBindingImpl: the views of its layout that the binding keeps, and the variables it binds.
 */
public abstract class LogLoadingBinding extends ViewDataBinding {

    @Bindable
    protected Boolean loading;

    protected LogLoadingBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setLoading(Boolean value);

    public Boolean getLoading() {
        return loading;
    }
}
