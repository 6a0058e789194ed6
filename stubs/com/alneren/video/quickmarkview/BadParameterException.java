// Stand-in for the video SDK's watermark (QuickMark) exception for an argument the watermark client refuses
// (the SDK's quick-mark package is not in the repo or served).
package com.alneren.video.quickmarkview;

public class BadParameterException extends Exception {
    public BadParameterException(String message) {
        super(message);
    }
}
