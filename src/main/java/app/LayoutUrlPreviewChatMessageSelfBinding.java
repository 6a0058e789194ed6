package app;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import binding.UrlPreviewBinding;
import com.app.dream11.chat.viewmodels.UrlPreviewVM;

/**
 * Binding of layout/layout_url_preview_chat_message_self: the link preview inside an own chat message
 * (BrIds: urlPreviewVM 90), bound as the preview in another user's message is.
 */
public class LayoutUrlPreviewChatMessageSelfBinding extends UrlPreviewBinding {
    public LayoutUrlPreviewChatMessageSelfBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public void setUrlPreviewVM(UrlPreviewVM urlPreviewVM) {
        setUrlPreviewVm(urlPreviewVM);
    }
}
