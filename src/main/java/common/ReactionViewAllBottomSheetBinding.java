/*
 * Abstract data-binding base for the reaction bottom sheet: it holds the layout's views as final
 * fields and a bindable view-model field, all filled by the generated subclass through the
 * protected constructor.
 */
package common;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import com.app.dream11.chat.reaction.ReactionViewAllBottomSheetVM;
import com.app.dream11.ui.CustomTabLayout;
import com.garmeza.design.textview.D11TextView;

/**
 * Data-binding base of ReactionViewAllBottomSheetBindingImpl: the views of its layout that the binding keeps, and the variables it binds.
 */
public abstract class ReactionViewAllBottomSheetBinding extends ViewDataBinding {
    public final ImageView cancelIcon;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    public final CustomTabLayout tabLayout;
    public final D11TextView countTextView;
    public final View tabDivider;
    /**
     * No setter is declared here, so only subclass code assigns this field.
     */
    @androidx.databinding.Bindable
    protected ReactionViewAllBottomSheetVM viewModel;

    /**
     * The first three arguments go to ViewDataBinding unchanged; each view is then stored under
     * the field of the same name.
     */
    protected ReactionViewAllBottomSheetBinding(Object bindingComponent, View root, int localFieldCount, ImageView cancelIcon, androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout, CustomTabLayout tabLayout, D11TextView countTextView, View tabDivider) {
        super(bindingComponent, root, localFieldCount);
        this.cancelIcon = cancelIcon;
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.countTextView = countTextView;
        this.tabDivider = tabDivider;
    }
}
