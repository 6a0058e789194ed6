/*
 * Analytics event for a chat carousel scroll, with three optional attributes: flow, selection and
 * source. toMap builds the parameter map for the event, always with eventName and with each
 * attribute only when it is non-null. equals and hashCode compare all three fields by value.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ChatCarouselScrolled implements app.AnalyticsEvent {

    private final EventFlow flow;
    private final TooltipPopup selection;
    private final ViewUtils source;

    public ChatCarouselScrolled() {
        // Mask 7 sets bits 1, 2 and 4, so every argument is defaulted and all three fields end up
        // null.
        this(null, null, null, 7);
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> paramsMap;
        // A fresh map is built on each call, so changes a caller makes to it do not carry over to
        // later calls.
        paramsMap = new HashMap<>();
        paramsMap.put("eventName", "ChatCarouselScrolled");
        if (this.flow != null) {
            paramsMap.put("flow", this.flow.getValue());
        }
        if (this.selection != null) {
            paramsMap.put("selection", this.selection.getValue());
        }
        if (this.source != null) {
            paramsMap.put("source", this.source.value());
        }
        return paramsMap;
    }


    public ChatCarouselScrolled(@org.jetbrains.annotations.Nullable EventFlow flow, @org.jetbrains.annotations.Nullable TooltipPopup selection, @org.jetbrains.annotations.Nullable ViewUtils source) {
        this.flow = flow;
        this.selection = selection;
        this.source = source;
    }


    public boolean equals(@org.jetbrains.annotations.Nullable Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ChatCarouselScrolled)) {
            return false;
        }
        ChatCarouselScrolled otherObj = (ChatCarouselScrolled) other;
        return Intrinsics.areEqual(this.flow, otherObj.flow) && Intrinsics.areEqual(this.selection, otherObj.selection) && Intrinsics.areEqual(this.source, otherObj.source);
    }

    public int hashCode() {
        // Combines the fields with multiplier 31, and a null field contributes 0; with all three
        // fields null the result is 0.
        return ((((this.flow != null) ? this.flow.hashCode() : 0) * 31 + ((this.selection != null) ? this.selection.hashCode() : 0)) * 31) + ((this.source != null) ? this.source.hashCode() : 0);
    }


    public String toString() {
        return "ChatCarouselScrolled(_flow=" + this.flow + ", _selection=" + this.selection + ", _source=" + this.source + ')';
    }

    /**
     * Each set bit of i replaces its argument with null: 1 for flow, 2 for selection and 4 for
     * source. For example, i=5 keeps only selection.
     */
    public ChatCarouselScrolled(EventFlow flow, TooltipPopup selection, ViewUtils source, int i) {
        this((i & 1) != 0 ? null : flow,
             (i & 2) != 0 ? null : selection,
                            (i&4) != 0 ? null : source);
    }
}
