package o;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base of ChatWindowBinding: the views of its layout that the binding keeps, and the variables it binds.
 */
public abstract class BaseBinding extends ViewDataBinding {

    protected BaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
