/*
 * Keeps seven views of a data-bound layout as public final fields, set once through the protected
 * constructor, so a subclass reads them directly instead of looking them up by id.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import com.garmeza.design.textview.D11TextView;

/**
 * Data-binding base of ActionBarDrawerToggle: the views of its layout that the binding keeps, and the variables it binds.
 */
public abstract class ActionBarDrawerToggleBase extends ViewDataBinding {
    public final ImageView iconView;
    public final D11TextView titleText;
    public final AppCompatImageView arrowView;
    public final D11TextView subtitleText;
    public final D11TextView valueText;
    public final D11TextView labelText;
    public final D11TextView headerText;

    /**
     * Passes the binding component, root and observed local-field count to ViewDataBinding, then
     * stores each view exactly as given, with no null checks.
     */
    protected ActionBarDrawerToggleBase(Object bindingComponent, View root, int localFieldCount, ImageView iconView, D11TextView titleText, AppCompatImageView arrowView, D11TextView subtitleText, D11TextView valueText, D11TextView labelText, D11TextView headerText) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.arrowView = arrowView;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.headerText = headerText;
    }
}
