package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import binding.UrlPreviewBinding;
import com.app.dream11.chat.viewmodels.UrlPreviewVM;

/**
 * Binding of layout/layout_chat_url_preview_for_input: the link preview above the chat input bar
 * (BrIds: urlPreviewVM 90), bound as the preview inside a message is (image, title, description);
 * it shows only while the input bar has a preview.
 */
public class LayoutChatUrlPreviewForInputBinding extends UrlPreviewBinding {
    public LayoutChatUrlPreviewForInputBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public void setViewModel(UrlPreviewVM viewModel) {
        setUrlPreviewVm(viewModel);
    }

    @Override
    public void setUrlPreviewVm(UrlPreviewVM urlPreviewVm) {
        getRoot().setVisibility(urlPreviewVm != null ? View.VISIBLE : View.GONE);
        super.setUrlPreviewVm(urlPreviewVm);
    }
}
