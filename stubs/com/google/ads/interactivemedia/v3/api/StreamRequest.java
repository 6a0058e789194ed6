// Stand-in for Google IMA's StreamRequest (IMA DAI is not served); only the members this app calls.
package com.google.ads.interactivemedia.v3.api;

import java.util.Map;

public interface StreamRequest {
    enum StreamFormat { DASH, HLS }

    String getAssetKey();

    void setAdTagParameters(Map<String, String> params);

    void setFormat(StreamFormat format);
}
