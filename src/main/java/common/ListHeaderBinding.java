package common;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garmeza.design.textview.D11TextView;

/**
 * Data-binding base of a list section's header (nested in ListWithHeaderBinding): the title text,
 * bound to the section's ListSectionViewModel.
 */
public abstract class ListHeaderBinding extends ViewDataBinding {
    @Bindable
    protected ListSectionViewModel mMenuWrapper;
    public final D11TextView titleText;

    protected ListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, D11TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
