/*
 * Immutable analytics event tagged "StrTooltipClicked" that holds a contest id and a tooltip
 * message. Both are required and checked non-null at construction, so getProperties always yields
 * exactly three entries, and equals compares both fields.
 */
package app;

import java.util.HashMap;
import java.util.Map;
import o.TooltipMessage;
import kotlin.jvm.internal.Intrinsics;

public final class StrTooltipClickedEvent implements AnalyticsEvent {
    private final ContestId contestId;
    private final TooltipMessage tooltipmessage;

    public StrTooltipClickedEvent(
        ContestId _contestId,
        TooltipMessage _tooltipmessage
    ) {
        Intrinsics.checkNotNullParameter(_contestId, "_contestId");
        Intrinsics.checkNotNullParameter(_tooltipmessage, "_tooltipmessage");

        this.contestId = _contestId;
        this.tooltipmessage = _tooltipmessage;
    }

    @Override
    public Map<String, Object> getProperties() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "StrTooltipClicked");
        map.put("contestId", contestId.getValue());
        map.put("tooltipmessage", tooltipmessage.getValue());

        return map;
    }

    @Override
    public boolean equals(Object other) {

        if (this == other) {
            return true;
        }

        if (!(other instanceof StrTooltipClickedEvent)) {
            return false;
        }

        StrTooltipClickedEvent that = (StrTooltipClickedEvent) other;
        if (!Intrinsics.areEqual(this.contestId, that.contestId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tooltipmessage, that.tooltipmessage)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // 0 * 31 is always zero, so the result is contestId.hashCode() * 31 +
        // tooltipmessage.hashCode(). For example, hashes 2 and 5 give 67, the same value the
        // two-field fold in the other events would produce.
        return 0 * 31
            + contestId.hashCode() * 31
            + tooltipmessage.hashCode();
    }

    @Override
    public String toString() {
        return "StrTooltipClicked(" +
            "_contestId" + '=' + this.contestId +
            ", _tooltipmessage" + '=' + this.tooltipmessage +
            ')';
    }
}
