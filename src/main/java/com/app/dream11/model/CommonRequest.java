package com.app.dream11.model;

import common.DeviceInfo;

/**
 * Base of the app's REST request bodies: built from the device and the event data. Those two are
 * not part of the body; subclasses add the fields that are sent.
 */
public class CommonRequest {
    protected final transient DeviceInfo device;
    protected final transient IEventDataProvider eventData;

    public CommonRequest(DeviceInfo device, IEventDataProvider eventData) {
        this.device = device;
        this.eventData = eventData;
    }
}
