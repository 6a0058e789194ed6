package com.dorvero.ng.interfaces;

import com.dorvero.ng.error.VmaxError;
import com.dorvero.ng.internal.VmaxAdsInsertionHandler;

/** Whether the ad insertion module took the request; on success it hands back its handler. */
public interface VmaxAdsInsertionProcessListener {
    void onSuccess(VmaxAdsInsertionHandler handler);

    void onError(VmaxError vmaxError);
}
