package com.dorvero.ng.interfaces;

import com.dorvero.ng.error.VmaxError;

import java.util.HashMap;

/** Result of one HTTP call made by the ad SDK's client. */
public interface VmaxHttpClientStatusListener {
    void onSuccess(String response, HashMap<String, String> headers);

    void onFailure(VmaxError error);
}
