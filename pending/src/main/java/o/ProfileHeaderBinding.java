/*
 * Holds the views of a profile header layout for data binding: a cover image, a circular profile
 * image and three text views, plus a bindable ProfileCardItem that a subclass reads when it
 * rebinds.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
    public final ImageView coverImage;
    public final D11TextView bioText;
    @Bindable
    protected ProfileCardItem item;
    public final CircularImageView profileImage;
    public final D11TextView nameText;
    public final D11TextView subtitleText;

    /**
     * The views arrive in a fixed order: cover image, profile image, then the name, subtitle and
     * bio text views. That order differs from the order of the field declarations.
     */
    protected ProfileHeaderBinding(Object obj, View view, int i,
            ImageView imageView,
            CircularImageView circularImageView,
            D11TextView d11TextView,
            D11TextView d11TextView2,
            D11TextView d11TextView3) {
        super(obj, view, i);
        this.coverImage = imageView;
        this.profileImage = circularImageView;
        this.nameText = d11TextView;
        this.subtitleText = d11TextView2;
        this.bioText = d11TextView3;
    }
}
