package com.app.dream11.model;

import com.apollographql.apollo.api.Input;
import com.app.dream11.core.service.graphql.api.type.AppInfoRequest;

import common.DeviceInfo;

/**
 * A request sent with the app's information: the app's package and its AppsFlyer install id and channel.
 */
public class BaseDeviceRequest extends CommonRequest {

    public BaseDeviceRequest(DeviceInfo device, IEventDataProvider eventData) {
        super(device, eventData);
    }

    public AppInfoRequest getAppInfoBuilder() {
        AppsFlyerData appsFlyerData = AppsFlyerDataKt.getAppsFlyerData(eventData);
        return new AppInfoRequest(Input.absent(),
                Input.fromNullable(device.getContext().getPackageName()),
                Input.fromNullable(appsFlyerData.getAppsFlyerId()),
                Input.fromNullable(appsFlyerData.getAppsFlyerChannelName()));
    }
}
