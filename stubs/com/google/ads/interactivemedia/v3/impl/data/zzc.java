// Stand-in for Google IMA's internal ad data class (IMA is not served): an ad that carries its
// click-through URL; only the members this app calls.
package com.google.ads.interactivemedia.v3.impl.data;

import com.google.ads.interactivemedia.v3.api.Ad;

public interface zzc extends Ad {
    String getClickThruUrl();
}
