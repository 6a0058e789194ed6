package o;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base of RequiresPermission: the views of its layout that the binding keeps, and the variables it binds.
 */
public abstract class ChatDateHeaderBinding extends ViewDataBinding {

    @Bindable
    protected java.lang.Long date;

    protected ChatDateHeaderBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setDate(java.lang.Long value);

    public java.lang.Long getDate() {
        return date;
    }
}
