/*
 * A file message with media id, type, URL, size and aspect ratio.
 */
package com.app.dream11.chat.interfaces;

public interface IGifStickerMediaMessage extends IFileMessage {
    float getAspectRatio();

    int getHeight();

    String getMediaId();

    String getMediaType();

    String getMediaUrl();

    int getWidth();
}
