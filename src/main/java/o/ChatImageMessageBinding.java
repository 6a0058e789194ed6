/*
 * Abstract data-binding base for an image chat message layout. The constructor receives the
 * bubble, image, message-text and title views after the three base arguments and keeps them as
 * public final fields. The ChatMessageVM bound to the layout sits in a protected @Bindable field.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import com.app.dream11.chat.ui.ChatBubbleLayout;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

public abstract class ChatImageMessageBinding extends androidx.databinding.ViewDataBinding {
    @androidx.databinding.Bindable
    protected ChatMessageVM chatMessageVM;
    public final ChatBubbleLayout chatBubbleLayout;
    public final ImageView imageView;
    public final LinkableCustomTextView messageTextView;
    public final CustomTextView titleTextView;

    /**
     * The obj, view and i arguments go straight to ViewDataBinding, which uses i as its
     * bound-variable count.
     */
    protected ChatImageMessageBinding(Object obj, View view, int i, ChatBubbleLayout chatBubbleLayout, ImageView imageView, LinkableCustomTextView linkableCustomTextView, CustomTextView customTextView) {
        super(obj, view, i);
        this.chatBubbleLayout = chatBubbleLayout;
        this.imageView = imageView;
        // The LinkableCustomTextView argument becomes messageTextView and the CustomTextView
        // becomes titleTextView, so swapping the arguments swaps the views.
        this.messageTextView = linkableCustomTextView;
        this.titleTextView = customTextView;
    }
}
