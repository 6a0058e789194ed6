/*
 * Keeps direct references to five views of a row layout: title and description texts, an icon, a
 * root layout and an action button. The constructor passes the binding component, root view and
 * observed-field count to ViewDataBinding, then stores the views as final fields, so subclasses
 * reach them without looking them up.
 */
package common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import com.garmeza.design.button.D11Button;
import com.garmeza.design.textview.D11TextView;

/**
 * Data-binding base of IconButtonRowBindingImpl: the views of its layout that the binding keeps, and the variables it binds.
 */
public abstract class IconButtonRowBinding extends ViewDataBinding {
    public final D11TextView descriptionText;
    public final ImageView iconView;
    public final LinearLayout rootLayout;
    public final D11Button actionButton;
    public final D11TextView titleText;

    protected IconButtonRowBinding(Object bindingComponent, View root, int localFieldCount, D11TextView descriptionText, ImageView iconView, LinearLayout rootLayout, D11Button actionButton, D11TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.descriptionText = descriptionText;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.titleText = titleText;
    }
}
