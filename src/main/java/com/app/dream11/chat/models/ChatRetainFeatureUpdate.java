/*
 * Carries one chat's details as a FeatureUpdate tagged with the CURRENT_RETAIN_CHAT event type, so
 * consumers can read the channel URL, profile picture, chat type and source through plain getters.
 * Every field is final, and the constructor rejects a null channel URL, chat type or source.
 */
package com.app.dream11.chat.models;

import com.app.dream11.core.event.EventType;
import com.app.dream11.model.FeatureUpdate;

import kotlin.jvm.internal.Intrinsics;

public final class ChatRetainFeatureUpdate extends FeatureUpdate {
    private final String channelUrl;
    /**
     * The only field the constructor leaves unchecked, so getProfilePic may return null.
     */
    private final String profilePic;
    private final String chatType;
    private final String source;

    public ChatRetainFeatureUpdate(String channelUrl, String profilePic, String chatType,
                                   String source) {
        // Java requires the super call first, so the event type is set on the superclass before
        // any argument is checked.
        super(EventType.CURRENT_RETAIN_CHAT);
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        Intrinsics.checkNotNullParameter(chatType, "chatType");
        Intrinsics.checkNotNullParameter(source, "source");
        this.channelUrl = channelUrl;
        this.profilePic = profilePic;
        this.chatType = chatType;
        this.source = source;
    }

    public final String getChannelUrl() {
        return channelUrl;
    }

    public final String getProfilePic() {
        return profilePic;
    }

    public final String getChatType() {
        return chatType;
    }

    public final String getSource() {
        return source;
    }
}
