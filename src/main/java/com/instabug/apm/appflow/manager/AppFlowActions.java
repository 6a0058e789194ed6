/*
 * Declares the operations callers trigger on flows: start, end, attribute setting, app launch
 * handling and tracking refresh.
 */
package com.instabug.apm.appflow.manager;

import com.instabug.apm.model.FlowInput;

public interface AppFlowActions {
    void startTrackingIfEnabled();

    void endFlow(FlowInput name);

    void refreshTracking();

    void setFlowAttribute(FlowInput attribute);

    void onAppLaunch();

    void startFlow(FlowInput name);
}
