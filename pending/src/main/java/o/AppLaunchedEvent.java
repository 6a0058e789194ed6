/*
 * Builds the analytics payload for an app-launch event from seven wrapped values, each of which
 * exposes getValue(). The constructor rejects null for the four required wrappers, while
 * attribution metadata, fingerprint and first-install flag may be null. getProperties turns the
 * fields into a fresh map keyed by property name and leaves out any absent optional value. equals,
 * hashCode and toString all cover the same seven fields, so events with equal wrappers compare and
 * hash alike.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class AppLaunchedEvent implements AnalyticsEvent {
    private final AppVersion appVersion;
    private final AttributionMetadata attributionMetadata;
    private final ConnectionType connectionType;
    private final DeviceInfo device;
    private final DeviceFingerprint deviceFingerprint;
    private final FirstInstallFlag isFirstInstall;
    private final ServiceProvider serviceProvider;

    /**
     * Kotlin's checkNotNullParameter throws on null, so a missing required wrapper fails here at
     * construction rather than later in getProperties, which calls getValue on those four fields
     * without checks.
     */
    public AppLaunchedEvent(AppVersion appVersion, AttributionMetadata attributionMetadata, ConnectionType connectionType, DeviceInfo device, DeviceFingerprint deviceFingerprint, FirstInstallFlag isFirstInstall, ServiceProvider serviceProvider) {
        Intrinsics.checkNotNullParameter(appVersion, "_appVersion");
        Intrinsics.checkNotNullParameter(connectionType, "_connectionType");
        Intrinsics.checkNotNullParameter(device, "_device");
        Intrinsics.checkNotNullParameter(serviceProvider, "_serviceProvider");
        this.appVersion = appVersion;
        this.attributionMetadata = attributionMetadata;
        this.connectionType = connectionType;
        this.device = device;
        this.deviceFingerprint = deviceFingerprint;
        this.isFirstInstall = isFirstInstall;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public Map<String, Object> getProperties() {
        // A new map is built on each call, so a caller adding or removing keys does not affect
        // later calls.
        Map<String, Object> payload = (Map) new HashMap();
        payload.put("eventName", "AppLaunched");
        payload.put("appVersion", this.appVersion.getValue());
        // Each optional field is copied to a local before the null check. When it is null, its key
        // is left out entirely rather than mapped to null, so consumers must test whether the key
        // is present.
        AttributionMetadata attribution = this.attributionMetadata;
        if (attribution != null) {
            payload.put("attributionMetadata", attribution.getValue());
        }
        payload.put("connectionType", this.connectionType.getValue());
        payload.put("device", this.device.getValue());
        DeviceFingerprint fingerprint = this.deviceFingerprint;
        if (fingerprint != null) {
            payload.put("deviceFingerprint", fingerprint.getValue());
        }
        FirstInstallFlag firstInstall = this.isFirstInstall;
        if (firstInstall != null) {
            payload.put("isFirstInstall", firstInstall.getValue());
        }
        payload.put("serviceProvider", this.serviceProvider.getValue());
        return payload;
    }

    /**
     * Compares all seven fields with null-safe Kotlin equality, so two events whose optional
     * fields are both null are equal on those fields.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppLaunchedEvent)) {
            return false;
        }
        AppLaunchedEvent appLaunchedEvent = (AppLaunchedEvent) other;
        if (!Intrinsics.areEqual(this.appVersion, appLaunchedEvent.appVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attributionMetadata, appLaunchedEvent.attributionMetadata)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.connectionType, appLaunchedEvent.connectionType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.device, appLaunchedEvent.device)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceFingerprint, appLaunchedEvent.deviceFingerprint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isFirstInstall, appLaunchedEvent.isFirstInstall)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serviceProvider, appLaunchedEvent.serviceProvider)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the fields in declaration order with the usual multiplier of 31, and each null
        // optional contributes 0. This keeps the result consistent with equals, which compares the
        // same seven fields.
        int result = this.appVersion.hashCode();
        AttributionMetadata attribution = this.attributionMetadata;
        int hashCode = attribution == null ? 0 : attribution.hashCode();
        int result2 = (((((result * 31) + hashCode) * 31) + this.connectionType.hashCode()) * 31) + this.device.hashCode();
        DeviceFingerprint fingerprint = this.deviceFingerprint;
        int hashCode2 = fingerprint == null ? 0 : fingerprint.hashCode();
        FirstInstallFlag firstInstall = this.isFirstInstall;
        return (((((result2 * 31) + hashCode2) * 31) + (firstInstall != null ? firstInstall.hashCode() : 0)) * 31) + this.serviceProvider.hashCode();
    }

    public String toString() {
        // The labels use the constructor's underscored parameter names rather than the payload
        // keys that getProperties writes.
        return "AppLaunched(_appVersion=" + this.appVersion + ", _attributionMetadata=" + this.attributionMetadata + ", _connectionType=" + this.connectionType + ", _device=" + this.device + ", _deviceFingerprint=" + this.deviceFingerprint + ", _isFirstInstall=" + this.isFirstInstall + ", _serviceProvider=" + this.serviceProvider + ')';
    }
}
