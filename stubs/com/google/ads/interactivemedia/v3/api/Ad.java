// Stand-in for Google IMA's Ad (IMA is not served): the ad an event is about; only the members this
// app calls.
package com.google.ads.interactivemedia.v3.api;

import java.util.List;

public interface Ad {
    String getAdId();

    String getCreativeId();

    String getAdSystem();

    String getTitle();

    String getDescription();

    String getContentType();

    String getSurveyUrl();

    String getTraffickingParameters();

    double getDuration();

    double getSkipTimeOffset();

    boolean isSkippable();

    boolean isLinear();

    boolean isUiDisabled();

    int getWidth();

    int getHeight();

    AdPodInfo getAdPodInfo();

    String[] getAdWrapperIds();

    String[] getAdWrapperSystems();

    String[] getAdWrapperCreativeIds();

    List<CompanionAd> getCompanionAds();

    UniversalAdId[] getUniversalAdIds();

    String getAdvertiserName();

    int getVastMediaBitrate();

    int getVastMediaWidth();

    int getVastMediaHeight();
}
