package com.app.dream11.model;

import common.DeviceInfo;

/**
 * The app data every service is built from: the device and the event data.
 */
public interface IAppDataProvider {
    DeviceInfo getDevice();

    IEventDataProvider getEventData();

    boolean isAppDataReady();
}
