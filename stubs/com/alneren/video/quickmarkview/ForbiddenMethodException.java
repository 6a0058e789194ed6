// Stand-in for the video SDK's watermark (QuickMark) exception for a call the client's mode does not allow
// (the SDK's quick-mark package is not in the repo or served).
package com.alneren.video.quickmarkview;

public class ForbiddenMethodException extends Exception {
    public ForbiddenMethodException(String message) {
        super(message);
    }
}
