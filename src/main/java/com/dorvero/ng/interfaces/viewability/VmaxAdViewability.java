package com.dorvero.ng.interfaces.viewability;

import com.dorvero.viewability.VmaxVastViewabilityMeta;

/** Viewability session of one ad: started with the ad's verification data, fed its events. */
public interface VmaxAdViewability {
    void startSession(VmaxVastViewabilityMeta meta);

    void recordAdEvent(String event);

    void endSession();
}
