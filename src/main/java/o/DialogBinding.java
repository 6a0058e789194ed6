package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base of the confirm dialog's layout (see ConfirmDialog): title, message and subtitle
 * texts, the two buttons, the close view and the optional icon. The layout declares no variables.
 */
public abstract class DialogBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView messageView;
    public final TextView subtitleView;
    public final TextView positiveButton;
    public final TextView negativeButton;
    public final View crossView;
    public final ImageView iconView;

    protected DialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView,
                            TextView messageView, TextView subtitleView, TextView positiveButton,
                            TextView negativeButton, View crossView, ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.messageView = messageView;
        this.subtitleView = subtitleView;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.crossView = crossView;
        this.iconView = iconView;
    }
}
