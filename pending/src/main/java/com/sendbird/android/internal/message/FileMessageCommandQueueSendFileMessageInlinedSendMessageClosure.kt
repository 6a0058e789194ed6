/*
 * Turns the server's answer to a file-message send command into a result for the sender. A Success
 * whose value is not a ReceivedNewMessageCommand becomes a malformed-data failure. A
 * ReceivedNewMessageCommand is built into a message, which must be a BaseFileMessage. Group and
 * feed channels are then updated and listeners may be notified. Either way, onFinished gets the
 * message or the exception, plus whether the fallback API answered.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdMalformedDataException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.network.client.ResponseHandler
import com.sendbird.android.internal.network.commands.ws.ReceiveSBCommand
import com.sendbird.android.internal.network.commands.ws.ReceivedNewMessageCommand
import com.sendbird.android.internal.network.commands.ws.SendBaseMessageCommand
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.message.BaseFileMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.MessageFactory
import com.sendbird.android.message.SendingStatus

internal class FileMessageCommandQueueSendFileMessageInlinedSendMessageClosure(
    private val command: SendBaseMessageCommand,
    private val channelManager: ChannelManager,
    private val channel: BaseChannel,
    private val onFinished: (Either<BaseFileMessage, SendbirdException>, Boolean) -> Unit
) : ResponseHandler<ReceiveSBCommand> {
    override fun onResult(result: Response<ReceiveSBCommand>) {
        // Stays false when a Success holds an unexpected command type, because only the two later
        // branches set it.
        var fromFallbackApi = false
        val response: Response<BaseFileMessage> = when (result) {
            is Response.Success -> {
                val receivedNewMessageCmd = result.value as? ReceivedNewMessageCommand
                if (receivedNewMessageCmd == null) {
                    val exception = SendbirdMalformedDataException(
                        "Failed to parse response in sendMessage(). " +
                                "sendCommand=${command.payload}, " +
                                "received=${result.value}"
                    )
                    Logger.w(exception.message)
                    Response.Failure(exception)
                } else {
                    // Any SendbirdException thrown from here on, including the non-file-message
                    // case below, is caught and turned into a Failure rather than escaping
                    // onResult.
                    val messageResult: Response<BaseFileMessage> = try {
                        // Builds the sent message from the server's answer and notifies the channel handlers.
                        Logger.dev(
                            "handleNewMessageSent(command: $receivedNewMessageCmd, " +
                                    "channel: ${channel.summarizedToString()})"
                        )
                        val message = MessageFactory.createMessage(
                            channelManager.context,
                            channelManager,
                            receivedNewMessageCmd
                        )
                        // For example, a command that builds a plain user message fails here even
                        // though the send itself was acknowledged.
                        if (message !is BaseFileMessage) {
                            val exception = SendbirdMalformedDataException(
                                "Failed to create BaseMessage in handleNewMessageResponse() with command " +
                                        "[${receivedNewMessageCmd.payload}]"
                            )
                            Logger.w(exception.message)
                            throw exception
                        }
                        val currentUser = channelManager.context.currentUser
                        // The current user's cached properties are refreshed from the sender copy
                        // only when the message is theirs and both objects are non-null.
                        if (BaseMessage.belongsTo(message, currentUser)) {
                            val sender = message._sender
                            if (sender != null && currentUser != null) {
                                currentUser.updateProperties(sender)
                            }
                        }
                        // Other channel kinds skip the channel update and the broadcast, but the
                        // message still succeeds.
                        if (channel is GroupChannel || channel is FeedChannel) {
                            val updated = eitherGroupOrFeed(
                                channel,
                                FileMessageCommandQueueSendFileMessageInlinedSendMessageClosure1x1(
                                    message,
                                    channelManager,
                                    channel
                                )
                            )
                            // The broadcast runs only when the update closure yields exactly true;
                            // false or null sends nothing.
                            if (updated == true) {
                                val onBroadcast = FileMessageCommandQueueSendFileMessageInlinedSendMessageClosure1x2(channel)
                                channelManager.broadcast { onBroadcast(it) }
                            }
                        }
                        Response.Success(message)
                    } catch (e: SendbirdException) {
                        Response.Failure(e)
                    }
                    // Read after the try, so the flag reflects the received command even when
                    // building the message failed.
                    fromFallbackApi = receivedNewMessageCmd.fromFallbackApi
                    messageResult
                }
            }
            is Response.Failure -> {
                fromFallbackApi = result.fromFallbackApi
                result
            }
        }
        Logger.dev("send command result: $response, fromFallbackApi: $fromFallbackApi")
        when (response) {
            is Response.Success -> {
                val message = response.value
                // Only a successful result is marked SUCCEEDED before the callback; failures pass
                // the exception unchanged.
                message.sendingStatus = SendingStatus.SUCCEEDED
                onFinished.invoke(Either.Left(message), fromFallbackApi)
            }
            is Response.Failure -> onFinished.invoke(Either.Right(response.e), fromFallbackApi)
        }
    }
}
