/*
 * Binds a RequestCarouselViewModel into a title and a horizontal RecyclerView. A bit set tracks
 * what changed, so each pass redoes only the affected parts. setVariable and invalidateAll set
 * every bit. onFieldChange sets LABEL for slot 0 and HAS_ITEMS otherwise. executeBindings takes
 * and clears the bits under the lock, then updates the title, the root's visibility and, only on a
 * model change, the adapter.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dream11.R;
import com.garmeza.design.textview.D11TextView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import o.RequestCarouselViewModel;

/**
 * Binding of layout/custom_pending_request, the pending-request carousel: the
 * RequestCarouselViewModel it is given under 53 (BR.obj) gives the title (its count label), the
 * cards (its visible items, each through its item binding) and whether the carousel shows at all
 * (it has items).
 */
public class CustomPendingRequestBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits of dirty: LABEL marks the title text, HAS_ITEMS marks the root's visibility, and MODEL
     * marks a new model. ALL is 7. A new model also redoes the label and the visibility, because
     * executeBindings checks MODEL in each block.
     */
    private static final long ALL = 1 | 2 | 4, LABEL = 1, HAS_ITEMS = 2, MODEL = 4;

    static {
        sViewsWithIds.put(R.id.pendingRequestTitle, 1);
        sViewsWithIds.put(R.id.pendingRequestList, 2);
    }

    public final D11TextView title;
    public final RecyclerView list;
    private RequestCarouselViewModel obj;
    private long dirty;

    public CustomPendingRequestBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CustomPendingRequestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are used: slot 0 on the count label and slot 1 on hasItems.
        super(bindingComponent, root, 2);
        this.title = (D11TextView) bindings[1];
        this.list = (RecyclerView) bindings[2];
        // The layout manager is set once here, before executeBindings attaches any adapter.
        list.setLayoutManager(new LinearLayoutManager(root.getContext(), RecyclerView.HORIZONTAL, false));
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 53) {
            return false;
        }
        obj = (RequestCarouselViewModel) value;
        synchronized (this) {
            dirty |= ALL;
        }
        requestRebind();
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = ALL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Any slot other than 0 is taken as hasItems. For example, a change to the count label
            // leaves dirty at 1, so the next pass resets only the title.
            dirty |= localFieldId == 0 ? LABEL : HAS_ITEMS;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long flags;
        RequestCarouselViewModel vm;
        synchronized (this) {
            flags = dirty;
            dirty = 0;
            vm = obj;
        }
        // With flags at 2, where only hasItems changed, this block and the adapter step are
        // skipped, and only visibility is touched.
        if ((flags & (LABEL | MODEL)) != 0) {
            updateRegistration(0, vm != null ? vm.getCountLabel() : null);
            title.setText(vm != null ? vm.getCountLabel().get() : null);
        }
        if ((flags & (HAS_ITEMS | MODEL)) != 0) {
            updateRegistration(1, vm != null ? vm.getHasItems() : null);
            boolean shown = vm != null && Boolean.TRUE.equals(vm.getHasItems().get());
            getRoot().setVisibility(shown ? View.VISIBLE : View.GONE);
        }
        // The adapter is set only when the model itself changed and is not null. With a null
        // model, the list keeps the adapter it had, while the block above hides the root.
        if ((flags & MODEL) != 0 && vm != null) {
            BindingRecyclerViewAdapters.setAdapter(list, vm.getItemBinding(), vm.getVisibleItems(), null, null, null, null);
        }
    }
}
