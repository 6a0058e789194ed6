package com.sendbird.android.internal;

import android.net.NetworkCapabilities;

public final class NetworkReceiverKt {
    /**
     * True if the network has internet capability and has been validated.
     *
     * @receiver the [[NetworkCapabilities]] needs to be checked.
     */
    public static final boolean isOnline(NetworkCapabilities networkCapabilities) {
        // Both capabilities are required; a network that has internet but is not yet validated
        // counts as offline.
        return networkCapabilities.hasCapability(12) && networkCapabilities.hasCapability(16);
    }
}
