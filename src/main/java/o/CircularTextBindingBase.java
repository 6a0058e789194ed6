package o;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base of CircularTextBinding: the views of its layout that the binding keeps, and the variables it binds.
 */
public abstract class CircularTextBindingBase extends ViewDataBinding {

    @Bindable
    protected String text;

    protected CircularTextBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setText(String value);

    public String getText() {
        return text;
    }
}
