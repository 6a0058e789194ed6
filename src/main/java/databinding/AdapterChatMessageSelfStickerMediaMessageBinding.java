package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import core.ChatGifMessageBindingImpl;

/**
 * Binding of layout/adapter_chat_message_self_sticker_media_message: a sticker the user sent, played
 * and bound as their GIF rows are (the media view model sizes a sticker as a sticker).
 */
public class AdapterChatMessageSelfStickerMediaMessageBinding extends ChatGifMessageBindingImpl {
    public AdapterChatMessageSelfStickerMediaMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
