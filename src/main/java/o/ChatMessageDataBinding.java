/*
 * Abstract data-binding base for a chat message row. The constructor takes the avatar, sender
 * container, message, timestamp and sender-name views after the base arguments and stores each in
 * its own final field. The bound ChatMessageVM is kept in a protected @Bindable field that
 * getViewModel reads back.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Data-binding base of LayoutChatMessageBinding: the views of its layout that the binding keeps, and the variables it binds.
 */
public abstract class ChatMessageDataBinding extends ViewDataBinding {
    public final CircularImageView userImage;
    public final LinearLayout senderContainer;
    public final LinkableCustomTextView messageText;
    public final CustomTextView timestampText;
    public final CustomTextView senderNameText;

    @Bindable
    protected ChatMessageVM mViewModel;

    protected ChatMessageDataBinding(Object bindingComponent, View root, int localFieldCount, CircularImageView userImage, LinearLayout senderContainer, LinkableCustomTextView messageText, CustomTextView timestampText, CustomTextView senderNameText) {
        // localFieldCount goes to ViewDataBinding as the number of observable variables this
        // binding tracks.
        super(bindingComponent, root, localFieldCount);
        this.userImage = userImage;
        this.senderContainer = senderContainer;
        this.messageText = messageText;
        this.timestampText = timestampText;
        this.senderNameText = senderNameText;
    }

    /**
     * The subclass decides how the value is stored and applied to the views.
     */
    public abstract void setViewModel(ChatMessageVM value);

    /**
     * getViewModel reads mViewModel directly, so it returns null until setViewModel writes that
     * field.
     */
    public ChatMessageVM getViewModel() {
        return mViewModel;
    }
}
