// Stand-in for the video SDK's watermark (QuickMark) exception for a fetch the client could not start
// (the SDK's quick-mark package is not in the repo or served).
package com.alneren.video.quickmarkview;

public class StartFailedException extends Exception {
    public StartFailedException(String message) {
        super(message);
    }
}
