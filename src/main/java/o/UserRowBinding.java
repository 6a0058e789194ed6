/*
 * Abstract data-binding class for a user row: it keeps the avatar and three text views of the
 * layout, plus the bound UserRowItem. Subclasses implement setItem. getItem returns whatever the
 * item field holds, which is null until a subclass assigns it.
 */
package o;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

/**
 * Data-binding base of TransitionRes: the views of its layout that the binding keeps, and the variables it binds.
 */
public abstract class UserRowBinding extends ViewDataBinding {
    public final CircularImageView avatarImage;
    public final D11TextView titleText;
    public final D11TextView subtitleText;
    public final D11TextView detailText;

    @Bindable
    protected UserRowItem item;

    protected UserRowBinding(Object bindingComponent, View root, int localFieldCount, CircularImageView avatarImage, D11TextView titleText, D11TextView subtitleText, D11TextView detailText) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    public abstract void setItem(UserRowItem value);

    public UserRowItem getItem() {
        return item;
    }
}
