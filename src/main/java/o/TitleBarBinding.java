/*
 * Binds a layout holding five text views and a bindable menu state; the constructor hands the
 * binding component, root view and local field count to ViewDataBinding, then stores the views.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garmeza.design.textview.D11TextView;

public abstract class TitleBarBinding extends ViewDataBinding{
    public final D11TextView titleView;

    public final D11TextView subtitleView;

    public final D11TextView actionView;

    public final D11TextView footerView;

    public final D11TextView closeView;

    /**
     * Annotated as bindable so layout expressions can read it; being protected, only subclasses
     * assign it.
     */
    @Bindable
    protected common.ActionDialogState menuState;

    protected TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount, D11TextView titleView, D11TextView subtitleView, D11TextView actionView, D11TextView footerView, D11TextView closeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
        this.footerView = footerView;
        this.closeView = closeView;
    }
}
