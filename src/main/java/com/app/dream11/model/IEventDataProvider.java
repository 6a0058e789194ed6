package com.app.dream11.model;

import java.util.Map;

/**
 * Values attached to every analytics event (app version, platform ...).
 */
public interface IEventDataProvider {
    Map<String, String> getCommonProperties();

    /** The install attribution sent with the events (AppsFlyer's last conversion data). */
    default AppsFlyerData getAppsFlyerData() {
        return AppsFlyerData.getCurrent();
    }
}
