/*
 * Turns a report category into the lowercase word used by channel reports, one word per category.
 * An unmatched value throws NoWhenBranchMatchedException instead of returning null.
 */
package com.sendbird.android.internal.network.commands.api.channel.base.moderation;

import com.sendbird.android.channel.ReportCategory;

import kotlin.NoWhenBranchMatchedException;

public final class ReportChannelRequestKt {
    static final String string(ReportCategory category) {
        // A null category fails before any case is chosen, because a switch on an enum reads its
        // ordinal.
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
