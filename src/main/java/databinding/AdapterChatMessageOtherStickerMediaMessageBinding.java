package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import o.VisibleForTesting;

/**
 * Binding of layout/adapter_chat_message_other_sticker_media_message: a sticker another user sent,
 * played and bound as their GIF rows are (the media view model sizes a sticker as a sticker).
 */
public class AdapterChatMessageOtherStickerMediaMessageBinding extends VisibleForTesting {
    public AdapterChatMessageOtherStickerMediaMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
