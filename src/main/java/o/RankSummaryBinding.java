/*
 * Fills a rank summary row from the view model: its view-all text goes into the title view and its
 * view-all click function goes onto the root layout. setViewModel marks the binding dirty and
 * requests a rebind, and executeBindings reads both values and applies them together. The view
 * model is not observed, so changes to its properties appear only after another setViewModel or
 * invalidateAll.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.viewmodels.UserGlRankVm;

public class RankSummaryBinding extends RankTitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, both views come from layout tags by index: the root at 0 and the title at 1.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public RankSummaryBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RankSummaryBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0

                , (com.garmeza.design.textview.D11TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The tag is cleared only after the superclass has stored the title view.
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit; 0x1 marks a new view model.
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
        java.lang.String viewModelViewAllText = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnViewAllClicked = null;
        com.app.dream11.chat.viewmodels.UserGlRankVm viewModel = this.viewModel;

        // Mask 0x3 is either bit. A null view model leaves both the text and the function null,
        // and they are applied as null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel.onViewAllClicked
                viewModelOnViewAllClicked = viewModel.getOnViewAllClicked();
                // read viewModel.viewAllText
                viewModelViewAllText = viewModel.getViewAllText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapters.setOnClick(this.rootLayout, viewModelOnViewAllClicked);
            // Both values are applied in the same pass, so the text and the click action always
            // come from one view model.
            TextViewBindingAdapter.setText(this.title, viewModelViewAllText);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
