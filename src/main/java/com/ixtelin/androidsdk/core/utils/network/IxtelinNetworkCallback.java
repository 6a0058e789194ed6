package com.ixtelin.androidsdk.core.utils.network;

/**
 * Told when a request of the engagement SDK finished (any status, or code -1 when it failed).
 */
public interface IxtelinNetworkCallback {
    void onComplete(NetworkResponse response);
}
