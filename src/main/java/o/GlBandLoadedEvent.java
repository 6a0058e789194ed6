/*
 * Analytics event "GLBandLoaded" carrying a channel URL, a count of filled slots and a
 * view-all-loaded flag. toProperties flattens these into a map keyed by name, and equals, hashCode
 * and toString treat the three properties as its value.
 */
package o;

import app.AnalyticsEvent;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class GlBandLoadedEvent implements AnalyticsEvent {
    private final ChannelUrlProperty channelUrl;
    private final SlotsFilledProperty noOfSlotsFilled;
    private final ViewAllLoadedProperty viewAllLoaded;

    /**
     * All three properties are required; a null one fails its check with the parameter name shown.
     */
    public GlBandLoadedEvent(ChannelUrlProperty channelUrl, SlotsFilledProperty noOfSlotsFilled, ViewAllLoadedProperty viewAllLoaded) {
        Intrinsics.checkNotNull(channelUrl, "_channelUrl");
        Intrinsics.checkNotNull(noOfSlotsFilled, "_noOfSlotsFilled");
        Intrinsics.checkNotNull(viewAllLoaded, "_viewAllLoaded");
        this.channelUrl = channelUrl;
        this.noOfSlotsFilled = noOfSlotsFilled;
        this.viewAllLoaded = viewAllLoaded;
    }

    @Override
    public Map<String, Object> toProperties() {
        // Each call builds a fresh map holding the event name and the three raw property values.
        Map hashMap = new HashMap();
        hashMap.put("eventName", "GLBandLoaded");
        hashMap.put("channelUrl", this.channelUrl.getValue());
        hashMap.put("noOfSlotsFilled", this.noOfSlotsFilled.getValue());
        hashMap.put("viewAllLoaded", this.viewAllLoaded.getValue());
        return hashMap;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GlBandLoadedEvent)) {
            return false;
        }
        GlBandLoadedEvent glBandLoadedEvent = (GlBandLoadedEvent) obj;
        // Fields are compared in declaration order and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.channelUrl, glBandLoadedEvent.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.noOfSlotsFilled, glBandLoadedEvent.noOfSlotsFilled)) {
            return false;
        }
        if (Intrinsics.areEqual(this.viewAllLoaded, glBandLoadedEvent.viewAllLoaded)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // This is the usual 31-multiplier fold over the three fields, i.e. (a*31 + b)*31 + c,
        // matching the fields used by equals.
        return (((this.channelUrl.hashCode() * 31) + this.noOfSlotsFilled.hashCode()) * 31) + this.viewAllLoaded.hashCode();
    }

    @Override
    public String toString() {
        return "GLBandLoaded(_channelUrl=" + this.channelUrl + ", _noOfSlotsFilled=" + this.noOfSlotsFilled + ", _viewAllLoaded=" + this.viewAllLoaded + ')';
    }
}
