/*
 * Builds a ChatNotificationModel that pairs a ChatChannelInfo with a ChatMessageInfo, from either
 * a JSON payload or the IChatChannel and IMessage interfaces. Both paths fill the same value
 * classes. They attach a ChatSenderInfo only when sender data is present, so the message sender
 * may be null. The JSON path reads fields leniently with empty-string defaults, except for the
 * channel object, which is required.
 */
package com.app.dream11.chat;

import com.app.dream11.chat.interfaces.IAdminTemplateMessage;
import com.app.dream11.chat.interfaces.IChatChannel;
import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.dream11.DreamApplication;

import o.ImageUrlResolver;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class ChatNotificationModelKt {

    /**
     * Only a missing or non-object channel entry fails here: getJSONObject then throws a
     * JSONException, which the catch passes on unchanged through rethrow even though it is checked
     * and not declared.
     */
    public static final ChatNotificationModel mapToChatNotificationModel(JSONObject jsonObject) {
        try {
            Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");

            JSONObject chatChannelInfoJsonObject = jsonObject.getJSONObject("channel");
            String id = chatChannelInfoJsonObject.optString("channel_url", "");
            Intrinsics.checkNotNullExpressionValue(id, "chatChannelInfoJsonObjec\u2026String(\"channel_url\", \"\")");
            String channelName = chatChannelInfoJsonObject.optString("name", "");
            Intrinsics.checkNotNullExpressionValue(channelName, "chatChannelInfoJsonObject.optString(\"name\", \"\")");
            // No explicit default is given here, but optString without one still yields an empty
            // string when the key is absent, so the non-null check passes.
            String customType = chatChannelInfoJsonObject.optString("custom_type");
            Intrinsics.checkNotNullExpressionValue(customType, "chatChannelInfoJsonObject.optString(\"custom_type\")");
            String channelProfileUrl = chatChannelInfoJsonObject.optString("cover_img_url", "");
            Intrinsics.checkNotNullExpressionValue(channelProfileUrl, "chatChannelInfoJsonObjec\u2026ring(\"cover_img_url\", \"\")");
            ChatChannelInfo chatChannelInfo = new ChatChannelInfo(id, channelName, customType, channelProfileUrl);

            ChatSenderInfo chatSenderInfo = null;
            // optJSONObject returns null when sender is absent or is not an object, and the
            // message then gets no sender.
            JSONObject chatSenderInfoJsonObject = jsonObject.optJSONObject("sender");
            if (chatSenderInfoJsonObject != null) {
                String profilePic =  chatSenderInfoJsonObject.optString("profile_url", "");
                // The raw profile_url goes through ImageUrlResolver bound to the application
                // instance, and a null result is stored as an empty string below.
                String imageURL = ImageUrlResolver.getInstance(DreamApplication.getInstance()).resolve(profilePic);
                String id1 = chatSenderInfoJsonObject.optString("id", "");
                Intrinsics.checkNotNullExpressionValue(id1, "it.optString(\"id\", \"\")");
                String name = chatSenderInfoJsonObject.optString("name", "");
                Intrinsics.checkNotNullExpressionValue(name, "it.optString(\"name\", \"\")");
                String profilePicStr = (imageURL == null)?"":imageURL;
                ChatSenderInfo sender = new ChatSenderInfo(id1, name, profilePicStr);
                chatSenderInfo = sender;
            }

            // The message id is kept as the JSON string, while the interface path below converts a
            // numeric id.
            String messageChannelID = jsonObject.optString("message_id");
            Intrinsics.checkNotNullExpressionValue(messageChannelID, "jsonObject.optString(\"message_id\")");
            String mesaage = jsonObject.optString("message");
            Intrinsics.checkNotNullExpressionValue(mesaage, "jsonObject.optString(\"message\")");
            String messageCustomType = jsonObject.optString("custom_type", "");
            Intrinsics.checkNotNullExpressionValue(messageCustomType, "jsonObject.optString(\"custom_type\", \"\")");
            String data = jsonObject.optString("data", "");
            Intrinsics.checkNotNullExpressionValue(data, "jsonObject.optString(\"data\", \"\")");
            ChatMessageInfo chatMessageInfo = new ChatMessageInfo(messageChannelID, mesaage, messageCustomType, data, chatSenderInfo);

            return new ChatNotificationModel(chatChannelInfo, chatMessageInfo);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Channel fields, custom type and data are passed on as returned, so the value constructors
     * throw if any of them is null. A null message text or profile URL is instead replaced by an
     * empty string.
     */
    public static final ChatNotificationModel mapToChatNotificationModel(IChatChannel channelInfo, IMessage message) {
        Intrinsics.checkNotNullParameter(channelInfo, "channelInfo");
        Intrinsics.checkNotNullParameter(message, "message");
        String id = channelInfo.getChannelUrl();
        String channelName = channelInfo.getChannelName();
        String customType = channelInfo.getChannelType();
        String channelProfileUrl = channelInfo.getChannelProfileUrl();
        ChatChannelInfo chatChannelInfo = new ChatChannelInfo(id, channelName, customType, channelProfileUrl);

        ChatSenderInfo chatSenderInfo = null;
        IChatUser senderInfo = message.getSender();
        // Admin template messages never get a sender, even when getSender returns one.
        if (!(message instanceof IAdminTemplateMessage) && senderInfo != null) {
            String id1 = senderInfo.getUserId();
            String name = senderInfo.getTeamName();
            String profilePic =  senderInfo.getProfilePicUrl();
            String profilePicStr = (profilePic == null)?"":profilePic;
            ChatSenderInfo sender = new ChatSenderInfo(id1, name, profilePicStr);
            chatSenderInfo = sender;
        }

        long messageId = message.getMessageId();
        String mesaage = message.getMessage();
        String messageStr = (mesaage == null)?"":mesaage;
        String messageCustomType = message.getCustomType();
        String data = message.getData();
        // The long id becomes its decimal string; for example, 42 gives "42".
        ChatMessageInfo chatMessageInfo = new ChatMessageInfo(String.valueOf(messageId), messageStr, messageCustomType, data, chatSenderInfo);

        return new ChatNotificationModel(chatChannelInfo, chatMessageInfo);
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
