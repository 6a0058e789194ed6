/*
 * Converts a Sendbird SendingStatus into a ChatMessageState. The TextMessage and FileMessage
 * constructors call it to set their initial state.
 */
package com.app.dream11.chat.models;

import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.SendingStatus;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class MessageRequestStateKt {
    public static final ChatMessageState getMessageState(BaseMessage baseMessage,
                                                         SendingStatus sendingStatus) {
        // The message argument is only null-checked; the result depends on sendingStatus alone.
        Intrinsics.checkNotNullParameter(baseMessage, "<this>");
        Intrinsics.checkNotNullParameter(sendingStatus, "requestState");

        ChatMessageState chatMessageState;
        // Six statuses collapse onto three states: SUCCEEDED maps to SENT; PENDING, NONE and
        // SCHEDULED map to PENDING; FAILED and CANCELED map to FAILED.
        switch (sendingStatus) {
            case SUCCEEDED:
                chatMessageState = ChatMessageState.SENT;
                break;
            case PENDING:
                chatMessageState = ChatMessageState.PENDING;
                break;
            case FAILED:
                chatMessageState = ChatMessageState.FAILED;
                break;
            case NONE:
                chatMessageState = ChatMessageState.PENDING;
                break;
            case CANCELED:
                chatMessageState = ChatMessageState.FAILED;
                break;
            case SCHEDULED:
                chatMessageState = ChatMessageState.PENDING;
                break;
            // Any status other than these six throws NoWhenBranchMatchedException instead of
            // falling back to a default.
            default:
                throw new NoWhenBranchMatchedException();
        }

        return chatMessageState;
    }
}
