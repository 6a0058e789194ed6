/*
 * Data binding base for a chat image editing screen. The constructor stores the layout's views
 * (attach, camera, close and send images, a message input and a title) for direct access. The
 * bindable view model field links the layout to an EditChatImageVM.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import com.app.dream11.chat.EditChatImageVM;
import com.app.dream11.ui.CustomEditTextView;
import com.garmeza.design.textview.D11TextView;

public abstract class EditChatImageBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView attachImage;
    public final ImageView cameraImage;
    public final ImageView closeImage;
    public final CustomEditTextView messageInput;
    public final ImageView sendImage;
    /**
     * Bindable so the layout can observe it; the constructor does not set it, so it stays null
     * until assigned.
     */
    @androidx.databinding.Bindable
    protected EditChatImageVM viewModel;
    public final D11TextView title;

    /**
     * View arguments do not follow field order: the first ImageView is attach, then send, camera
     * and close.
     */
    protected EditChatImageBinding(Object obj, View view, int i, ImageView imageView, CustomEditTextView customEditTextView, ImageView imageView2, ImageView imageView3, ImageView imageView4, D11TextView d11TextView) {
        super(obj, view, i);
        this.attachImage = imageView;
        this.messageInput = customEditTextView;
        this.sendImage = imageView2;
        this.cameraImage = imageView3;
        this.closeImage = imageView4;
        this.title = d11TextView;
    }
}
