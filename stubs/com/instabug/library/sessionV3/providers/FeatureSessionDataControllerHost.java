// Stand-in for Instabug's FeatureSessionDataControllerHost (SDK code, not served): a feature that owns a
// session data controller.
package com.instabug.library.sessionV3.providers;

public interface FeatureSessionDataControllerHost {
    FeatureSessionDataController getSessionDataController();
}
