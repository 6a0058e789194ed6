package o;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;

/**
 * Data-binding base of MenuWrapperBinding: the views of its layout that the binding keeps, and the variables it binds.
 */
public abstract class TabBindingBase extends ViewDataBinding {
    public final DreamRecyclerView recyclerView;
    public final D11TextView titleView;

    @Bindable
    protected MenuWrapper menuWrapper;

    protected TabBindingBase(Object bindingComponent, View root, int localFieldCount, DreamRecyclerView recyclerView, D11TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    public abstract void setMenuWrapper(MenuWrapper value);

    public MenuWrapper getMenuWrapper() {
        return menuWrapper;
    }
}
