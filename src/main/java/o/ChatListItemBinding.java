/*
 * Holds the views of a chat list row for data binding. A generated subclass passes the view
 * references in, this class exposes them as final fields, and viewModel supplies the data the
 * layout displays.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatlist.ChatListItemVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ChatListItemBinding extends ViewDataBinding {
    /**
     * Marked Bindable so data binding treats the model as an observable property of this binding.
     */
    @Bindable
    protected ChatListItemVM viewModel;
    public final CircularImageView avatar;
    public final ImageView icon;
    public final D11TextView title;
    public final D11TextView subtitle;
    public final D11TextView timestamp;
    public final D11TextView priceText;
    public final D11TextView statusText;
    public final D11TextView badge;
    public final ShimmerFrameLayout shimmerLayout;

    protected ChatListItemBinding(Object obj, View view, int i, CircularImageView circularImageView, ImageView imageView, D11TextView d11TextView, D11TextView d11TextView2, D11TextView d11TextView3, D11TextView d11TextView4, D11TextView d11TextView5, D11TextView d11TextView6, ShimmerFrameLayout shimmerFrameLayout) {
        // The first three arguments go straight to ViewDataBinding: the binding component, the
        // root view and the count of locally observed fields.
        super(obj, view, i);
        this.avatar = circularImageView;
        this.icon = imageView;
        this.title = d11TextView;
        this.subtitle = d11TextView2;
        this.timestamp = d11TextView3;
        this.priceText = d11TextView4;
        this.statusText = d11TextView5;
        this.badge = d11TextView6;
        this.shimmerLayout = shimmerFrameLayout;
    }
}
