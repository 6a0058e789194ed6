/*
 * Callback contract used while a session is refreshed. The refresher asks the implementer for a
 * new token through a requester and reads which services to request. It then hands over the new
 * session key info and finally reports the refresh result.
 */
package com.sendbird.android.internal.handler;

import com.sendbird.android.handler.SessionTokenRequester;
import com.sendbird.android.internal.constant.Service;
import com.sendbird.android.internal.network.session.SessionKeyInfo;
import com.sendbird.android.internal.network.session.SessionRefreshResult;

import java.util.List;

public interface SessionRefresherHandler {
    void fetchNewToken(SessionTokenRequester sessionTokenRequester);

    List<Service> getServiceList();

    boolean onNewSession(SessionKeyInfo sessionKeyInfo);

    void onRefreshSessionTaskFinished(SessionRefreshResult sessionRefreshResult);
}
