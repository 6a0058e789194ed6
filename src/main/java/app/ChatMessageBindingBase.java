/*
 * Keeps the views of a chat message row and the ChatMessageVM bound to them, including the binding
 * of an included reply layout. A subclass supplies the views through the constructor and
 * implements setMessageVM. getMessageVM returns whatever that subclass last stored in messageVM.
 */
package app;

import common.ReplyMessageBinding;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Data-binding base of ChatMessageBindingImpl: the views of its layout that the binding keeps, and the variables it binds.
 */
public abstract class ChatMessageBindingBase extends ViewDataBinding {
    /**
     * This is a nested binding of its own, so the reply area's views are reached through it rather
     * than as fields here.
     */
    public final ReplyMessageBinding replyMessageBinding;
    public final CircularImageView profileImage;
    public final LinearLayout contentLayout;
    public final LinkableCustomTextView messageText;
    public final CustomTextView timestampText;
    public final CustomTextView senderNameText;

    @Bindable
    protected ChatMessageVM messageVM;

    protected ChatMessageBindingBase(Object bindingComponent, View root, int localFieldCount, ReplyMessageBinding replyMessageBinding, CircularImageView profileImage, LinearLayout contentLayout, LinkableCustomTextView messageText, CustomTextView timestampText, CustomTextView senderNameText) {
        super(bindingComponent, root, localFieldCount);
        this.replyMessageBinding = replyMessageBinding;
        this.profileImage = profileImage;
        this.contentLayout = contentLayout;
        this.messageText = messageText;
        this.timestampText = timestampText;
        this.senderNameText = senderNameText;
    }

    /**
     * Only declared here, so how the value reaches the views is left to the subclass. getMessageVM
     * returns null until the subclass has stored a value.
     */
    public abstract void setMessageVM(ChatMessageVM value);

    public ChatMessageVM getMessageVM() {
        return messageVM;
    }
}
