package com.dorvero.ng.vasthelper.parser;

import static org.junit.Assert.assertEquals;

import com.dorvero.ng.vasthelper.model.Linear;
import com.dorvero.ng.vasthelper.model.VastAd;
import com.dorvero.ng.vasthelper.model.VastDocument;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VastParserTest {

    private static final String VAST = "<VAST version=\"3.0\"><Ad id=\"a1\"><InLine><AdSystem>test</AdSystem>"
            + "<AdTitle>Spot</AdTitle><Impression><![CDATA[http://localhost/imp]]></Impression><Creatives><Creative>"
            + "<Linear skipoffset=\"00:00:05\"><Duration>00:00:15</Duration><MediaFiles>"
            + "<MediaFile delivery=\"progressive\" type=\"VIDEO/MP4\" width=\"640\" height=\"360\"><![CDATA[http://localhost/a.mp4]]></MediaFile>"
            + "<MediaFile delivery=\"progressive\" type=\"image/gif\"><![CDATA[http://localhost/a.gif]]></MediaFile>"
            + "</MediaFiles><VideoClicks><ClickThrough><![CDATA[http://localhost/click]]></ClickThrough>"
            + "<ClickTracking><![CDATA[http://localhost/ct]]></ClickTracking></VideoClicks>"
            + "</Linear></Creative></Creatives></InLine></Ad></VAST>";

    @Test
    public void inlineLinearAdKeepsOnlySupportedMediaAndReadsClicks() throws Exception {
        VastDocument doc = new VastParser().parse(VAST);
        assertEquals("3.0", doc.version);
        VastAd ad = doc.vastAds.get(0);
        assertEquals("Spot", ad.inline.adTitle);
        Linear linear = ad.inline.creatives.get(0).linear;
        assertEquals("00:00:15", linear.duration);
        assertEquals(1, linear.mediaFiles.size());
        assertEquals("http://localhost/a.mp4", linear.mediaFiles.get(0).url);
        assertEquals("http://localhost/click", linear.videoClick.clickUrl);
        assertEquals("http://localhost/ct", linear.videoClick.clickTrackingUrls.get(0).getTrackingUrl());
    }
}
