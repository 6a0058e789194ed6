/*
 * Turns a report category into the lowercase word used by user reports, one word for each of the
 * four categories. An unmatched category throws NoWhenBranchMatchedException rather than yielding
 * null.
 */
package com.sendbird.android.internal.network.commands.api.channel.base.moderation;

import com.sendbird.android.channel.ReportCategory;

import kotlin.NoWhenBranchMatchedException;

public final class ReportUserRequestKt {
    static final String string(ReportCategory category) {
        // Null input is rejected at the switch with NullPointerException, as the enum switch
        // dereferences the category.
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
