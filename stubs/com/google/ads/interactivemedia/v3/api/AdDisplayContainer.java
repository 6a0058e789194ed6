// Stand-in for Google IMA's AdDisplayContainer (IMA is not served); only the members this app
// calls.
package com.google.ads.interactivemedia.v3.api;

import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

public interface AdDisplayContainer extends BaseDisplayContainer {
    VideoAdPlayer getPlayer();
}
