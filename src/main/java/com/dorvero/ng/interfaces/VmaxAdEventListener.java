/*
 * Callbacks an ad space gives the app as its ad becomes ready, renders, fails, closes or is
 * clicked; refresh, pause and resume have empty defaults, so implementers may leave them out.
 */
package com.dorvero.ng.interfaces;

import com.dorvero.ng.core.VmaxAdSpace;
import com.dorvero.ng.error.VmaxError;

/** Events of an ad space, for the app. */
public interface VmaxAdEventListener {
    void onAdReady(VmaxAdSpace adSpace);

    void onAdRender(VmaxAdSpace adSpace);

    void onAdError(VmaxAdSpace adSpace, VmaxError vmaxError);

    void onAdClose(VmaxAdSpace adSpace);

    void onAdClick(VmaxAdSpace adSpace);

    default void onAdRefresh(VmaxAdSpace adSpace) {
    }

    default void onAdPaused(VmaxAdSpace adSpace) {
    }

    default void onAdResumed(VmaxAdSpace adSpace) {
    }
}
