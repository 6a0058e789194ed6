/*
 * Checks VAST parsing in two ways: VastParser directly on a fixed inline ad, and
 * VmaxVastParserController, which parses off the test thread and reports through its listener. The
 * two controller tests change the shared VAST text with String.replace, so each one varies a
 * single feature of an otherwise identical ad.
 */
package com.dorvero.ng.vasthelper.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.dream11.chat.ChatHost;
import com.dorvero.ng.error.VmaxError;
import com.dorvero.ng.vasthelper.VmaxVastParserController;
import com.dorvero.ng.vasthelper.interfaces.IVmaxVastHelperListener;
import com.dorvero.ng.vasthelper.model.Linear;
import com.dorvero.ng.vasthelper.model.VastAdMeta;
import com.dorvero.ng.vasthelper.model.VastAd;
import com.dorvero.ng.vasthelper.model.VastDocument;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VastParserTest {

    /**
     * One inline ad with a 15-second linear creative, a 5-second skip offset, an upper-case MP4
     * media file, a GIF media file, one click-through URL and one click-tracking URL.
     */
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
        // Of the two media files only the MP4 remains, so the GIF is dropped and the upper-case
        // type still matches.
        assertEquals(1, linear.mediaFiles.size());
        assertEquals("http://localhost/a.mp4", linear.mediaFiles.get(0).url);
        assertEquals("http://localhost/click", linear.videoClick.clickUrl);
        assertEquals("http://localhost/ct", linear.videoClick.clickTrackingUrls.get(0).getTrackingUrl());
    }

    @Test
    public void anExtensionsContainerInLowerCaseStillEndsAndItsDeepLinkIsRead() {
        // The block is inserted just after the creatives inside InLine, with a lower-case
        // extensions container around a vmax extension.
        VastAdMeta ad = parsed(VAST.replace("</Creatives>", "</Creatives><extensions><Extension type=\"vmax\">"
                + "<deeplinkurl><![CDATA[app://offer]]></deeplinkurl></Extension></extensions>"));
        assertEquals("app://offer", ad.getVastDeepLinkUrl());
    }

    @Test
    public void aPercentSkipOffsetWithLeadingSpaceIsThatShareOfTheDuration() {
        // The offset becomes a percentage with a leading space.
        VastAdMeta ad = parsed(VAST.replace("skipoffset=\"00:00:05\"", "skipoffset=\" 20%\""));
        // 20% of the 15-second duration is 3 seconds.
        assertEquals(3, ad.getSkipOffset());
    }

    /** The VAST helper's parse step, as the video ad helpers run it: the parser controller parses on its thread and reports back. */
    private static VastAdMeta parsed(String vast) {
        VmaxVastParserController controller = new VmaxVastParserController();
        // A one-element array lets the listener store the outcome; it stays null until either
        // callback runs.
        String[] result = new String[1];
        controller.setIVmaxAdParserListener(new IVmaxVastHelperListener() {
            public void onComplete() { result[0] = "complete"; }
            public void onFailure(VmaxError vmaxError) { result[0] = "failure"; }
        });
        controller.parseXML(vast);
        // Polls until one of the callbacks has fired, then requires that it was onComplete.
        assertTrue(ChatHost.idleUntil(() -> result[0] != null));
        assertEquals("complete", result[0]);
        // Each test's VAST has one ad, so the first model is that ad.
        return controller.getAdModelList().get(0);
    }
}
