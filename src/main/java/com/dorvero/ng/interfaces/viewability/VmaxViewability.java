package com.dorvero.ng.interfaces.viewability;

import android.content.Context;

import com.dorvero.ng.enums.AdViewabilityType;

/** A viewability measurement module (registered with the registry when bundled). */
public interface VmaxViewability {
    void initialize(Context context);

    VmaxAdViewability getAdViewability(Context context, AdViewabilityType type);
}
