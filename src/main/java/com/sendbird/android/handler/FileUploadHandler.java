/*
 * Reports one file's upload, keyed by request id and index, with its UploadableFileInfo and a
 * SendbirdException.
 */
package com.sendbird.android.handler;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.message.UploadableFileInfo;

public interface FileUploadHandler {
    public abstract void onFileUploaded(String requestId, int index, UploadableFileInfo uploadableFileInfo, SendbirdException e);
}
