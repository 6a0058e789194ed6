/*
 * Shows a RequestCarouselViewModel's count and hides it when there are no items. The badge flag,
 * fixed at construction, chooses both the text field and which view is hidden. The public
 * constructor builds the bar form with badge set to false, and the protected one lets the icon
 * subclass pass true. executeBindings registers slot 0 on the chosen text field and slot 1 on
 * hasItems, so a change to either marks the binding dirty through onFieldChange.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.databinding.RxObservableField;

import o.RequestCarouselViewModel;

/**
 * Binding of layout/component_pending_request_bar: its one variable (id 11, BR.data) is the pending
 * requests' RequestCarouselViewModel; the bar shows their count (countDescription) while there are any
 * (hasItems) and is gone otherwise. The icon's binding shows the short count beside its mark instead.
 */
public class ComponentPendingRequestBarBinding extends ViewDataBinding {
    public final TextView count;
    /**
     * When true, countText is shown and only the count view is hidden. When false,
     * countDescription is shown and the whole root is hidden.
     */
    private final boolean badge;
    private RequestCarouselViewModel data;
    private boolean dirty = true;

    public ComponentPendingRequestBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, false);
    }

    protected ComponentPendingRequestBarBinding(DataBindingComponent bindingComponent, View root, boolean badge) {
        super(bindingComponent, root, 2);
        this.badge = badge;
        this.count = root.findViewById(com.app.dream11.R.id.pendingRequestCount);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
        RequestCarouselViewModel vm;
        synchronized (this) {
            if (!dirty) return;
            dirty = false;
            vm = data;
        }
        // For example, the icon (badge true) gets countText and the bar gets countDescription.
        // With no model, the text is null and slot 0 is unregistered.
        RxObservableField<String> text = vm == null ? null : badge ? vm.getCountText() : vm.getCountDescription();
        updateRegistration(0, text);
        updateRegistration(1, vm != null ? vm.getHasItems() : null);
        // A null or false hasItems value counts as no items, so a model whose field is still unset
        // hides the view.
        boolean shown = vm != null && Boolean.TRUE.equals(vm.getHasItems().get());
        count.setText(text != null ? text.get() : null);
        (badge ? count : getRoot()).setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only id 11 is accepted. Any other id returns false and leaves the current model in
        // place.
        if (variableId != 11) return false;
        data = (RequestCarouselViewModel) value;
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        return true;
    }
}
