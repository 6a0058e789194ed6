/*
 * Turns a report category into the lowercase word used by message reports, one distinct word per
 * category. Any value outside the four cases throws NoWhenBranchMatchedException.
 */
package com.sendbird.android.internal.network.commands.api.channel.base.moderation;

import com.sendbird.android.channel.ReportCategory;

import kotlin.NoWhenBranchMatchedException;

public final class ReportMessageRequestKt {
    static final String string(ReportCategory category) {
        // Passing null throws NullPointerException at the switch itself, since an enum switch
        // needs the constant's ordinal.
        switch (category) {
            case SPAM:
                return "spam";
            case SUSPICIOUS:
                return "suspicious";
            case HARASSING:
                return "harassing";
            case INAPPROPRIATE:
                return "inappropriate";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
