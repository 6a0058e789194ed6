package com.ixtelin.androidsdk.core.utils;

import org.json.JSONObject;

/**
 * A two-way channel between the SDK and a host framework (e.g. Flutter), registered with
 * SDKController.registerForBidiEvents under a name: requests are JSON objects and each reply goes
 * to the given receiver.
 */
public abstract class BidiEvents {

    /** Sends the request to the other side; its reply goes to the receiver. */
    public abstract void sendAndGet(JSONObject data, Receiver receiver);

    /**
     * Takes a request coming from the other side and answers it through the receiver; a channel
     * that serves no requests answers null.
     */
    public void receiveAndRespond(JSONObject data, Receiver receiver) {
        if (receiver != null) {
            receiver.onReceive(null);
        }
    }
}
