/*
 * Carries one chat message as an immutable, serializable value and derives its display text from
 * it. The constructor fixes a caption up front. For custom types that ChatMessageTypeSupportHelper
 * reports as supported file messages, the caption is extracted from messageData; otherwise it is
 * the plain message text. getMessageTextWithIcons later reads that caption and puts an icon before
 * it. The icon depends on the custom type and, for GIF stickers, on the media type found in
 * messageData.
 */
package com.app.dream11.chat;

import com.app.dream11.chat.models.ChatMessageTypeSupportHelper;
import com.giphy.sdk.ui.GPHContentType;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ChatMessageInfo implements Serializable {

    private static final long serialVersionUID = 58745371746523L;
    public static final Companion Companion = new Companion(null);
    private final String id;
    private final String messageText;
    private final String messageCustomType;
    private final String messageData;
    private final ChatSenderInfo messageSender;
    /**
     * Has no getter of its own and is only read by getMessageTextWithIcons.
     */
    private final String caption;

    /**
     * id, text, custom type and data must be non-null, while messageSender may be null, for
     * example when a notification carries no sender object.
     */
    public ChatMessageInfo(String id,
                           String messageText,
                           String messageCustomType,
                           String messageData,
                           ChatSenderInfo messageSender) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(messageText, "messageText");
        Intrinsics.checkNotNullParameter(messageCustomType, "messageCustomType");
        Intrinsics.checkNotNullParameter(messageData, "messageData");

        this.id = id;
        this.messageText = messageText;
        this.messageCustomType = messageCustomType;
        this.messageData = messageData;
        this.messageSender = messageSender;
        // For example, a supported file type whose data carries a caption yields that caption even
        // when messageText is empty, and any other type simply reuses messageText.
        this.caption = (ChatMessageTypeSupportHelper.Companion.isSupportedFileMessageCustomTypes(messageCustomType) ? ChatFeatureContants.extractFileMessageCaption(messageData, messageCustomType) : messageText);

    }

    // Default-argument constructor: bit 0x10 of the mask leaves messageSender null
    public ChatMessageInfo(String id,
                           String messageText,
                           String messageCustomType,
                           String messageData,
                           ChatSenderInfo messageSender,
                           int mask,
                           DefaultConstructorMarker marker) {
        this(id, messageText, messageCustomType, messageData, (mask & 0x10) != 0 ? null : messageSender);
    }

    public final String getId() {
        return this.id;
    }

    public final String getMessageText() {
        return this.messageText;
    }

    public final String getMessageCustomType() {
        return this.messageCustomType;
    }

    public final String getMessageData() {
        return this.messageData;
    }

    public final ChatSenderInfo getMessageSender() {
        return this.messageSender;
    }

    public final String getMessageTextWithIcons() {
        StringBuilder builder = new StringBuilder();
        if (ChatMessageTypeSupportHelper.Companion.isSupportedFileMessageCustomTypes(this.messageCustomType)) {
            // This branch is reached only when the helper also counts GIF stickers as a supported
            // file type. The icon then depends on whether the extracted media type equals the
            // Giphy gif content type name, and any other value, null included, takes the second
            // icon.
            if (Intrinsics.areEqual(this.messageCustomType, "GIF_STICKER_MESSAGE")) {
                String mediaType = ChatFeatureContants.extractGIFMessageMediaType(this.messageData);
                builder.append(Intrinsics.areEqual(GPHContentType.gif.name(), mediaType) ? "\uD83D\uDCFD" : "\uD83D\uDCA5");
                builder.append(" ");
                builder.append(this.caption);
            } else if (StringsKt.isBlank(this.caption)) {
                builder.append("\uD83D\uDCF7 Photo");
            } else {
                builder.append("\uD83D\uDCF7 ");
                builder.append(this.caption);
            }
        } else {
            builder.append(this.caption);
        }

        String returnStr = builder.toString();

        Intrinsics.checkNotNullExpressionValue(returnStr, "builder.toString()");
        return returnStr;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
