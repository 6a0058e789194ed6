/*
 * Keeps the follow button and its subtitle in step with a FollowUnFollowVM by observing two of its
 * fields. setVariable stores the model and invalidates. executeBindings then registers slot 0 on
 * the status field and slot 1 on the subtitle field, so a change to either reaches onFieldChange,
 * which marks the binding dirty for another pass.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.social.SocialHelper;

import o.FollowUnFollowVM;

/**
 * Binding of layout/component_follow_button: its one variable (id 11, BR.data) is the follow component's
 * FollowUnFollowVM. The button's word follows the model's status (as the connect chip's, through
 * SocialHelper.bindConnectionStatus), the subtitle shows under it, and a tap goes to onFollowClicked.
 */
public class ComponentFollowButtonBinding extends ViewDataBinding {
    public final Button button;
    public final TextView subtitle;
    private FollowUnFollowVM data;
    /**
     * Starts true so the first executeBindings binds even when no model has been set.
     */
    private boolean dirty = true;

    public ComponentFollowButtonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        this.button = root.findViewById(com.app.dream11.R.id.follow_button);
        this.subtitle = root.findViewById(com.app.dream11.R.id.follow_subtitle);
        // The model is read at tap time, so replacing it needs no new listener. With no model, a
        // tap does nothing.
        button.setOnClickListener(v -> {
            if (data != null) data.onFollowClicked();
        });
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
        FollowUnFollowVM vm;
        synchronized (this) {
            // Returns early when nothing has changed since the last pass.
            if (!dirty) return;
            dirty = false;
            vm = data;
        }
        // Registering again on every pass moves the listener off the previous model's field.
        // Passing null unregisters the slot.
        updateRegistration(0, vm != null ? vm.getStatusField() : null);
        updateRegistration(1, vm != null ? vm.getSubtitle() : null);
        SocialHelper.bindConnectionStatus(button, vm != null ? vm.getStatusField().get() : null, vm != null);
        subtitle.setText(vm != null ? vm.getSubtitle().get() : null);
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
        if (variableId != 11) return false;
        data = (FollowUnFollowVM) value;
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
