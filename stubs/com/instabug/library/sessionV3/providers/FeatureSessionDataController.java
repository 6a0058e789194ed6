// Stand-in for Instabug's FeatureSessionDataController (SDK code, not served): a feature's per-session
// data that goes with the v3 sessions when they are sent.
package com.instabug.library.sessionV3.providers;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public interface FeatureSessionDataController {
    /** Session id -> the feature's data for it (IBGSessionData). */
    Map collectSessionsData(List sessionsIds) throws InterruptedException, ExecutionException;

    void dropSessionData(List sessionsIds);
}
