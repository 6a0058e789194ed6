/*
 * Abstract data binding base holding a bindable text variable; subclasses supply the view updates.
 */
package o;

import android.view.View;

public abstract class BaseTextBinding extends androidx.databinding.ViewDataBinding {
    // variables
    @androidx.databinding.Bindable
    protected java.lang.String text;

    protected BaseTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
