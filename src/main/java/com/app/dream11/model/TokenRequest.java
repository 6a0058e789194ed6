/*
 * CommonRequest built from device info and an event data provider, plus a refresh token that stays
 * null until set.
 */
package com.app.dream11.model;

import common.DeviceInfo;

public class TokenRequest extends CommonRequest {
    String refreshToken;

    public TokenRequest(DeviceInfo myRunnable, IEventDataProvider iEventDataProvider) {
        super(myRunnable, iEventDataProvider);
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
