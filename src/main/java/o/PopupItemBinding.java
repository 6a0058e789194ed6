/*
 * Binds one PopupItem into an inflated popup row. The constructor maps the row's views by ID, and
 * setVariable accepts only the variable ID chosen at construction. Each accepted item marks the
 * binding dirty and requests a rebind. executeBindings then takes the current item and clears the
 * flag together, and writes the title, icon, click listener and optional label from it.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.R;
import com.garmeza.design.textview.D11TextView;

/**
 * Binding of one popup menu row (item_popup_menu_bottom_sheet, and the chat windows' row
 * item_option_popup): the row's icon and title from the PopupItem it is given under its layout's
 * variable (95, BR.item, or 49, model); a tap on the row is the item's click.
 */
public class PopupItemBinding extends ViewDataBinding {
    /**
     * Maps view IDs to binding slots 1 and 2; slot 0 is the root, which is why mapBindings is
     * asked for 3 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.popupItemIcon, 1);
        sViewsWithIds.put(R.id.popupItemTitle, 2);
    }

    public final ImageView icon;
    public final D11TextView title;
    /**
     * The only variable ID setVariable takes; any other ID returns false and leaves the item
     * unchanged.
     */
    private final int itemVariable;
    private PopupItem item;
    private boolean dirty;

    public PopupItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, 95);
    }

    public PopupItemBinding(DataBindingComponent bindingComponent, View root, int itemVariable) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds), itemVariable);
    }

    private PopupItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings, int itemVariable) {
        super(bindingComponent, root, 0);
        this.itemVariable = itemVariable;
        this.icon = (ImageView) bindings[1];
        this.title = (D11TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != itemVariable) {
            return false;
        }
        item = (PopupItem) variable;
        invalidateAll();
        return true;
    }

    public PopupItem getItem() {
        return item;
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
        // No observable fields are bound, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        PopupItem row;
        // Reading the item and clearing dirty under one lock means a setVariable that lands after
        // this snapshot sets dirty again, so its item is bound on the next pass.
        synchronized (this) {
            row = item;
            dirty = false;
        }
        title.setText(row != null ? row.getTitle() : null);
        // An icon of 0 means no resource, so the image is cleared and a reused row does not keep
        // an earlier icon.
        if (row != null && row.getIcon() != 0) {
            icon.setImageResource(row.getIcon());
        } else {
            icon.setImageDrawable(null);
        }
        getRoot().setOnClickListener(row != null ? v -> row.onClick() : null);
        // The labelled row (item_option_popup_with_label) shows New on a contest type marked new.
        View label = getRoot().findViewById(R.id.popupItemLabel);
        // findViewById returns null in rows without the label view, so only the labelled layout is
        // affected.
        if (label != null) label.setVisibility(row instanceof common.ContestTypeItem
                && ((common.ContestTypeItem) row).getEnableGroupLeaderBoard() ? View.VISIBLE : View.GONE);
    }
}
