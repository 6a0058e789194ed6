/*
 * Abstract data-binding base for a profile header: it holds the avatar, name, role and points
 * views plus the bindable profile that a subclass writes into them.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

public abstract class LayoutProfileHeaderBinding extends ViewDataBinding {
    public final CircularImageView avatar;

    public final D11TextView name;

    public final D11TextView points;

    public final D11TextView role;

    @Bindable
    protected RecommendedProfile mProfile;

    /**
     * The parameters put role before points, unlike the field order, so callers must pass views in
     * parameter order.
     */
    protected LayoutProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, CircularImageView avatar, D11TextView name, D11TextView role, D11TextView points) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.name = name;
        this.role = role;
        this.points = points;
    }
}
