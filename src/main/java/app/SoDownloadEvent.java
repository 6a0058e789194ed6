/*
 * Immutable analytics event holding four required wrappers: current local storage, native lib dir,
 * download path and load path. toProperties flattens them into a property map, and equals,
 * hashCode and toString treat the event as a value over those fields. Every wrapper here is
 * non-null, so none of the methods needs a null guard.
 */
package app;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class SoDownloadEvent implements AnalyticsEvent {
    private final CurrentLocalStorage currentLocalStorage;
    private final NativeLibDir nativeLibDir;
    private final SoDownloadPath soDownloadPath;
    private final SoLoadPath soLoadPath;

    /**
     * Rejects a null in any of the four arguments, which lets the other methods dereference the
     * fields directly.
     */
    public SoDownloadEvent(CurrentLocalStorage currentLocalStorage, NativeLibDir nativeLibDir, SoDownloadPath soDownloadPath, SoLoadPath soLoadPath) {
        Intrinsics.checkNotNullParameter(currentLocalStorage, "_currentLocalStorage");
        Intrinsics.checkNotNullParameter(nativeLibDir, "_nativelibdir");
        Intrinsics.checkNotNullParameter(soDownloadPath, "_soDownloadPath");
        Intrinsics.checkNotNullParameter(soLoadPath, "_soloadPath");
        this.currentLocalStorage = currentLocalStorage;
        this.nativeLibDir = nativeLibDir;
        this.soDownloadPath = soDownloadPath;
        this.soLoadPath = soLoadPath;
    }

    /**
     * Returns a new map with exactly five entries. The keys nativelibdir and soloadPath are cased
     * differently from the field names, so these exact strings are what gets emitted.
     */
    @Override // app.AnalyticsEvent
    public Map<String, Object> toProperties() {
        Map<String, Object> map;
        map = new HashMap();
        map.put("eventName", "SoDownloadEvent");
        map.put("currentLocalStorage", this.currentLocalStorage.getValue());
        map.put("nativelibdir", this.nativeLibDir.getValue());
        map.put("soDownloadPath", this.soDownloadPath.getValue());
        map.put("soloadPath", this.soLoadPath.getValue());
        return map;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SoDownloadEvent)) {
            return false;
        }
        SoDownloadEvent soDownloadEvent = (SoDownloadEvent) obj;
        if (!Intrinsics.areEqual(this.currentLocalStorage, soDownloadEvent.currentLocalStorage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nativeLibDir, soDownloadEvent.nativeLibDir)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.soDownloadPath, soDownloadEvent.soDownloadPath)) {
            return false;
        }
        return Intrinsics.areEqual(this.soLoadPath, soDownloadEvent.soLoadPath);
    }

    /**
     * Folds the four hashes with multiplier 31 in field order. With hashes 1, 2, 3 and 4 it gives
     * ((1*31+2)*31+3)*31+4 = 31810.
     */
    public int hashCode() {
        return (((((this.currentLocalStorage.hashCode() * 31) + this.nativeLibDir.hashCode()) * 31) + this.soDownloadPath.hashCode()) * 31) + this.soLoadPath.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        return "SoDownloadEvent(_currentLocalStorage=" + this.currentLocalStorage + ", _nativelibdir=" + this.nativeLibDir + ", _soDownloadPath=" + this.soDownloadPath + ", _soloadPath=" + this.soLoadPath + ')';
    }
}
