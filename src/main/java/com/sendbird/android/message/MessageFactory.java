/*
 * Builds message objects of the right concrete class from server JSON, from received websocket
 * commands, from create params for messages not yet sent, from an existing message copied to a
 * target channel, and from scheduled-message params. The JSON and command paths both end in the
 * private createMessage, which picks the class from a MessageType resolved by name. A missing or
 * unknown type is logged and yields null instead of throwing. The static methods on MessageFactory
 * forward to the shared Companion instance, which holds no state.
 */
package com.sendbird.android.message;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.channel.ChannelType;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.internal.channel.ChannelManager;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.main.SendbirdContext;
import com.sendbird.android.internal.message.MessageType;
import com.sendbird.android.internal.network.commands.Command;
import com.sendbird.android.internal.network.commands.ws.ReceiveSBCommand;
import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.sendbird.android.params.FileMessageCreateParams;
import com.sendbird.android.params.MultipleFilesMessageCreateParams;
import com.sendbird.android.params.ScheduledBaseMessageCreateParams;
import com.sendbird.android.params.ScheduledFileMessageCreateParams;
import com.sendbird.android.params.ScheduledUserMessageCreateParams;
import com.sendbird.android.params.UserMessageCreateParams;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MessageFactory {
    public static final Companion Companion = new Companion(null);

    /**
     * Forwards to the Companion, which does all the work.
     */
    public static final BaseMessage createMessage$sendbird_release(SendbirdContext context, ChannelManager channelManager, JsonObject obj, String channelUrl, ChannelType channelType) {
        return Companion.createMessage$sendbird_release(context, channelManager, obj, channelUrl, channelType);
    }

    /** The same, for Kotlin callers. */
    public static BaseMessage createMessage(SendbirdContext context, ChannelManager channelManager, JsonObject obj, String channelUrl, ChannelType channelType) {
        return createMessage$sendbird_release(context, channelManager, obj, channelUrl, channelType);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Mutates the caller's JSON object: channel_url and channel_type are written into it
         * before parsing, replacing any values already there, so the built message carries the
         * channel it was requested for.
         */
        public final BaseMessage createMessage$sendbird_release(SendbirdContext context, ChannelManager channelManager, JsonObject obj, String channelUrl, ChannelType channelType) {
            obj.addProperty("channel_url", channelUrl);
            String value;
            // The channel type falls back to ChannelType.GROUP's value when channelType is null or
            // reports a null value; for example, passing null for channelType writes the group
            // value.
            value = ChannelType.GROUP.getValue();
            if (channelType != null) {
                value = channelType.getValue();
                if (value == null) {
                    value = ChannelType.GROUP.getValue();
                }
            }
            obj.addProperty("channel_type", value);

            // A payload without a string "type" field cannot be classified, so it is logged with
            // its full JSON and dropped as null.
            String typeString = JsonObjectExtensionsKt.getStringOrNull(obj, "type");
            if (typeString == null) {
                Logger.dev("createMessage() with unknown message type : ".concat(String.valueOf(obj)), new Object[0]);
                return null;
            } else {
                return createMessage$sendbird_release(context, channelManager, typeString, obj);
            }
        }

        /**
         * Only a ReceiveSBCommand carries a message payload, so any other command returns null.
         * The command type's enum name serves as the message type string, and any message built
         * here is marked SUCCEEDED before it is returned.
         */
        public final BaseMessage createMessage$sendbird_release(SendbirdContext context, ChannelManager channelManager, Command cmd) {
            if (!(cmd instanceof ReceiveSBCommand)) {
                return null;
            } else {
                BaseMessage message = createMessage$sendbird_release(context, channelManager, ((ReceiveSBCommand)cmd).getCommandType().name(), ((ReceiveSBCommand)cmd).getJson$sendbird_release());
                if (message != null) {
                    message.setSendingStatus$sendbird_release(SendingStatus.SUCCEEDED);
                }

                return message;
            }
        }

        public final BaseMessage createMessage$sendbird_release(SendbirdContext context, ChannelManager channelManager, String messageType, JsonObject payload) {
            // Names that MessageType does not recognize are logged and discarded, so callers
            // receive null and must handle it.
            MessageType type = MessageType.Companion.from(messageType);
            if (type == null) {
                Logger.dev("Discard a command: ".concat(String.valueOf(messageType)), new Object[0]);
                return null;
            } else {
                return this.createMessage(context, channelManager, type, payload);
            }
        }

        /**
         * Picks the concrete class for an already resolved type; a type not covered by the three
         * cases reaches the NoWhenBranchMatchedException.
         */
        private BaseMessage createMessage(SendbirdContext context, ChannelManager channelManager, MessageType type, JsonObject payload) {
            switch (type) {
                case USER_MESSAGE:
                    return new UserMessage(context, channelManager, payload);
                case FILE_MESSAGE:
                    JsonArray filesJson = JsonObjectExtensionsKt.getJsonArrayOrNull(payload, "files");
                    final boolean isMultipleFilesMessage = JsonObjectExtensionsKt.getBooleanOrDefault(payload, "is_multiple_files_message", false);
                    // && binds tighter than ||, so the test is "two or more files" or "flag set".
                    // A files array of 3 entries with no flag, or 1 entry with the flag true,
                    // gives a MultipleFilesMessage; 1 entry or no array without the flag gives a
                    // FileMessage. The flag lets MultipleFilesMessage JSON with fewer than two
                    // files come back as its own class.
                    if (filesJson != null && filesJson.size() >= 2 || isMultipleFilesMessage) {
                        return new MultipleFilesMessage(context, channelManager, payload);
                    } else {
                        return new FileMessage(context, channelManager, payload);
                    }
                case ADMIN_MESSAGE:
                    return new AdminMessage(context, channelManager, payload);
            }
            throw new NoWhenBranchMatchedException();
        }

        /**
         * The pending factories build not-yet-sent messages for the current user; overload
         * resolution on the params type selects the message class.
         */
        public final UserMessage createPendingMessage$sendbird_release(UserMessageCreateParams params,
                                                                       SendbirdContext context,
                                                                       ChannelManager channelManager,
                                                                       BaseChannel channel) {
            return new UserMessage(context, channelManager, channel, params);
        }

        public final FileMessage createPendingMessage$sendbird_release(FileMessageCreateParams params,
                                                                       SendbirdContext context,
                                                                       ChannelManager channelManager,
                                                                       BaseChannel channel) {
            return new FileMessage(context, channelManager, channel, params);
        }

        public final MultipleFilesMessage createPendingMessage$sendbird_release(MultipleFilesMessageCreateParams params,
                                                                                SendbirdContext context,
                                                                                ChannelManager channelManager,
                                                                                BaseChannel channel) {
            return new MultipleFilesMessage(context, channelManager, channel, params);
        }

        /**
         * The copy factories build a new pending message in targetChannel from an existing
         * message; the MultipleFilesMessage version also rebuilds its create params from the
         * original's uploaded files.
         */
        public final UserMessage createCopiedPendingMessage$sendbird_release(UserMessage message,
                                                                             SendbirdContext context,
                                                                             ChannelManager channelManager,
                                                                             BaseChannel targetChannel) {
            return new UserMessage(context, channelManager, targetChannel, message);
        }

        public final FileMessage createCopiedPendingMessage$sendbird_release(FileMessage message,
                                                                             SendbirdContext context,
                                                                             ChannelManager channelManager,
                                                                             BaseChannel targetChannel) {
            return new FileMessage(context, channelManager, targetChannel, message);
        }

        public final MultipleFilesMessage createCopiedPendingMessage$sendbird_release(MultipleFilesMessage message,
                                                                                      SendbirdContext context,
                                                                                      ChannelManager channelManager,
                                                                                      BaseChannel targetChannel) {
            return new MultipleFilesMessage(context, channelManager, targetChannel, message);
        }

        /**
         * Only user and file scheduled params are supported. Any other
         * ScheduledBaseMessageCreateParams subtype, or null, fails both instanceof checks and
         * throws NoWhenBranchMatchedException rather than returning null.
         */
        public final BaseMessage createScheduledMessage(SendbirdContext context,
                                                        ChannelManager channelManager,
                                                        GroupChannel channel,
                                                        ScheduledBaseMessageCreateParams params) {
            BaseMessage message;
            if (params instanceof ScheduledUserMessageCreateParams) {
                message = new UserMessage(context, channelManager, channel, (ScheduledUserMessageCreateParams) params);
            } else if (params instanceof ScheduledFileMessageCreateParams) {
                message = new FileMessage(context, channelManager, channel, (ScheduledFileMessageCreateParams) params);
            } else {
                throw new NoWhenBranchMatchedException();
            }
            return message;
        }
    }
}
