// Stand-in for Instabug's SessionBatchSplitter (SDK code, not served): cuts sessions into upload batches.
package com.instabug.library.session;

import java.util.List;

public interface SessionBatchSplitter {
    /** The sessions as a list of SessionsBatchDTO, each from at most maxChunkSize sessions. */
    List split(List items, int maxChunkSize);
}
