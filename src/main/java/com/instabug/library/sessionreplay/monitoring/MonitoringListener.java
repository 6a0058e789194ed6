/*
 * Callback contract for monitoring events: sized session data, configuration flags, integer codes
 * and failures.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.sessionreplay.model.SRData;

public interface MonitoringListener {
    void onSessionData(SRData sessionData, int length);

    void onFeatures(ConfigurationFlags flags);

    void onCodeReceived(int code);

    void onFailure(Throwable throwable);
}
