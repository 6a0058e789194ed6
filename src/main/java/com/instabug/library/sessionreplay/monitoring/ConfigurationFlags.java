/*
 * Reads the session replay settings once, together with a forced flag supplied by the caller, and
 * turns each disabled setting into a string code. getFeatureCodes checks the ten flags in a fixed
 * order and collects the code of each one that is false. An existing instance never sees later
 * configuration changes.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.sessionreplay.configurations.SRConfigurationProvider;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.SetsKt;

/**
 * This class represents the configuration flags mapped codes for information coming from configuration
 */
public final class ConfigurationFlags {
    /**
     * Unlike the other fields, this one comes from the caller rather than the configuration. When
     * it is false it yields code 501.
     */
    private final boolean forced;
    private final boolean wireframesEnabled;
    private final boolean maskingEnabled;
    private final boolean networkCaptureEnabled;
    private final boolean screenCaptureEnabled;
    private final boolean gesturesEnabled;
    private final boolean keyboardCaptureEnabled;
    private final boolean crashCaptureEnabled;
    private final boolean logCaptureEnabled;
    private final boolean storageEnabled;

    /**
     * Each configuration getter is called exactly once here. The fields are final, so picking up
     * changed settings needs a new instance.
     */
    public ConfigurationFlags(SRConfigurationProvider configurations, boolean forced) {
        Intrinsics.checkNotNullParameter(configurations, "configurations");
        this.forced = forced;
        this.wireframesEnabled = configurations.isWireframesEnabled();
        this.maskingEnabled = configurations.isMaskingEnabled();
        this.networkCaptureEnabled = configurations.isNetworkCaptureEnabled();
        this.screenCaptureEnabled = configurations.isScreenCaptureEnabled();
        this.gesturesEnabled = configurations.isGesturesEnabled();
        this.keyboardCaptureEnabled = configurations.isKeyboardCaptureEnabled();
        this.crashCaptureEnabled = configurations.isCrashCaptureEnabled();
        this.logCaptureEnabled = configurations.isLogCaptureEnabled();
        this.storageEnabled = configurations.isStorageEnabled();
    }

    // Each flag that is off contributes its code to the set
    public final Set getFeatureCodes() {
        // Example: forced true, masking and log capture off, everything else on, gives the set
        // {"512", "542"}. With every flag true the set is empty.
        Set configFlags = SetsKt.createSetBuilder();
        // The ternary maps true to null and false to Boolean.FALSE, so the null check below only
        // tests for false. The same two-step pattern repeats for every flag with its own code.
        Boolean flag = this.forced ? null : this.forced;
        String code;
        if (flag != null) {
            code = "501";
        } else {
            code = null;
        }

        if (code != null) {
            configFlags.add(code);
        }

        flag = this.wireframesEnabled ? null : this.wireframesEnabled;
        if (flag != null) {
            code = "511";
        } else {
            code = null;
        }

        if (code != null) {
            configFlags.add(code);
        }

        flag = this.maskingEnabled ? null : this.maskingEnabled;
        if (flag != null) {
            code = "512";
        } else {
            code = null;
        }

        if (code != null) {
            configFlags.add(code);
        }

        flag = this.networkCaptureEnabled ? null : this.networkCaptureEnabled;
        if (flag != null) {
            code = "521";
        } else {
            code = null;
        }

        if (code != null) {
            configFlags.add(code);
        }

        flag = this.screenCaptureEnabled ? null : this.screenCaptureEnabled;
        if (flag != null) {
            code = "522";
        } else {
            code = null;
        }

        if (code != null) {
            configFlags.add(code);
        }

        flag = this.gesturesEnabled ? null : this.gesturesEnabled;
        if (flag != null) {
            code = "531";
        } else {
            code = null;
        }

        if (code != null) {
            configFlags.add(code);
        }

        flag = this.keyboardCaptureEnabled ? null : this.keyboardCaptureEnabled;
        if (flag != null) {
            code = "532";
        } else {
            code = null;
        }

        if (code != null) {
            configFlags.add(code);
        }

        flag = this.crashCaptureEnabled ? null : this.crashCaptureEnabled;
        if (flag != null) {
            code = "541";
        } else {
            code = null;
        }

        if (code != null) {
            configFlags.add(code);
        }

        flag = this.logCaptureEnabled ? null : this.logCaptureEnabled;
        if (flag != null) {
            code = "542";
        } else {
            code = null;
        }

        if (code != null) {
            configFlags.add(code);
        }

        flag = this.storageEnabled ? null : this.storageEnabled;
        if (flag != null) {
            code = "543";
        } else {
            code = null;
        }

        if (code != null) {
            configFlags.add(code);
        }

        // Building turns the builder's contents into a read-only set. No code appears twice
        // because each flag has a distinct code.
        return SetsKt.build(configFlags);
    }
}
