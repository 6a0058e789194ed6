/*
 * Abstract data-binding base for an admin chat message: it holds the title, subtitle,
 * call-to-action text and icon views of the inflated layout, plus the bound ChatMessageVM.
 * setViewModel is left to the generated subclass, while getViewModel just returns the protected
 * messageVM field.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.garmeza.design.textview.D11TextView;

/**
 * Data-binding base of LayoutChatAdminMessageBinding: the views of its layout that the binding keeps, and the variables it binds.
 */
public abstract class ChatAdminMessageBinding extends ViewDataBinding {
    public final D11TextView ctaText;
    public final ImageView iconImage;
    public final D11TextView subtitleText;
    public final D11TextView titleText;

    @Bindable
    protected ChatMessageVM messageVM;

    /**
     * The views arrive already found in the inflated layout and are final, so they stay fixed for
     * the binding's life.
     */
    protected ChatAdminMessageBinding(Object bindingComponent, View root, int localFieldCount, D11TextView ctaText, ImageView iconImage, D11TextView subtitleText, D11TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.ctaText = ctaText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public abstract void setViewModel(ChatMessageVM value);

    public ChatMessageVM getViewModel() {
        return messageVM;
    }
}
