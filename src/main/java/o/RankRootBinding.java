/*
 * Makes a whole rank layout clickable by wiring its root to the view model's empty-state click
 * function. setViewModel marks the binding dirty and requests a rebind, and executeBindings then
 * reads the function and installs it on the root. The view model is not registered as observable,
 * so the click function is picked up only after setViewModel or invalidateAll.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.UserGlRankVm;

public class RankRootBinding extends RankBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 marks a new view model and 0x2 a full rebind.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(2131363927, 1);
    }

    public RankRootBinding(final DataBindingComponent bindingComponent, final View root) {
        // Two views are bound: the root at index 0 and one id-mapped view at index 1 that this
        // class does not keep.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RankRootBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0

        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (53 == variableId) {
            setViewModel((com.app.dream11.chat.viewmodels.UserGlRankVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(UserGlRankVm viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnEmptyStateClicked = null;
        com.app.dream11.chat.viewmodels.UserGlRankVm viewModel = this.viewModel;

        // Mask 0x3 is either bit. With a null view model the function stays null and is passed on
        // as null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel.onEmptyStateClicked
                viewModelOnEmptyStateClicked = viewModel.getOnEmptyStateClicked();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The root's click handling is replaced on each pass, so the latest view model's
            // function is the one used.
            ViewBindingAdapters.setOnClick(this.rootLayout, viewModelOnEmptyStateClicked);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
