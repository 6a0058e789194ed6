// Stand-in for Google IMA's ContentProgressProvider (IMA is not served).
package com.google.ads.interactivemedia.v3.api.player;

public interface ContentProgressProvider {
    VideoProgressUpdate getContentProgress();
}
