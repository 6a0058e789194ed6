// Stand-in for Google IMA's ImaSdkSettings (IMA is not served); only the members this app calls.
package com.google.ads.interactivemedia.v3.api;

public interface ImaSdkSettings {
    void setPlayerType(String playerType);

    String getPlayerType();

    void setDebugMode(boolean debugMode);

    void setLanguage(String language);
}
