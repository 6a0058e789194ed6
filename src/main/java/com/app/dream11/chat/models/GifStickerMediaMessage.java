/*
 * Extends FileMessage with final media metadata: id, type, URL, height and width. It derives an
 * aspect ratio from the width and height. All sender, text and state handling is inherited from
 * FileMessage.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IGifStickerMediaMessage;

import kotlin.jvm.internal.Intrinsics;

public final class GifStickerMediaMessage extends FileMessage implements IGifStickerMediaMessage {
    private final String mediaId;
    private final int height;
    private final String mediaType;
    private final String mediaUrl;
    private final int width;

    public GifStickerMediaMessage(com.sendbird.android.message.FileMessage message,
                                  String messageText, IChatUser sender,
                                  ReplyMessage parentMessage, String mediaId,
                                  String mediaType, String mediaUrl, int height, int width) {
        // The base constructor reads the sender, request id and sending state from the SDK message
        // before the null checks below run.
        super(message, messageText, sender, parentMessage);
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(sender, "sender");
        Intrinsics.checkNotNullParameter(mediaId, "mediaId");
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        Intrinsics.checkNotNullParameter(mediaUrl, "mediaUrl");

        this.mediaId = mediaId;
        this.mediaType = mediaType;
        this.mediaUrl = mediaUrl;
        this.height = height;
        this.width = width;
    }

    @Override
    public String getMediaId() {
        return mediaId;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public String getMediaType() {
        return mediaType;
    }

    @Override
    public String getMediaUrl() {
        return mediaUrl;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public float getAspectRatio() {
        float width = getWidth();
        float height = getHeight();
        // Divides width by height as floats; for example, 480 by 270 gives about 1.78. A zero or
        // negative side returns 0 instead of dividing by zero or giving a negative ratio, so 0
        // means no usable size.
        return (width <= 0.0f || height <= 0.0f) ? 0.0f : width / height;
    }
}
