/*
 * Fills a request card from one RequestCenterItemVM: two texts plus two click listeners whose
 * lambdas call the model's function getters. A single boolean stands in for per-field dirty bits,
 * so setVariable and invalidateAll set it and request a rebind, and executeBindings redoes every
 * view from one snapshot of the model. The model is not observed, so changes inside it show only
 * after another setVariable or invalidateAll.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.R;
import com.app.dream11.chat.viewmodels.RequestCenterItemVM;
import com.garmeza.design.textview.D11TextView;

/**
 * Binding of layout/adapter_pending_request_carousal_item, one card of the pending-request
 * carousel: the RequestCenterItemVM it is given under 41 (BR.itemVm) names the chat and its last
 * message; a tap on the card opens the request, the cross rejects it.
 */
public class AdapterPendingRequestCarousalItemBinding extends ViewDataBinding {
    /**
     * Maps view ids to binding slots 1 to 3; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.requestReject, 1);
        sViewsWithIds.put(R.id.requestName, 2);
        sViewsWithIds.put(R.id.requestMessage, 3);
    }

    public final ImageView reject;
    public final D11TextView name;
    public final D11TextView message;
    private RequestCenterItemVM itemVm;
    /**
     * One flag for all views: any change rebinds every one of them.
     */
    private boolean dirty;

    public AdapterPendingRequestCarousalItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots, the root plus the three id-mapped views, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private AdapterPendingRequestCarousalItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so nothing inside the model is watched.
        super(bindingComponent, root, 0);
        this.reject = (ImageView) bindings[1];
        this.name = (D11TextView) bindings[2];
        this.message = (D11TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Ids other than 41 return false without touching the stored model.
        if (variableId != 41) {
            return false;
        }
        itemVm = (RequestCenterItemVM) value;
        // Storing a model, even a null or unchanged one, marks everything dirty and requests a
        // rebind.
        invalidateAll();
        return true;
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
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        RequestCenterItemVM item;
        synchronized (this) {
            // The model is read and the flag cleared under one lock, so a later setVariable sets
            // the flag again for the next pass.
            item = itemVm;
            dirty = false;
        }
        // A null model clears both texts and, below, both listeners.
        name.setText(item != null ? item.getGroupName() : null);
        message.setText(item != null ? item.getLastMessageText() : null);
        // The lambda captures this pass's model and fetches getRequestClick() only when tapped,
        // not at bind time.
        getRoot().setOnClickListener(item != null ? v -> item.getRequestClick().invoke() : null);
        reject.setOnClickListener(item != null ? v -> item.getRequestRejectClick().invoke() : null);
    }
}
