/*
 * Abstract data-binding base for a chat message row. It keeps final references to the row's
 * bubble, avatar, image, container and text views, plus a bindable ChatMessageVM that subclasses
 * set and read while they supply the actual binding logic.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.ui.ChatBubbleLayout;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class VisibleForTesting$Companion extends ViewDataBinding {
    /**
     * Protected, so subclasses can assign and read it directly.
     */
    @Bindable
    protected ChatMessageVM chatMessageVM;
    public final ChatBubbleLayout bubbleLayout;
    public final CircularImageView profilePic;
    public final ImageView imageView;
    public final LinearLayout messageContainer;
    public final LinkableCustomTextView messageText;
    public final CustomTextView senderText;
    public final CustomTextView timestampText;

    /**
     * obj, view and i go straight to ViewDataBinding as binding component, root view and number of
     * observed local fields; the view arguments are stored as given.
     */
    protected VisibleForTesting$Companion(Object obj, View view, int i, ChatBubbleLayout chatBubbleLayout, CircularImageView circularImageView, ImageView imageView2, LinearLayout linearLayout, LinkableCustomTextView linkableCustomTextView, CustomTextView customTextView, CustomTextView customTextView2) {
        super(obj, view, i);
        this.bubbleLayout = chatBubbleLayout;
        this.profilePic = circularImageView;
        this.imageView = imageView2;
        this.messageContainer = linearLayout;
        this.messageText = linkableCustomTextView;
        this.senderText = customTextView;
        this.timestampText = customTextView2;
    }
}
