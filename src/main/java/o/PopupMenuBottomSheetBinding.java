/*
 * Binds the popup sheet's layout. The constructor maps the view tree into a two-slot array, hands
 * slot 1 to the base binding as the list, clears the tags on slot 0 and on the list, and then tags
 * the root. There are no variables or observed fields, so the binding hooks report nothing pending
 * and accept nothing.
 */
package o;

import android.view.View;

import com.app.dream11.ui.DreamRecyclerView;

/**
 * Binding of the popup menu sheet (view_popup_menu_bottom_sheet): its list only; the sheet fills the list's
 * adapter itself, so nothing is bound.
 */
public class PopupMenuBottomSheetBinding extends RecyclerViewBinding {
    public PopupMenuBottomSheetBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 2, null, null));
    }

    private PopupMenuBottomSheetBinding(androidx.databinding.DataBindingComponent component, View view, Object[] views) {
        // Zero observed fields go to the base binding; views[1] must be a DreamRecyclerView, or
        // this cast throws.
        super(component, view, 0, (DreamRecyclerView) views[1]);
        ((View) views[0]).setTag(null);
        recyclerView.setTag(null);
        setRootTag(view);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, so no variable id is ever accepted here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
