package com.dorvero.ng.interfaces;

import com.dorvero.ng.core.VmaxAdBreakConfiguration;

/** An ad that can run as an ad break: takes the break's configuration and an event listener. */
public interface VmaxAdBreak {

    /** Start and end of the ad break. */
    interface VmaxAdBreakEventListener {
        void onAdBreakStart();

        void onAdBreakEnd();
    }

    void setVmaxAdBreakEventListener(VmaxAdBreakEventListener eventListener);

    void setVmaxBreakConfiguration(VmaxAdBreakConfiguration configuration);
}
