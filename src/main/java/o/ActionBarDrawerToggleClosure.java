/*
 * Abstract data binding base holding one bindable click listener, forwarding the binding
 * component, root view and observed-field count to ViewDataBinding.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActionBarDrawerToggleClosure extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener clickListener;

    protected ActionBarDrawerToggleClosure(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
