/*
 * Turns a VAST XML string into a VastDocument tree of ads, inline or wrapper bodies, creatives,
 * linear media, companions and extensions. parse builds a pull parser over the string. parseXML
 * creates the shared mVastDto, and parseVastTag walks its Ad children, from which parseAdTag
 * descends into the element readers below. Leaf text is read through safeNextText or readText, and
 * both leave the cursor on the leaf's end tag, so the enclosing loop keeps going. Media files
 * whose type is not in the static supported list are dropped. Each call to parse replaces the
 * document that getVastDto returns.
 */
package com.dorvero.ng.vasthelper.parser;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvero.ng.vasthelper.model.AdParams;
import com.dorvero.ng.vasthelper.model.ClickTracking;
import com.dorvero.ng.vasthelper.model.Companion;
import com.dorvero.ng.vasthelper.model.Creative;
import com.dorvero.ng.vasthelper.model.Extension;
import com.dorvero.ng.vasthelper.model.InlineElement;
import com.dorvero.ng.vasthelper.model.Linear;
import com.dorvero.ng.vasthelper.model.MediaFiles;
import com.dorvero.ng.vasthelper.model.OmTrackerParams;
import com.dorvero.ng.vasthelper.model.TrackingEvent;
import com.dorvero.ng.vasthelper.model.VastAd;
import com.dorvero.ng.vasthelper.model.VastDocument;
import com.dorvero.ng.vasthelper.model.VideoClicks;
import com.dorvero.ng.vasthelper.model.WrappedElement;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Streaming VAST parser built on XmlPullParser. Each parse method is entered positioned on its
 * element's start tag and returns with the cursor on that element's matching end tag, so the
 * calling loop resumes right after it. Tag names are mostly matched case-insensitively, except most
 * extension and verification tags, which must match exactly.
 */
public class VastParser {

  /**
   * Returns the document built by the most recent parse call on this instance, or null if parse
   * has not run yet.
   */
  @Nullable
  public VastDocument getVastDto() {
    return mVastDto;
  }

  /**
   * Shared between parseXML, which creates it fresh on every parse, and parseVastTag, which fills
   * its ad list. The readers below return their own model objects and do not touch this field.
   */
  @Nullable
  private VastDocument mVastDto;

  // Created a static array which adds all supported video types
  private static final ArrayList<String> supportedMediaList = new ArrayList<>();
  /**
   * Passed as the namespace argument of every attribute lookup in this class except the two in
   * parseXML and parseVastTag, which pass null directly.
   */
  private static final String NAMESPACE = null;

  /**
   * Appends to the class-wide list that parseMediaFile checks. Because the list is static, an
   * addition affects every VastParser instance. A duplicate entry changes nothing, since the check
   * stops at the first match.
   */
  static void addToSupportedMediaList(@NonNull String str) {
    supportedMediaList.add(str);
  }

  static {
    // Supported MediaList
    addToSupportedMediaList("video/mp4");
    // Matching against these entries ignores case, so a MediaFile type of application/x-mpegurl or
    // VIDEO/MP4 is accepted.
    addToSupportedMediaList("application/x-mpegURL");
    addToSupportedMediaList("video/3gpp");
    addToSupportedMediaList("video/x-flv");
    addToSupportedMediaList("video/webm");
    addToSupportedMediaList("video/x-matroska");
    addToSupportedMediaList("video/MP2T");
    addToSupportedMediaList("audio/mp3");
    addToSupportedMediaList("audio/mpeg");
    addToSupportedMediaList("mp3-audio/mpeg");
    addToSupportedMediaList("audio/ogg");
  }

  /**
   * Collects one Creative per Creative start tag until the closing Creatives tag. The do-while
   * tests the current event before advancing, so it is entered on the Creatives start tag itself.
   * Each parseCreativeElement call returns on a Creative end tag, which does not match Creatives
   * and so does not end the loop.
   */
  private void addCreativeList(@NonNull XmlPullParser paramParser, @NonNull List<Creative> list) throws XmlPullParserException, IOException {
    do {
      if ("Creatives".equalsIgnoreCase(paramParser.getName()) && paramParser.getEventType() == XmlPullParser.END_TAG) {
        break;
      }
      if ("Creative".equalsIgnoreCase(paramParser.getName()) && paramParser.getEventType() == XmlPullParser.START_TAG) {
        list.add(parseCreativeElement(paramParser));
      }
    }
    while (paramParser.next() != -1);
  }

  /**
   * An XmlPullParserException here is swallowed rather than thrown. If it comes from creating the
   * factory or the parser, null is returned, and parseXML then yields a document with no version
   * and no ad list.
   */
  @Nullable
  private XmlPullParser initXMLPullParser(@NonNull String str) {
    XmlPullParser pullParser = null;
    try {
      XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory.newInstance();
      xmlPullParserFactory.setNamespaceAware(true);
      pullParser = xmlPullParserFactory.newPullParser();
      pullParser.setInput(new StringReader(str));
    } catch (XmlPullParserException ignored) {

    }
    return pullParser;
  }

  /**
   * Fills a VastAd from inside an Ad element. The sequence attribute is read first because
   * attributes are only available while the cursor is on the start tag. A child id element
   * overwrites the id that parseVastTag took from the attribute. The name inline is matched
   * ignoring case, so InLine is accepted.
   */
  private void parseAdTag(@NonNull XmlPullParser paramParser, @NonNull VastAd paramVastAd) throws IOException, XmlPullParserException {
    paramVastAd.sequence = paramParser.getAttributeValue(NAMESPACE, "sequence");
    do {
      if (paramParser.next() == XmlPullParser.END_TAG && "Ad".equalsIgnoreCase(paramParser.getName())) {
        break;
      }
      String name = paramParser.getName();
      if (paramParser.getEventType() != XmlPullParser.START_TAG) {
        continue;
      }
      if ("Error".equalsIgnoreCase(name) && paramParser.getEventType() == XmlPullParser.START_TAG) {
        paramVastAd.errorUrl = safeNextText(paramParser);
        continue;
      }
      if (paramParser.getEventType() == XmlPullParser.START_TAG && "id".equalsIgnoreCase(name)) {
        paramVastAd.id = safeNextText(paramParser);
        continue;
      }
      if ("inline".equalsIgnoreCase(name)) {
        paramVastAd.inline = parseInlineTag(paramParser);
        continue;
      }
      if ("Wrapper".equalsIgnoreCase(name)) {
        paramVastAd.wrapper = parseWrapperTag(paramParser);
      }
    }
    while (true);
  }

  /**
   * Adds a Companion for each Companion start tag and routes resource, parameter, click and
   * tracking children to the most recently added one. Children seen before the first Companion are
   * ignored because companion is still null. After a safeNextText call the cursor sits on an end
   * tag, so the later START_TAG checks in the same pass fail and at most one leaf is consumed per
   * pass.
   */
  private void parseCompanionAds(@NonNull XmlPullParser paramParser, @NonNull List<Companion> list) throws IOException, XmlPullParserException {
    Companion companion = null;
    do {
      if (paramParser.next() == XmlPullParser.END_TAG && "CompanionAds".equalsIgnoreCase(paramParser.getName())) {
        break;
      }
      if (paramParser.getEventType() != XmlPullParser.START_TAG) {
        continue;
      }
      if (paramParser.getEventType() == XmlPullParser.START_TAG && "Companion".equalsIgnoreCase(paramParser.getName())) {
        // Both lists are created before any child is read. A Companion with no tracking or
        // click-tracking children therefore still has empty, non-null lists.
        companion = new Companion();
        companion.companionClickTracking = new ArrayList<>();
        list.add(companion);
        companion.trackingEvents = new ArrayList<>();
        if (paramParser.getEventType() == XmlPullParser.START_TAG && "Companion".equalsIgnoreCase(paramParser.getName())) {
          // Attributes are read here while the cursor is still on the Companion start tag.
          // adSlotId is looked up with that exact casing.
          companion.height = paramParser.getAttributeValue(NAMESPACE, "height");
          companion.width = paramParser.getAttributeValue(NAMESPACE, "width");
          companion.id = paramParser.getAttributeValue(NAMESPACE, "id");
          companion.adSlotID = paramParser.getAttributeValue(NAMESPACE, "adSlotId");
        }
      }
      if (companion != null) {
        if (paramParser.getEventType() == XmlPullParser.START_TAG && "HTMLResource".equalsIgnoreCase(paramParser.getName())) {
          companion.hTMLResource = safeNextText(paramParser);
        }

        if (paramParser.getEventType() == XmlPullParser.START_TAG && "StaticResource".equalsIgnoreCase(paramParser.getName())) {
          companion.staticResourceURL = safeNextText(paramParser);
        }

        if (paramParser.getEventType() == XmlPullParser.START_TAG && "IFrameResource".equalsIgnoreCase(paramParser.getName())) {
          companion.iframeResource = safeNextText(paramParser);
        }

        if (paramParser.getEventType() == XmlPullParser.START_TAG && paramParser.getName().equalsIgnoreCase("AdParameters")) {
          companion.adParameters = safeNextText(paramParser);
        }

        if (paramParser.getEventType() == XmlPullParser.START_TAG && paramParser.getName().equalsIgnoreCase("CompanionClickThrough")) {
          companion.companionClickThrough = safeNextText(paramParser);
        }
        // This check has no START_TAG guard. The pass only reaches it on a start tag or on the end
        // tag of a leaf just read, and none of those leaf names is TrackingEvents.
        if ("TrackingEvents".equalsIgnoreCase(paramParser.getName())) {
          parseTrackingEventsForCompanion(paramParser, companion);
        }
        if (paramParser.getEventType() == XmlPullParser.START_TAG && paramParser.getName().equalsIgnoreCase("CompanionClickTracking")) {
          companion.companionClickTracking.add(new ClickTracking(safeNextText(paramParser)));
        }
      }
    } while (true);
  }

  /**
   * Builds one Creative from a Creative start tag, reading the id and sequence attributes before
   * moving. Linear and CompanionAds children go to their readers, which return on their own end
   * tags, and any other child is stepped through event by event. companionAds starts as an empty
   * list, while linear stays unset unless a Linear child appears.
   */
  private Creative parseCreativeElement(@NonNull XmlPullParser paramParser) throws IOException, XmlPullParserException {
    // Create a new Creative instance and populate its attributes
    Creative creative = new Creative();
    creative.companionAds = new ArrayList<>();
    creative.id = paramParser.getAttributeValue(NAMESPACE, "id");
    creative.sequence = paramParser.getAttributeValue(NAMESPACE, "sequence");
    do {
      if (paramParser.next() != XmlPullParser.END_TAG || !"Creative".equalsIgnoreCase(paramParser.getName())) {
        String name = paramParser.getName();
        if (paramParser.getEventType() != XmlPullParser.START_TAG) {
          continue;
        }
        if ("Linear".equalsIgnoreCase(name)) {
          creative.linear = parseLinearElement(paramParser);
          continue;
        }
        if ("CompanionAds".equalsIgnoreCase(name)) {
          parseCompanionAds(paramParser, creative.companionAds);
        }
      } else {
        break;
      }
    } while (true);
    return creative;
  }

  /**
   * Builds an InlineElement from the InLine start tag. Leaf children are read in one if-else
   * chain, and each repeated Impression is appended. Creatives, AdVerifications and Extensions are
   * then checked by name; they only reach that point on a start tag, because other events continue
   * above. AdVerifications and each Extension both add entries to the same extensions list, in
   * document order.
   */
  private InlineElement parseInlineTag(@NonNull XmlPullParser paramParser) throws IOException, XmlPullParserException {
    InlineElement inlineElement = new InlineElement();
    inlineElement.creatives = new ArrayList<>();
    inlineElement.impressionUrl = new ArrayList<>();
    inlineElement.extensions = new ArrayList<>();
    do {
      if (paramParser.next() == XmlPullParser.END_TAG && "inline".equalsIgnoreCase(paramParser.getName())) {
        break;
      }
      String name = paramParser.getName();
      if (paramParser.getEventType() != XmlPullParser.START_TAG) {
        continue;
      }
      if (paramParser.getEventType() == XmlPullParser.START_TAG) {
        if ("AdSystem".equalsIgnoreCase(name)) {
          inlineElement.adSystem = safeNextText(paramParser);
        } else if ("AdTitle".equalsIgnoreCase(name)) {
          inlineElement.adTitle = safeNextText(paramParser);
        } else if ("Error".equalsIgnoreCase(name)) {
          inlineElement.errorUrl = safeNextText(paramParser);
        } else if ("Impression".equalsIgnoreCase(name)) {
          inlineElement.impressionUrl.add(safeNextText(paramParser));
        } else if ("Description".equalsIgnoreCase(name)) {
          inlineElement.description = safeNextText(paramParser);
        } else if ("Advertiser".equalsIgnoreCase(name)) {
          inlineElement.advertiser = safeNextText(paramParser);
        } else if ("Pricing".equalsIgnoreCase(name)) {
          // The attributes must be read before safeNextText, which moves the cursor off the start
          // tag. For Pricing with model CPM, currency USD and text " 2.50 ", the element gets CPM,
          // USD and the trimmed 2.50.
          String pricingModel = paramParser.getAttributeValue(NAMESPACE, "model");
          String currency = paramParser.getAttributeValue(NAMESPACE, "currency");

          inlineElement.pricingModel = pricingModel;
          inlineElement.pricingCurrency = currency;
          inlineElement.pricingValue = safeNextText(paramParser);
        }
      }

      if ("Creatives".equalsIgnoreCase(name)) {
        addCreativeList(paramParser, inlineElement.creatives);
      }
      // AdVerifications is matched with exact case, so adVerifications would be skipped. Each one
      // gets its own Extension, which readVerifications fills.
      if ("AdVerifications".equals(name)) {
        Extension extension = new Extension();
        inlineElement.extensions.add(extension);
        readVerifications(paramParser, extension);
      }
      if ("Extensions".equalsIgnoreCase(name)) {
        readExtensions(paramParser, inlineElement.extensions);
      }
    }
    while (true);
    return inlineElement;
  }

  /**
   * Reads skipoffset from the start tag using that exact lowercase attribute name. It then
   * dispatches Duration, MediaFiles, TrackingEvents and VideoClicks children until the Linear end
   * tag. Both lists are created first, so they are empty rather than null when those children are
   * missing.
   */
  private Linear parseLinearElement(@NonNull XmlPullParser paramParser) throws XmlPullParserException, IOException {
    Linear linear = new Linear();
    linear.trackingEvents = new ArrayList<>();
    linear.mediaFiles = new ArrayList<>();
    linear.skipOffset = paramParser.getAttributeValue(NAMESPACE, "skipoffset");

    while (paramParser.next() != XmlPullParser.END_TAG || !"Linear".equalsIgnoreCase(paramParser.getName())) {
      if (paramParser.getEventType() != XmlPullParser.START_TAG) {
        continue;
      }
      String name = paramParser.getName();
      if (paramParser.getEventType() == XmlPullParser.START_TAG && "Duration".equalsIgnoreCase(name)) {
        linear.duration = safeNextText(paramParser);
        continue;
      }
      if ("MediaFiles".equalsIgnoreCase(name)) {
        parseMediaFiles(paramParser, linear);
        continue;
      }
      if ("TrackingEvents".equalsIgnoreCase(name)) {
        parseTrackingEvents(paramParser, linear);
        continue;
      }
      if ("VideoClicks".equalsIgnoreCase(name)) {
        parseVideoClicks(paramParser, linear);
      }
    }

    return linear;
  }

  /**
   * Called on a MediaFile start tag. The first pass reads the attributes and then the URL text.
   * Reading the text leaves the cursor on the MediaFile end tag, so normally that same pass
   * breaks. The object is added to the list only if it passes the type filter below.
   */
  private void parseMediaFile(@NonNull XmlPullParser parser, @NonNull List<MediaFiles> mediaFiles) throws XmlPullParserException, IOException {
    MediaFiles mediaFile = new MediaFiles();
    while (true) {
      String name = parser.getName();
      if (parser.getEventType() == XmlPullParser.START_TAG && "MediaFile".equalsIgnoreCase(name)) {
        mediaFile.width = parser.getAttributeValue(NAMESPACE, "width");
        mediaFile.height = parser.getAttributeValue(NAMESPACE, "height");
        mediaFile.type = parser.getAttributeValue(NAMESPACE, "type");
        mediaFile.delivery = parser.getAttributeValue(NAMESPACE, "delivery");
        mediaFile.bitrate = parser.getAttributeValue(NAMESPACE, "bitrate");
        mediaFile.scalable = parser.getAttributeValue(NAMESPACE, "scalable");
        mediaFile.maintainAspectRatio = parser.getAttributeValue(NAMESPACE, "maintainAspectRatio");
      }
      if (parser.getEventType() == XmlPullParser.START_TAG && "MediaFile".equalsIgnoreCase(parser.getName())) {
        String vastUrl = safeNextText(parser);
        // safeNextText has already trimmed the text; the null check only guards the trim call.
        if (vastUrl != null) {
          mediaFile.url = vastUrl.trim();
        }
      }
      if (parser.getEventType() == XmlPullParser.END_TAG && "MediaFile".equalsIgnoreCase(parser.getName())) {
        break;
      }
      parser.next();
    }

    // Only media files of a supported type are kept
    if (!TextUtils.isEmpty(mediaFile.type)) {
      for (String str : supportedMediaList) {
        if (mediaFile.type.equalsIgnoreCase(str)) {
          mediaFiles.add(mediaFile);
          break;
        }
      }
    }
  }

  /**
   * Hands each MediaFile start tag to parseMediaFile and returns on the MediaFiles end tag. Other
   * children are stepped over.
   */
  private void parseMediaFiles(@NonNull XmlPullParser paramParser, @NonNull Linear linear) throws XmlPullParserException, IOException {
    do {
      if (paramParser.next() != XmlPullParser.END_TAG || !"MediaFiles".equalsIgnoreCase(paramParser.getName())) {
        if (paramParser.getEventType() != XmlPullParser.START_TAG) {
          continue;
        }
        if (paramParser.getEventType() == XmlPullParser.START_TAG && "MediaFile".equalsIgnoreCase(paramParser.getName())) {
          parseMediaFile(paramParser, linear.mediaFiles);
        }
      } else {
        return;
      }
    } while (true);
  }

  /**
   * Adds one TrackingEvent per Tracking child, taking the event attribute before safeNextText
   * moves past the start tag. The URL is the trimmed element text. Several entries with the same
   * event are all kept, in document order.
   */
  private void parseTrackingEvents(@NonNull XmlPullParser paramParser, @NonNull Linear linear) throws XmlPullParserException, IOException {
    do {
      if (paramParser.next() != XmlPullParser.END_TAG || !"TrackingEvents".equalsIgnoreCase(paramParser.getName())) {
        if (paramParser.getEventType() != XmlPullParser.START_TAG || !paramParser.getName().equalsIgnoreCase("Tracking")) {
          continue;
        }
        TrackingEvent trackingEvent = new TrackingEvent();
        trackingEvent.event = paramParser.getAttributeValue(NAMESPACE, "event");
        trackingEvent.trackingUrl = safeNextText(paramParser);
        linear.trackingEvents.add(trackingEvent);
      } else {
        return;
      }
    } while (true);
  }

  /**
   * Follows the same steps as parseTrackingEvents but fills the companion's list, which
   * parseCompanionAds has already created.
   */
  private void parseTrackingEventsForCompanion(@NonNull XmlPullParser paramParser, @NonNull Companion companion) throws XmlPullParserException, IOException {
    do {
      if (paramParser.next() == XmlPullParser.END_TAG && "TrackingEvents".equalsIgnoreCase(paramParser.getName())) {
        break;
      }

      if (paramParser.getEventType() != XmlPullParser.START_TAG || !paramParser.getName().equalsIgnoreCase("Tracking")) {
        continue;
      }
      TrackingEvent trackingEvent = new TrackingEvent();
      trackingEvent.event = paramParser.getAttributeValue(NAMESPACE, "event");
      trackingEvent.trackingUrl = safeNextText(paramParser);
      companion.trackingEvents.add(trackingEvent);
    } while (true);
  }

  /**
   * nextTag moves to the first start tag. If the root is not VAST, or the parser is null,
   * parseVastTag never runs, so the document has no version and a null vastAds list. mVastDto is
   * replaced before anything else, so getVastDto reflects this call even when the root check
   * fails.
   */
  private VastDocument parseXML(XmlPullParser paramParser) throws XmlPullParserException, IOException {
    mVastDto = new VastDocument();
    if (paramParser != null) {
      paramParser.nextTag();
      if ("VAST".equalsIgnoreCase(paramParser.getName())) {
        mVastDto.version = paramParser.getAttributeValue(null, "version");
        parseVastTag(paramParser);
      }
    }
    return mVastDto;
  }

  /**
   * Creates the ad list, then handles each Ad start tag in turn. It builds a VastAd, takes the id
   * attribute while still on that tag, lets parseAdTag consume the Ad element and then appends it,
   * so ads keep document order. Top-level Error text becomes the document's errorUrl, and a later
   * Error replaces an earlier one.
   */
  private void parseVastTag(@NonNull XmlPullParser parser) throws IOException, XmlPullParserException {
    mVastDto.vastAds = new ArrayList<>();

    while (parser.next() != XmlPullParser.END_TAG || !"VAST".equalsIgnoreCase(parser.getName())) {
      if (parser.getEventType() != XmlPullParser.START_TAG) {
        continue;
      }

      String name = parser.getName();

      if ("Error".equalsIgnoreCase(name) && parser.getEventType() == XmlPullParser.START_TAG) {
        mVastDto.errorUrl = safeNextText(parser);
        continue;
      }

      if ("Ad".equalsIgnoreCase(name) && parser.getEventType() == XmlPullParser.START_TAG) {
        VastAd vastAd = new VastAd();
        vastAd.id = parser.getAttributeValue(null, "id");
        parseAdTag(parser, vastAd);
        mVastDto.vastAds.add(vastAd);
      }
    }
  }


  /**
   * Parses a <VideoClicks> element: the <ClickThrough> URL that should open if the user clicks on the video,
   * and any <ClickTracking> URLs that should be requested on such a click.
   */
  private void parseVideoClicks(@NonNull XmlPullParser parser, @NonNull Linear linear) throws XmlPullParserException, IOException {
    // The VideoClicks object is attached to the Linear before its children are read. A second
    // VideoClicks element in the same Linear replaces the first.
    VideoClicks videoClick = new VideoClicks();
    videoClick.clickTrackingUrls = new ArrayList<>();
    linear.videoClick = videoClick;

    do {
      if (parser.next() != XmlPullParser.END_TAG ||
          !"VideoClicks".equalsIgnoreCase(parser.getName())) {
        // A repeated ClickThrough overwrites clickUrl, while every ClickTracking is appended.
        if (parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equalsIgnoreCase("ClickThrough")) {
          videoClick.clickUrl = safeNextText(parser);
        } else if (parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equalsIgnoreCase("ClickTracking")) {
          videoClick.clickTrackingUrls.add(new ClickTracking(safeNextText(parser)));
        }
      } else {
        break;
      }
    } while (true);
  }

  /**
   * Handles a Wrapper element the same way parseInlineTag handles InLine. VASTAdTagURI, Error and
   * repeated Impression texts are read as leaves. Creatives, AdVerifications and Extensions go to
   * the shared readers, with creatives stored in the field spelled creatieves.
   */
  private WrappedElement parseWrapperTag(@NonNull XmlPullParser parser) throws IOException, XmlPullParserException {
    WrappedElement wrapper = new WrappedElement();
    wrapper.creatieves = new ArrayList<>();
    wrapper.impressionUrl = new ArrayList<>();
    wrapper.extensions = new ArrayList<>();

    while (parser.next() != XmlPullParser.END_TAG || !"Wrapper".equalsIgnoreCase(parser.getName())) {
      String name = parser.getName();
      if (parser.getEventType() != XmlPullParser.START_TAG) {
        continue;
      }

      if (parser.getEventType() == XmlPullParser.START_TAG) {
        if ("VASTAdTagURI".equalsIgnoreCase(name)) {
          wrapper.adTagUri = safeNextText(parser);
        } else if ("Error".equalsIgnoreCase(name)) {
          wrapper.errorUrl = safeNextText(parser);
        } else if ("Impression".equalsIgnoreCase(name)) {
          wrapper.impressionUrl.add(safeNextText(parser));
        }
      }

      if ("Creatives".equalsIgnoreCase(name)) {
        addCreativeList(parser, wrapper.creatieves);
      }
      if ("AdVerifications".equals(name)) {
        Extension extension = new Extension();
        wrapper.extensions.add(extension);
        readVerifications(parser, extension);
      }
      if ("Extensions".equalsIgnoreCase(name)) {
        readExtensions(parser, wrapper.extensions);
      }
    }
    return wrapper;
  }

  /**
   * Unlike the parse readers above, this loop advances before testing, so it starts from the
   * adparams start tag. Child names are matched ignoring case, but the loop only ends on an end
   * tag named exactly adparams. After a leaf is read the cursor is on that leaf's end tag, whose
   * name differs, so the loop carries on.
   */
  private AdParams readAdParams(@NonNull XmlPullParser paramParser) throws IOException, XmlPullParserException {
    AdParams adParams = new AdParams();
    String name;
    do {
      paramParser.next();
      name = paramParser.getName();

      if (paramParser.getEventType() == XmlPullParser.START_TAG) {
        if ("videoCtaText".equalsIgnoreCase(name)) {
          adParams.ctaText = safeNextText(paramParser);
        } else if ("videoButtonColor".equalsIgnoreCase(name)) {
          adParams.ctaBtnColor = safeNextText(paramParser);
        } else if ("videoCtaColor".equalsIgnoreCase(name)) {
          adParams.ctaTextColor = safeNextText(paramParser);
        } else if ("iconUrl".equalsIgnoreCase(name)) {
          adParams.iconUrl = safeNextText(paramParser);
        } else if ("titleText".equalsIgnoreCase(name)) {
          adParams.titleText = safeNextText(paramParser);
        } else if ("description".equalsIgnoreCase(name)) {
          adParams.description = safeNextText(paramParser);
        } else if ("titleTextColor".equalsIgnoreCase(name)) {
          adParams.titleTextColor = safeNextText(paramParser);
        } else if ("descriptionTextColor".equalsIgnoreCase(name)) {
          adParams.descriptionColor = safeNextText(paramParser);
        }
      }

    } while (paramParser.getEventType() != XmlPullParser.END_TAG || !"adparams".equals(name));

    return adParams;
  }

  /**
   * Reads one Extension element into a new Extension. All three tag tests and the exit test use
   * exact case. A deeplinkurl is read with readText and trimmed here. AdVerifications and vmax
   * children are delegated, and they return on their own end tags.
   */
  private Extension readExtension(@NonNull XmlPullParser paramParser) throws IOException, XmlPullParserException {
    Extension extension = new Extension();
    String tagName;
    do {
      paramParser.next();
      tagName = paramParser.getName();

      if (paramParser.getEventType() == XmlPullParser.START_TAG &&
          "AdVerifications".equals(tagName)) {
        readVerifications(paramParser, extension);
      }

      if (paramParser.getEventType() == XmlPullParser.START_TAG &&
          "deeplinkurl".equals(tagName)) {
        extension.deeplinkurl = readText(paramParser).trim();
      }

      if (paramParser.getEventType() == XmlPullParser.START_TAG &&
          "vmax".equals(tagName)) {
        readVmaxExtension(paramParser, extension);
      }
    }
    while (paramParser.getEventType() != XmlPullParser.END_TAG || !"Extension".equals(tagName));
    return extension;
  }

  /**
   * Adds one Extension per Extension start tag. The closing Extensions tag is matched ignoring
   * case, while Extension start tags must match exactly.
   */
  private void readExtensions(@NonNull XmlPullParser paramXmlPullParser, @NonNull List<Extension> paramList) throws IOException, XmlPullParserException {
    String tagName;
    do {
      paramXmlPullParser.next();
      tagName = paramXmlPullParser.getName();

      if (paramXmlPullParser.getEventType() == XmlPullParser.START_TAG &&
          "Extension".equals(tagName)) {
        paramList.add(readExtension(paramXmlPullParser));
      }
    }
    while (paramXmlPullParser.getEventType() != XmlPullParser.END_TAG || !"Extensions".equalsIgnoreCase(tagName));
  }

  /**
   * When the event right after the start tag is TEXT, returns that text and moves on to the next
   * tag. Otherwise it returns an empty string and leaves the cursor on whatever came next, such as
   * the end tag of an empty element. It never returns null and does not trim, so callers can call
   * trim without a check.
   */
  private String readText(@NonNull XmlPullParser paramXmlPullParser) throws IOException, XmlPullParserException {
    String text = "";
    if (paramXmlPullParser.next() == XmlPullParser.TEXT) {
      text = paramXmlPullParser.getText();
      paramXmlPullParser.nextTag();
    }
    return text;
  }

  /**
   * Replaces the Extension's OmTrackerParams with a fresh one holding the vendor attribute, read
   * while still on the Verification start tag. JavaScriptResource and VerificationParameters texts
   * then fill it until the Verification end tag. When one AdVerifications holds several
   * Verification elements, each call replaces the previous object, so the Extension keeps only the
   * last.
   */
  private void readVerification(@NonNull XmlPullParser paramXmlPullParser, @NonNull Extension extension) throws IOException, XmlPullParserException {
    String vendorKey = paramXmlPullParser.getAttributeValue(NAMESPACE, "vendor");
    extension.omTrackerParams = new OmTrackerParams();
    extension.omTrackerParams.vendorKey = vendorKey;

    String tagName;
    do {
      paramXmlPullParser.next();
      tagName = paramXmlPullParser.getName();

      if (paramXmlPullParser.getEventType() == XmlPullParser.START_TAG &&
          "JavaScriptResource".equals(tagName)) {
        extension.omTrackerParams.javaScripResourceUrl = readText(paramXmlPullParser).trim();
      }

      if (paramXmlPullParser.getEventType() == XmlPullParser.START_TAG &&
          "VerificationParameters".equals(tagName)) {
        extension.omTrackerParams.verificationParams = readText(paramXmlPullParser).trim();
      }
    }
    while (paramXmlPullParser.getEventType() != XmlPullParser.END_TAG || !"Verification".equals(tagName));
  }

  /**
   * Hands each Verification start tag to readVerification, all into the same Extension. It stops
   * on the AdVerifications end tag, matched exactly.
   */
  private void readVerifications(@NonNull XmlPullParser paramXmlPullParser, @NonNull Extension paramExtension) throws IOException, XmlPullParserException {
    String tagName;
    do {
      paramXmlPullParser.next();
      tagName = paramXmlPullParser.getName();
      if (paramXmlPullParser.getEventType() == XmlPullParser.START_TAG &&
          "Verification".equals(tagName)) {
        readVerification(paramXmlPullParser, paramExtension);
      }
    }
    while (paramXmlPullParser.getEventType() != XmlPullParser.END_TAG || !"AdVerifications".equals(tagName));
  }

  /**
   * Walks a vmax element and parses any adparams child into the Extension. A second adparams
   * replaces the first.
   */
  private void readVmaxExtension(@NonNull XmlPullParser paramXmlPullParser, @NonNull Extension paramExtension) throws IOException, XmlPullParserException {
    String tagName;
    do {
      paramXmlPullParser.next();
      tagName = paramXmlPullParser.getName();
      if (paramXmlPullParser.getEventType() == XmlPullParser.START_TAG &&
          "adparams".equals(tagName)) {
        paramExtension.adParams = readAdParams(paramXmlPullParser);
      }
    }
    while (paramXmlPullParser.getEventType() != XmlPullParser.END_TAG || !"vmax".equals(tagName));
  }


  /**
   * nextText returns the text of a text-only element and leaves the cursor on its end tag; the
   * nextTag call runs only if it did not. The result is trimmed, so a URL wrapped in spaces or
   * newlines comes back bare. An element with child elements makes nextText throw, and that
   * exception reaches the caller of parse.
   */
  private String safeNextText(@NonNull XmlPullParser paramParser) throws XmlPullParserException, IOException {
    // safeNextText function helps to reduce the explicit call to nextTag when getting the text of an element.
    String text = paramParser.nextText();
    if (paramParser.getEventType() != XmlPullParser.END_TAG) {
      paramParser.nextTag();
    }
    if (text != null) {
      text = text.trim();
    }
    return text;
  }

  /**
   * Entry point that builds the parser and returns the parsed document, which is also stored for
   * getVastDto. Malformed XML surfaces as XmlPullParserException, and IOException is passed on to
   * the caller.
   */
  public VastDocument parse(String xmlMarkup) throws XmlPullParserException, IOException {
    XmlPullParser xmlPullParser = initXMLPullParser(xmlMarkup);
    return parseXML(xmlPullParser);
  }
}
