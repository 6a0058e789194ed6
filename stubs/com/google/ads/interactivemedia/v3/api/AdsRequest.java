// Stand-in for Google IMA's AdsRequest (IMA is not served); only the members this app calls.
package com.google.ads.interactivemedia.v3.api;

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;

public interface AdsRequest {
    void setAdTagUrl(String adTagUrl);

    String getAdTagUrl();

    void setAdsResponse(String adsResponse);

    void setContentProgressProvider(ContentProgressProvider provider);
}
