// Stand-in for Google IMA's AdsRenderingSettings (IMA is not served); only the members this app
// calls.
package com.google.ads.interactivemedia.v3.api;

public interface AdsRenderingSettings {
    void setEnablePreloading(boolean enable);

    void setLoadVideoTimeout(int loadVideoTimeout);

    void setBitrateKbps(int bitrate);
}
