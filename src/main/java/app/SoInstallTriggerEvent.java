/*
 * Immutable analytics event holding four required wrappers: supported ABIs, installed ABI, native
 * library directory path and platform architecture. toProperties turns them into a five-entry
 * property map, and equals, hashCode and toString treat the event as a value over those four
 * fields in declaration order.
 */
package app;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class SoInstallTriggerEvent implements AnalyticsEvent {
    private final AllSupportedAbis allSupportedAbis;
    private final InstalledAbi installedAbi;
    private final NativeLibDirPath nativeLibDirPath;
    private final PlatformArchitecture platformArchitecture;

    /**
     * checkNotNullParameter throws on any null argument, so every field is non-null afterwards and
     * later methods read the fields without guards.
     */
    public SoInstallTriggerEvent(AllSupportedAbis allSupportedAbis, InstalledAbi installedAbi, NativeLibDirPath nativeLibDirPath, PlatformArchitecture platformArchitecture) {
        Intrinsics.checkNotNullParameter(allSupportedAbis, "_allSupportedAbis");
        Intrinsics.checkNotNullParameter(installedAbi, "_installedAbi");
        Intrinsics.checkNotNullParameter(nativeLibDirPath, "_nativelibDirPath");
        Intrinsics.checkNotNullParameter(platformArchitecture, "_platformArchitecture");
        this.allSupportedAbis = allSupportedAbis;
        this.installedAbi = installedAbi;
        this.nativeLibDirPath = nativeLibDirPath;
        this.platformArchitecture = platformArchitecture;
    }

    /**
     * Creates a fresh map on each call. The eventName entry is fixed, and the other keys match the
     * field names except nativelibDirPath, whose casing differs from the nativeLibDirPath field.
     */
    @Override // app.AnalyticsEvent
    public Map<String, Object> toProperties() {
        Map<String, Object> map;
        map = new HashMap();
        map.put("eventName", "SoInstallTriggerEvent");
        map.put("allSupportedAbis", this.allSupportedAbis.getValue());
        map.put("installedAbi", this.installedAbi.getValue());
        map.put("nativelibDirPath", this.nativeLibDirPath.getValue());
        map.put("platformArchitecture", this.platformArchitecture.getValue());
        return map;
    }

    /**
     * Compares field by field and returns false at the first differing wrapper; equal events also
     * produce equal hashCode results.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SoInstallTriggerEvent)) {
            return false;
        }
        SoInstallTriggerEvent soInstallTriggerEvent = (SoInstallTriggerEvent) obj;
        if (!Intrinsics.areEqual(this.allSupportedAbis, soInstallTriggerEvent.allSupportedAbis)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.installedAbi, soInstallTriggerEvent.installedAbi)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nativeLibDirPath, soInstallTriggerEvent.nativeLibDirPath)) {
            return false;
        }
        return Intrinsics.areEqual(this.platformArchitecture, soInstallTriggerEvent.platformArchitecture);
    }

    /**
     * Uses the same 31-based fold as the other events. Hashes 1, 2, 3 and 4 give 31810, and large
     * values wrap around on int overflow.
     */
    public int hashCode() {
        return (((((this.allSupportedAbis.hashCode() * 31) + this.installedAbi.hashCode()) * 31) + this.nativeLibDirPath.hashCode()) * 31) + this.platformArchitecture.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        return "SoInstallTriggerEvent(_allSupportedAbis=" + this.allSupportedAbis + ", _installedAbi=" + this.installedAbi + ", _nativelibDirPath=" + this.nativeLibDirPath + ", _platformArchitecture=" + this.platformArchitecture + ')';
    }
}
