// Stand-in for the video SDK's watermark (QuickMark) error kinds, which are not in the repo or
// served; only what this app passes around.
package com.alneren.video.quickmarkview;

public enum Error {
    NETWORK_ERROR,
    SERVER_ERROR,
    BAD_RESPONSE,
    DECODE_ERROR,
    UNKNOWN
}
