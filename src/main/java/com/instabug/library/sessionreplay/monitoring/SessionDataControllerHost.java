package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.sessionV3.providers.FeatureSessionDataController;
import com.instabug.library.sessionV3.providers.FeatureSessionDataControllerHost;

import kotlin.jvm.internal.Intrinsics;

/**
 * This class is responsible for holding the session data controller that will be used to map session data
 */
public final class SessionDataControllerHost implements FeatureSessionDataControllerHost {
    /**
     * Holds one controller fixed at construction; it must be non-null and is returned unchanged on
     * every call.
     */
    private final FeatureSessionDataController sessionDataController;

    public SessionDataControllerHost(FeatureSessionDataController sessionDataController) {
        Intrinsics.checkNotNullParameter(sessionDataController, "sessionDataController");
        this.sessionDataController = sessionDataController;
    }

    @Override
    public FeatureSessionDataController getSessionDataController() {
        return this.sessionDataController;
    }
}
