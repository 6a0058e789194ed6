/*
 * Immutable holder of four flags, each set once in the constructor and read back through its
 * getter; the long-press menu reads them to choose whether to show the reply, copy, report and
 * use-team actions.
 */
package com.app.dream11.chat.models;

/** Which actions the long-press menu of a message offers. */
public final class MessageLongClickOptions {
    private final boolean shouldShowReply;
    private final boolean shouldShowCopy;
    private final boolean shouldShowReport;
    private final boolean shouldShowUseTeam;

    /**
     * Arguments go in the order reply, copy, report, use team; all are booleans, so swapping two
     * still compiles.
     */
    public MessageLongClickOptions(boolean shouldShowReply, boolean shouldShowCopy, boolean shouldShowReport,
                                   boolean shouldShowUseTeam) {
        this.shouldShowReply = shouldShowReply;
        this.shouldShowCopy = shouldShowCopy;
        this.shouldShowReport = shouldShowReport;
        this.shouldShowUseTeam = shouldShowUseTeam;
    }

    public boolean getShouldShowReply() {
        return shouldShowReply;
    }

    public boolean getShouldShowCopy() {
        return shouldShowCopy;
    }

    public boolean getShouldShowReport() {
        return shouldShowReport;
    }

    public boolean getShouldShowUseTeam() {
        return shouldShowUseTeam;
    }
}
