package o;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base of PlayerControlsBinding: the views of its layout that the binding keeps, and the variables it binds.
 */
public abstract class PlayerControlsBindingBase extends ViewDataBinding {
    public final FrameLayout rootLayout;

    protected PlayerControlsBindingBase(Object bindingComponent, View root, int localFieldCount, FrameLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
