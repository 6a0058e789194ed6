package common;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.garmeza.design.textview.D11TextView;
import o.ThemeState;

/**
 * Data-binding base of SocialConnectBindingImpl: the views of its layout that the binding keeps, and the variables it binds.
 */
public abstract class SocialConnectBinding extends ViewDataBinding {
    public final D11TextView tabText;

    @Bindable
    protected ThemeState mTheme;

    protected SocialConnectBinding(Object bindingComponent, View root, int localFieldCount, D11TextView tabText) {
        super(bindingComponent, root, localFieldCount);
        this.tabText = tabText;
    }

    public abstract void setTheme(ThemeState value);

    public ThemeState getTheme() {
        return mTheme;
    }
}
