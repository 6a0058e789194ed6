package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/component_pending_request_icon: the requests' mark, always shown, with the short
 * count (countText, "99+" past 99) beside it while there are requests (see ComponentPendingRequestBarBinding).
 */
public class ComponentPendingRequestIconBinding extends ComponentPendingRequestBarBinding {
    public ComponentPendingRequestIconBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, true);
    }
}
