/*
 * Abstract data-binding base for a recommended-profile card: it holds avatar, title, subtitle,
 * action and footer views plus the bindable profile that a subclass writes into them.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

public abstract class LayoutRecommendedProfileBinding extends ViewDataBinding {
    public final D11TextView action;

    public final CircularImageView avatar;

    public final D11TextView footer;

    public final D11TextView subtitle;

    @Bindable
    protected RecommendedProfile mRecommendedProfile;

    public final D11TextView title;

    /**
     * The views arrive as avatar, title, subtitle, action, footer, which differs from the field
     * declaration order; callers follow the parameter order.
     */
    protected LayoutRecommendedProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, CircularImageView avatar, D11TextView title, D11TextView subtitle, D11TextView action, D11TextView footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.title = title;
        this.subtitle = subtitle;
        this.action = action;
        this.footer = footer;
    }
}
