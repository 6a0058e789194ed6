/*
 * Holds the views of a chat message row and its ChatMessageVM variable for a generated subclass.
 * The subclass passes the views in through the constructor and implements setVm.
 */
package binding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Data-binding base of ChatMessageItemBinding: the views of its layout that the binding keeps, and the variables it binds.
 */
public abstract class BaseChatMessageItemBinding extends ViewDataBinding {
    public final CircularImageView profileImage;
    public final LinkableCustomTextView messageText;
    public final CustomTextView timestampText;
    public final CustomTextView senderNameText;
    /**
     * The url preview part of the row is its own nested binding object rather than a plain view.
     */
    public final UrlPreviewBinding urlPreviewBinding;

    @Bindable
    protected ChatMessageVM vm;

    /**
     * localFieldCount goes to ViewDataBinding and sets how many observable slots the subclass can
     * register.
     */
    protected BaseChatMessageItemBinding(Object bindingComponent, View root, int localFieldCount, CircularImageView profileImage, LinkableCustomTextView messageText, CustomTextView timestampText, CustomTextView senderNameText, UrlPreviewBinding urlPreviewBinding) {
        super(bindingComponent, root, localFieldCount);
        this.profileImage = profileImage;
        this.messageText = messageText;
        this.timestampText = timestampText;
        this.senderNameText = senderNameText;
        this.urlPreviewBinding = urlPreviewBinding;
    }

    public abstract void setVm(ChatMessageVM value);

    /**
     * Returns whatever was last stored in vm, which stays null until something assigns it.
     */
    public ChatMessageVM getVm() {
        return vm;
    }
}
