// Stand-in for Google IMA's BaseDisplayContainer (IMA is not served); only the members this app
// calls.
package com.google.ads.interactivemedia.v3.api;

import android.view.ViewGroup;

public interface BaseDisplayContainer {
    ViewGroup getAdContainer();

    void registerFriendlyObstruction(FriendlyObstruction obstruction);

    void unregisterAllFriendlyObstructions();

    void destroy();
}
