/*
 * Represents one MetaInstallReferrer analytics event built from three required wrapped values: an
 * actual timestamp, an install referrer and an is-ct flag. toEventMap turns it into a string-keyed
 * map with a fixed eventName entry plus each wrapper's getValue result. equals, hashCode and
 * toString all work over the same three fields, so equal events collapse in sets and maps.
 */
package o;

import app.AnalyticsEvent;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class MetaInstallReferrerEvent implements AnalyticsEvent {
    private final ActualTimestampValue actualTimestamp;
    private final InstallReferrerValue installReferrer;
    private final IsCtValue isCt;

    public MetaInstallReferrerEvent(ActualTimestampValue actualTimestampValue, InstallReferrerValue installReferrerValue, IsCtValue isCtValue) {
        Intrinsics.checkNotNullParameter((Object) actualTimestampValue, "_actual_timestamp");
        Intrinsics.checkNotNullParameter((Object) installReferrerValue, "_install_referrer");
        Intrinsics.checkNotNullParameter((Object) isCtValue, "_is_ct");
        this.actualTimestamp = actualTimestampValue;
        this.installReferrer = installReferrerValue;
        this.isCt = isCtValue;
    }

    @Override
    public Map<String, Object> toEventMap() {
        // A new map is built on every call, so a caller can change the result without affecting
        // this event.
        Map hashMap = new HashMap();
        hashMap.put("eventName", "MetaInstallReferrer");
        hashMap.put("actual_timestamp", this.actualTimestamp.getValue());
        hashMap.put("install_referrer", this.installReferrer.getValue());
        hashMap.put("is_ct", this.isCt.getValue());
        return hashMap;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MetaInstallReferrerEvent)) {
            return false;
        }
        MetaInstallReferrerEvent metaInstallReferrerEvent = (MetaInstallReferrerEvent) obj;
        // Fields are compared in declaration order, stopping at the first mismatch, and each
        // wrapper's own equals decides.
        if (!Intrinsics.areEqual((Object) this.actualTimestamp, (Object) metaInstallReferrerEvent.actualTimestamp)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.installReferrer, (Object) metaInstallReferrerEvent.installReferrer)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.isCt, (Object) metaInstallReferrerEvent.isCt);
    }

    @Override
    public int hashCode() {
        // Combines the three hashes with multiplier 31; for example, hashes 1, 2 and 3 give
        // (1*31+2)*31+3 = 1026.
        return (((this.actualTimestamp.hashCode() * 31) + this.installReferrer.hashCode()) * 31) + this.isCt.hashCode();
    }

    @Override
    public String toString() {
        return "MetaInstallReferrer(_actual_timestamp=" + this.actualTimestamp + ", _install_referrer=" + this.installReferrer + ", _is_ct=" + this.isCt + ')';
    }
}
