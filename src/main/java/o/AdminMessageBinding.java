/*
 * Abstract data-binding base for an admin chat message layout. It keeps the CTA, icon, subtitle
 * and title views, along with the bound ChatMessageVM variable. The constructor hands the binding
 * component, the root view and the local field count to ViewDataBinding. Setting the message is
 * left to the concrete subclass, while reading it returns the protected field.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.garmeza.design.textview.D11TextView;

/**
 * Data-binding base of AdminMessageBindingImpl: the views of its layout that the binding keeps, and the variables it binds.
 */
public abstract class AdminMessageBinding extends ViewDataBinding {
    public final D11TextView ctaButton;
    public final ImageView iconView;
    public final D11TextView subtitleView;
    public final D11TextView titleView;

    @Bindable
    protected ChatMessageVM messageVM;

    protected AdminMessageBinding(Object bindingComponent, View root, int localFieldCount, D11TextView ctaButton, ImageView iconView, D11TextView subtitleView, D11TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.ctaButton = ctaButton;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public abstract void setMessage(ChatMessageVM value);

    /**
     * Returns the protected messageVM field, which has no initializer and so stays null until
     * something assigns it.
     */
    public ChatMessageVM getMessage() {
        return messageVM;
    }
}
