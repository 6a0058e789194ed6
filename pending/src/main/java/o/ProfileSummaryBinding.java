/*
 * Holds the views of a profile summary layout for data binding: an icon, a circular avatar, title
 * and subtitle text views, and a bindable ProfileCardItem for a subclass to bind.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

public abstract class ProfileSummaryBinding extends ViewDataBinding {
    public final ImageView icon;
    @Bindable
    protected ProfileCardItem item;
    public final CircularImageView avatar;
    public final D11TextView titleText;
    public final D11TextView subtitleText;

    /**
     * The views arrive in the order icon, avatar, title, subtitle.
     */
    protected ProfileSummaryBinding(Object obj, View view, int i,
            ImageView imageView,
            CircularImageView circularImageView,
            D11TextView d11TextView,
            D11TextView d11TextView2) {
        super(obj, view, i);
        this.icon = imageView;
        this.avatar = circularImageView;
        this.titleText = d11TextView;
        this.subtitleText = d11TextView2;
    }
}
