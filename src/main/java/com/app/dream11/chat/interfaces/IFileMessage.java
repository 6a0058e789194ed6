/*
 * A chat message pointing at a file URL, flagged as image or not.
 */
package com.app.dream11.chat.interfaces;

public interface IFileMessage extends IMessage {
    String getFileUrl();

    boolean isImageFile();

    void setFileUrl(String fileUrl);
}
