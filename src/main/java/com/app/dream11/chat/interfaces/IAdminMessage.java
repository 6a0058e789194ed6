/*
 * A chat message that also exposes a settable integer message type.
 */
package com.app.dream11.chat.interfaces;

public interface IAdminMessage extends IMessage {
    int getMessageType();

    void setMessageType(int type);
}
