// Stand-in for the video SDK's watermark (QuickMark) error kinds, which are not in the repo or
// served: the invalid-blob kind the watermark client reports, and the fetch and expiry kinds of its
// fetcher and processor, named the same way.
package com.alneren.video.quickmarkview;

public enum Error {
    /** A fetched blob that does not parse, is not signed with the key, or has expired. */
    pullModeInvalidBlob,
    /** The watermark server could not be reached or did not answer with a blob. */
    pullModeFetchFailed,
    /** The timeline ran out and no new one came after the retry policy's attempts. */
    pullModeTimelineExpired
}
