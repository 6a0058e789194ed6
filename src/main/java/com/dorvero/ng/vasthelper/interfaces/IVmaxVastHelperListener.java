package com.dorvero.ng.vasthelper.interfaces;

import com.dorvero.ng.error.VmaxError;

/** Result of resolving a VAST ad through all its wrappers. */
public interface IVmaxVastHelperListener {
    void onComplete();

    void onFailure(VmaxError vmaxError);
}
