/*
 * Turns Google IMA ad callbacks into analytics ad sessions and pod start/end custom events, and
 * leaves the actual reporting to subclasses through abstract hooks. The constructor subscribes to
 * the AdsLoader. When ads load, it subscribes to the client-side AdsManager, or to the server-side
 * StreamManager when there is no AdsManager. Which of those two is non-null then picks the client
 * or server branch in most later steps. onAdEventInternal is the dispatcher: it opens and closes
 * pod, ad and slate sessions and forwards player state, bitrate and resolution. Ad metadata is
 * built from the Ad, its wrapper chain, its universal IDs and maps returned by overridable
 * getters.
 */
package com.conviva.imasdkinterface;

import com.conviva.api.ContentMetadata;
import com.conviva.sdk.ConvivaExperienceAnalytics;
import com.conviva.sdk.ConvivaSdkConstants;
import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.StreamManager;
import com.google.ads.interactivemedia.v3.api.UniversalAdId;

import java.util.HashMap;
import java.util.Map;

/**
 * Subclasses implement the session hooks declared at the bottom. This class decides when each hook
 * is called and which metadata it gets.
 */
public abstract class CVAIMASdkListener extends CVAdsListener {
    protected static final String FRAMEWORK_NAME = "Google IMA SDK";
    protected static final String FRAMEWORK_VERSION = "3.33.0";

    /**
     * A value of -1 means no session. This class only reads mAdSessionKey, when routing errors,
     * and resets both keys in cleanup, so subclasses must keep it current.
     */
    protected int mContentSessionKey = -1;
    protected int mAdSessionKey = -1;

    /**
     * Reset to -1 on each STARTED event and not read elsewhere in this class.
     */
    protected int mAdBitrate = -1;
    /**
     * Set by PAUSED and AD_BUFFERING. Both are cleared only when a progress or resume event
     * reports PLAYING again after the ad has started.
     */
    protected boolean mIsPaused = false;
    protected boolean mIsBuffering = false;
    protected boolean mIsStarted = false;
    protected boolean isAdSessionCreated = false;

    /**
     * Defaults to SEPARATE unless the constructor data map supplies "Conviva.playertype".
     */
    protected ConvivaSdkConstants.AdPlayer mAdPlayer = ConvivaSdkConstants.AdPlayer.SEPARATE;

    /**
     * Kept across calls, so PodEnd reports the position from the last PodStart. An ad without pod
     * info reuses the previous position, which is null before any pod has one.
     */
    private String mPodBreakPostion;
    /**
     * Counts pod starts. It resets to 0 on ALL_ADS_COMPLETED and in cleanup, so the first pod
     * after a reset is reported as "1".
     */
    private int mPodIndex = 0;
    /**
     * True between a sent PodStart and a sent PodEnd. In server-side mode it blocks a repeated
     * PodStart and an unmatched PodEnd.
     */
    private boolean isAdBreakStarted = false;
    /**
     * True between AD_PERIOD_STARTED and AD_PERIOD_ENDED. While set, every PodEnd request is
     * turned into a slate-monitoring call.
     */
    private boolean isSlateReported = false;
    protected AdsLoader mAdsLoader;
    protected AdsManager mAdsManager;
    protected StreamManager mStreamManager;
    protected String mAdTagUrl;

    /**
     * The analytics object only supplies its executor to the superclass. The content session id is
     * stored as the content key.
     */
    public CVAIMASdkListener(AdsLoader adsLoader, int contentSessionId, Map<String, Object> data, ConvivaExperienceAnalytics analytics) {
        super(analytics.getConvivaExecutor());

        mAdsLoader = adsLoader;
        mContentSessionKey = contentSessionId;

        if (data != null && data.get("Conviva.ad_tag_url") != null) {
            // A missing key leaves mAdTagUrl null. When present, the ad
            // tag URL replaces the stream URL in the metadata below.
            mAdTagUrl = String.valueOf(data.get("Conviva.ad_tag_url"));
        }

        if (data != null && data.get("Conviva.playertype") != null) {
            // The value's string form must exactly match an AdPlayer constant name. Otherwise
            // Enum.valueOf throws IllegalArgumentException and construction fails.
            mAdPlayer = ConvivaSdkConstants.AdPlayer.valueOf(String.valueOf(data.get("Conviva.playertype")));
        }

        // With a null loader, no callbacks are registered here, so ad events arrive only if the
        // managers are wired up some other way.
        if (mAdsLoader != null) {
            mAdsLoader.addAdErrorListener(this);
            mAdsLoader.addAdsLoadedListener(this);
        }
    }

    @Override
    protected void onAdsManagerLoadedInternal(AdsManagerLoadedEvent adsManagerLoadedEvent) {
        // The AdsManager (client-side ads) takes priority. The StreamManager (server-side,
        // stitched ads) is checked only when the event carries no AdsManager, and only that path
        // fires the server-side start hook.
        if (null != adsManagerLoadedEvent) {
            mAdsManager = adsManagerLoadedEvent.getAdsManager();
            if (null != mAdsManager) {
                mAdsManager.addAdErrorListener(this);
                mAdsManager.addAdEventListener(this);
            } else {
                mStreamManager = adsManagerLoadedEvent.getStreamManager();
                if (null != mStreamManager) {
                    mStreamManager.addAdErrorListener(this);
                    mStreamManager.addAdEventListener(this);
                    notifyServerSideAdsStarted();
                }
            }
        }
    }

    @Override
    protected void onAdEventInternal(AdEvent adEvent) {
        if (null == adEvent) {
            return;
        }

        final Ad ad = adEvent.getAd();
        switch (adEvent.getType()) {
            // Opens a pod, then a slate session for the server-side slate period. isSlateReported
            // is set first so that later break-end events during the slate are suppressed.
            case AD_PERIOD_STARTED:
                isSlateReported = true;
                sendPodStart(adEvent);
                createSlateSession(adEvent);
                setAdPlayerNameAndVersion(FRAMEWORK_NAME, FRAMEWORK_VERSION);
                break;
            // isSlateReported is cleared before sendPodEnd. Otherwise the PodEnd for this very
            // period would be suppressed.
            case AD_PERIOD_ENDED:
                isSlateReported = false;
                cleanupSlateSession();
                sendPodEnd(adEvent);
                break;
            case LOG:
                handleLOGEvent(adEvent);
                break;
            case ALL_ADS_COMPLETED:
                // Restarts pod numbering for the next ad sequence.
                mPodIndex = 0;
                if (null != mStreamManager) {
                    notifyServerSideAdsStopped();
                }
                break;
            case AD_BUFFERING:
                setAdPlayerState(ConvivaSdkConstants.PlayerState.BUFFERING);
                mIsBuffering = true;
                break;
            case SKIPPED:
                skipAd();
                break;
            case AD_PROGRESS:
                // This is true exactly when no AdsManager exists, so server-side progress ticks
                // end here and only client-side progress goes on.
                if ((mAdsManager != null ? "Client Side" : "Server Side").equals("Server Side")) {
                    break;
                }
                
                sendPodStartAndCreateSession(adEvent);

                // Reports PLAYING only on a transition out of pause or buffering after STARTED, so
                // ordinary progress ticks don't resend the state.
                if (mIsStarted && (mIsPaused || mIsBuffering)) {
                    setAdPlayerState(ConvivaSdkConstants.PlayerState.PLAYING);
                    mIsPaused = false;
                    mIsBuffering = false;
                }

                if (ad != null) {
                    setAdPlayerBitrate(ad.getVastMediaBitrate());
                }

                break;
            case RESUMED:
                if (mIsStarted && (mIsPaused || mIsBuffering)) {
                    setAdPlayerState(ConvivaSdkConstants.PlayerState.PLAYING);
                    mIsPaused = false;
                    mIsBuffering = false;
                }

                if (ad != null) {
                    setAdPlayerBitrate(ad.getVastMediaBitrate());
                }
                break;
            case COMPLETED:
                // In server-side mode this makes sure a pod and session exist before completion.
                // Only client-side sessions get an explicit STOPPED before the session is cleaned
                // up.
                sendPodStartAndCreateSession(adEvent);

                if (null != mAdsManager) {
                    setAdPlayerState(ConvivaSdkConstants.PlayerState.STOPPED);
                }
                cleanupAdSession();
                break;
            case PAUSED:
                setAdPlayerState(ConvivaSdkConstants.PlayerState.PAUSED);
                mIsPaused = true;
                break;
            case STARTED:
                // Create conviva session for client side ad
                if (null != mAdsManager) {
                    createAdSession(adEvent);
                    setAdPlayerNameAndVersion(FRAMEWORK_NAME, FRAMEWORK_VERSION);
                }

                sendPodStartAndCreateSession(adEvent);

                // Every new ad starts as playing, with bitrate unknown and the pause and buffer
                // flags cleared.
                mAdBitrate = -1;
                mIsStarted = true;
                mIsPaused = false;
                mIsBuffering = false;
                setAdPlayerState(ConvivaSdkConstants.PlayerState.PLAYING);

                if (ad != null) {
                    setAdResolution(ad.getVastMediaWidth(), ad.getVastMediaHeight());
                    setAdPlayerBitrate(ad.getVastMediaBitrate());
                }

                break;
            // Quartile events resend PLAYING, resolution and bitrate, and in server-side mode they
            // can open the session if STARTED was missed.
            case FIRST_QUARTILE:
            case MIDPOINT:
            case THIRD_QUARTILE:
                sendPodStartAndCreateSession(adEvent);

                setAdPlayerState(ConvivaSdkConstants.PlayerState.PLAYING);
                if (ad != null) {
                    setAdResolution(ad.getVastMediaWidth(), ad.getVastMediaHeight());
                    setAdPlayerBitrate(ad.getVastMediaBitrate());
                }

                break;
            // Both event types map to PodEnd. In server-side mode, an end with no open break
            // becomes a slate-monitoring call instead of a second PodEnd.
            case AD_BREAK_ENDED:
            case CONTENT_RESUME_REQUESTED:
                sendPodEnd(adEvent);
                break;
            case AD_BREAK_STARTED:
            case CONTENT_PAUSE_REQUESTED:
                sendPodStart(adEvent);
                break;
        }
    }

    /**
     * Builds a "key: value; " string from every ad-data entry, in map iteration order. For
     * example, {type=adPlayError, code=1} gives "type: adPlayError; code: 1; ".
     */
    private void handleLOGEvent(final AdEvent adEvent) {
        Map<String, String> adEventData = adEvent.getAdData();
        Ad ad = adEvent.getAd();
        if (adEventData == null) {
            return;
        }

        String adType = adEventData.get("type");
        StringBuilder adErrorInfo = new StringBuilder();
        for (Map.Entry<String, String> entry : adEventData.entrySet()) {
            if (entry != null) {
                adErrorInfo.append(entry.getKey());
                adErrorInfo.append(": ");
                adErrorInfo.append(entry.getValue());
                adErrorInfo.append("; ");
            }
        }
        
        // Only an adPlayError that arrives while an ad session is open is reported as fatal on
        // that session, which is then closed. Every other log goes to handleAdError, with metadata
        // from the Ad or a placeholder named "Ad Failed".
        if (adType == null || !adType.equals("adPlayError") || mAdSessionKey == -1) {
            ContentMetadata conentMetadata;
            if (ad != null) { 
                conentMetadata = getConvivaAdMetadata(adEvent);
            } else {
                String adFailed = "Ad Failed";
                conentMetadata = new ContentMetadata();
                conentMetadata.assetName = adFailed;
            }
            handleAdError(conentMetadata, adErrorInfo.toString());
        } else {
            reportAdError(adErrorInfo.toString(), true);
            cleanupAdSession();
        }
    }

    /**
     * Server-side only. It runs on STARTED, progress, quartile and COMPLETED events. sendPodStart
     * ignores repeats while a break is open, but createAdSession is called each time, so
     * subclasses must tolerate repeated calls.
     */
    private void sendPodStartAndCreateSession(AdEvent adEvent) {
        // Create conviva session for server side ad
        if (null != mStreamManager) {
            sendPodStart(adEvent);
            createAdSession(adEvent);
            setAdPlayerNameAndVersion(FRAMEWORK_NAME, FRAMEWORK_VERSION);
        }
    }

    private void sendPodStart(AdEvent adEvent) {
        // In server-side mode with a break already open, no new PodStart is sent. Only slate
        // monitoring is switched off.
        if ((null != mStreamManager) && isAdBreakStarted) {
            setSlateMonitoring(false);
            return;
        }

        if (null != adEvent) {
            Ad convivaAd = adEvent.getAd();
            Map<String, Object> adData = new HashMap<>();
            if (null != convivaAd) {
                AdPodInfo podinfo = convivaAd.getAdPodInfo();
                if (null != podinfo) {
                    // Pod index 0 maps to PREROLL, -1 to POSTROLL, and any other value to MIDROLL.
                    // For example, pod index 2 gives MIDROLL.
                    mPodBreakPostion = podinfo.getPodIndex() == 0 ? ConvivaSdkConstants.AdPosition.PREROLL.toString() :
                            (podinfo.getPodIndex() == -1 ? ConvivaSdkConstants.AdPosition.POSTROLL.toString() : ConvivaSdkConstants.AdPosition.MIDROLL.toString());
                }
                // Put even when pod info is missing, so the position from the previous pod (or
                // null) is sent.
                adData.put("Conviva.podPosition", mPodBreakPostion);
            }

            // Incremented before sending. The first PodStart after a reset carries "1", the next
            // one "2".
            mPodIndex += 1;
            adData.put("Conviva.podIndex", String.valueOf(mPodIndex));
            // The event type's ordinal is passed as the numeric event code to the subclass.
            sendCustomEvent("Conviva.PodStart", adData, adEvent.getType().ordinal());
            isAdBreakStarted = true;
        }
    }

    private void sendPodEnd(AdEvent adEvent) {
        // Suppressed in server-side mode when no break is open, or at any time while a slate is
        // reported. In that case only slate monitoring is switched on. The index is not
        // decremented, so the next PodStart moves on.
        if (((null != mStreamManager) && !isAdBreakStarted) || isSlateReported) {
            setSlateMonitoring(true);
            return;
        }
        Map<String, Object> adData = new HashMap<>();
        adData.put("Conviva.podPosition", mPodBreakPostion);
        adData.put("Conviva.podIndex", String.valueOf(mPodIndex));
        sendCustomEvent("Conviva.PodEnd", adData, adEvent.getType().ordinal());
        isAdBreakStarted = false;
    }

    /**
     * The duration cast truncates, so 15.9 becomes 15. Stream type is LIVE only when the content
     * "Conviva.isLive" value prints as "true" in any case. A missing value prints "null" and gives
     * VOD. A non-empty ad tag URL overrides the content stream URL.
     */
    protected ContentMetadata getConvivaAdMetadata(AdEvent adEvent) {
        ContentMetadata metadata = new ContentMetadata();
        if (adEvent != null) {
            Ad ad = adEvent.getAd();
            metadata.custom = getAdMetadata(adEvent);
            if (ad != null) {
                metadata.assetName = ad.getTitle();
                metadata.duration = (int)ad.getDuration();
            }

            Map<String, Object> ctntMetadata = getConentMetadata();
            metadata.streamType = (Boolean.valueOf(String.valueOf(ctntMetadata.get("Conviva.isLive")))) ? ContentMetadata.StreamType.LIVE : ContentMetadata.StreamType.VOD;
            metadata.streamUrl = (mAdTagUrl != null && !mAdTagUrl.isEmpty()) ? mAdTagUrl : String.valueOf(ctntMetadata.get("Conviva.streamUrl"));
        }

        return metadata;
    }

    /**
     * Every "NA" default is written first, so these keys exist even without an Ad. Later steps
     * overwrite them when real values are present.
     */
    protected Map<String, String> getAdMetadata(AdEvent adEvent) {
        Map <String, String> adMetadata = new HashMap<>();

        adMetadata.put("c3.ad.id", "NA");
        adMetadata.put("c3.ad.adManagerName", FRAMEWORK_NAME);
        adMetadata.put("c3.ad.system", "NA");
        adMetadata.put("c3.ad.mediaFileApiFramework", "NA");
        adMetadata.put("c3.ad.firstAdSystem", "NA");
        adMetadata.put("c3.ad.firstAdId", "NA");
        adMetadata.put("c3.ad.firstCreativeId", "NA");
        adMetadata.put("c3.ad.technology", null != mAdsManager ? "Client Side" : "Server Side");

        final Ad ad = null != adEvent ? adEvent.getAd() : null;
        // Mid-roll is used when the Ad or its pod info is missing. For example, pod index -1 gives
        // "Post-roll".
        String adPosition = "Mid-roll";
        if (null != ad) {
            AdPodInfo adPodInfo = ad.getAdPodInfo();
            if (null != adPodInfo) {
                adPosition = (adPodInfo.getPodIndex() == 0) ? "Pre-roll"
                        : (adPodInfo.getPodIndex() == -1) ? "Post-roll" : "Mid-roll";
            }
        }
        adMetadata.put("c3.ad.position", adPosition);

        // Server-side only. isSlate is "true" only for AD_PERIOD_STARTED. The session start tag
        // can be null for event types without a mapping.
        if (null != mStreamManager) {
            if (adEvent != null) {
                adMetadata.put("c3.ad.isSlate", String.valueOf(adEvent.getType().equals(AdEvent.AdEventType.AD_PERIOD_STARTED)));
            }
            adMetadata.put("c3.ad.adStitcher", "Google DAI");
            adMetadata.put("c3.ad.streamId", mStreamManager.getStreamId());
            adMetadata.put("c3.ad.sessionStartEvent", getConvivaSessionStartTag(adEvent));
        }
        
        if (null != ad) {
            adMetadata.put("c3.ad.id", ad.getAdId());
            adMetadata.put("c3.ad.system", ad.getAdSystem());
            final String advertiserName = ad.getAdvertiserName();
            // The advertiser key is added only for a non-empty name, so it may be absent from the
            // map.
            if (advertiserName != null && !advertiserName.isEmpty()) {
                adMetadata.put("c3.ad.advertiser", advertiserName);
            }
            adMetadata.put("c3.ad.creativeId", ad.getCreativeId());
            adMetadata.put("c3.ad.description", ad.getDescription());
            if (null != ad.getAdPodInfo()) {
                // Sequence is the ad's position within its pod.
                adMetadata.put("c3.ad.sequence", Integer.toString(ad.getAdPodInfo().getAdPosition()));
            }
            fillUniversalAdIds(adMetadata, ad);
        }
        
        // Called even with a null Ad, in which case it returns early and the "NA" wrapper defaults
        // remain. fillAdMetadata runs last so its asset name, duration and stream fields go on
        // top.
        fillFirstWrapperInfo(adMetadata, ad);
        fillAdMetadata(adMetadata, adEvent);

        return adMetadata;
    }

    /**
     * The first entry whose value and registry are both non-null, non-empty and not "unknown"
     * wins. If the array is non-empty but no entry qualifies, both keys are written as "NA". If it
     * is null or empty, neither key is written.
     */
    private void fillUniversalAdIds(Map<String, String> adMetadata, final Ad ad) {
        if (null == ad.getUniversalAdIds() || ad.getUniversalAdIds().length <= 0 ) {
            return;
        }

        String adIdValue = "NA", adIdRegistry = "NA";
        for (UniversalAdId universalAdId : ad.getUniversalAdIds()) {
            if ((null != universalAdId) && (null != universalAdId.getAdIdValue()
                    && !universalAdId.getAdIdValue().isEmpty() && !universalAdId.getAdIdValue().equals("unknown"))
                    && (null != universalAdId.getAdIdRegistry() && !universalAdId.getAdIdRegistry().isEmpty()
                    && !universalAdId.getAdIdRegistry().equals("unknown")) ) {
                adIdValue = universalAdId.getAdIdValue();
                adIdRegistry = universalAdId.getAdIdRegistry();
                break;
            }
        }

        adMetadata.put("c3.ad.univAdIdVal", adIdValue);
        adMetadata.put("c3.ad.univAdIdReg", adIdRegistry);
    }

    /**
     * With wrappers, it takes the element at index length-1 of the wrapper id array from each
     * wrapper array. For example, three wrapper ids give index 2. The system and creative arrays
     * are indexed with that same length. Without wrappers, the ad's own system, id and creative id
     * are used.
     */
    private void fillFirstWrapperInfo(Map<String, String> adMetadata, final Ad ad) {
        if (null == ad) {
            return;
        }

        String adFirstAdSystem = "NA", adFirstAdId = "NA", adFirstCreativeId = "NA";
        if (null != ad.getAdWrapperIds() && ad.getAdWrapperIds().length > 0) {
            int wrapperDepth = ad.getAdWrapperIds().length;
            adFirstAdSystem = (ad.getAdWrapperSystems() != null) ? ad.getAdWrapperSystems()[wrapperDepth - 1] : "NA";
            adFirstAdId = ad.getAdWrapperIds()[wrapperDepth - 1];
            adFirstCreativeId = (ad.getAdWrapperCreativeIds() != null) ? ad.getAdWrapperCreativeIds()[wrapperDepth - 1] : "NA";
        } else {
            adFirstAdSystem = ad.getAdSystem();
            adFirstAdId = ad.getAdId();
            adFirstCreativeId = ad.getCreativeId();
        }

        adMetadata.put("c3.ad.firstAdSystem", adFirstAdSystem);
        adMetadata.put("c3.ad.firstAdId", adFirstAdId);
        adMetadata.put("c3.ad.firstCreativeId", adFirstCreativeId);
    }

    /**
     * Content asset name always goes to videoAssetName. The stream URL follows the same
     * ad-tag-over-content rule as getConvivaAdMetadata. Slate events take a fixed metadata set,
     * and all other events get title and duration from the Ad.
     */
    private void fillAdMetadata(Map<String, String> adMetadata, AdEvent adEvent) {
        final Ad ad = (adEvent != null) ? adEvent.getAd() : null;

        String value, contentAssetName;
        final Map<String, Object> convivaContentMetadata = getConentMetadata();
        final Map<String, Object> convivaAdMetadata = getAdMetadata();

        if (convivaContentMetadata != null) {
            contentAssetName = (String.valueOf(convivaContentMetadata.get("Conviva.assetName")));
            adMetadata.put("c3.ad.videoAssetName", contentAssetName);
        }        

        adMetadata.put("Conviva.streamUrl", (mAdTagUrl != null && !mAdTagUrl.isEmpty()) ? mAdTagUrl : String.valueOf(convivaContentMetadata.get("Conviva.streamUrl")));

        if (adEvent != null && (adEvent.getType().equals(AdEvent.AdEventType.AD_PERIOD_STARTED))) {
            fillSlateMetadataFromContent(adMetadata, convivaContentMetadata, convivaAdMetadata);
        } else {
            if (ad != null) {
                value = ad.getTitle();
                if (value != null && !value.isEmpty()) {
                    adMetadata.put("Conviva.assetName", value);
                }
                
                // String.valueOf on a double never yields an empty string, so whenever an Ad
                // exists its duration is written, for example 30.0 as "30.0".
                value = String.valueOf(ad.getDuration());
                if (value != null && !value.isEmpty()) {
                    adMetadata.put("Conviva.duration", value);
                }
            }
            
            // Without an ad title, the asset name falls back to the ad and content metadata
            // getters.
            if (!adMetadata.containsKey("Conviva.assetName")) {
                value = convivaAdMetadata != null ? String.valueOf(convivaAdMetadata.get("Conviva.assetName")) : null;
                value = (value != null && !value.isEmpty() && convivaContentMetadata != null) ? String.valueOf(convivaContentMetadata.get("Conviva.assetName")) : value;
                adMetadata.put("Conviva.assetName", value);
            }            
        
            // The duration falls back to the ad metadata getter only when the Ad supplied none.
            if (!adMetadata.containsKey("Conviva.duration") && null != convivaAdMetadata && null != convivaAdMetadata.get("Conviva.duration")) {
                adMetadata.put("Conviva.duration", String.valueOf(convivaAdMetadata.get("Conviva.duration")));
            }
        
            fillAdMetadataFromContent(adMetadata, convivaContentMetadata, convivaAdMetadata);
        }
    }

    /**
     * Slates always get the asset name "slate" and are marked live. Version keys come from the ad
     * metadata, and resource and frame rate come from the content metadata when present.
     */
    private void fillSlateMetadataFromContent(Map<String, String> adMetadata, Map<String, Object> convivaContentMetadata, Map<String, Object> convivaAdMetadata) {
        adMetadata.put("Conviva.assetName", "slate");
        adMetadata.put("Conviva.isLive", "true");

        if (null != convivaAdMetadata) {
            if (String.valueOf(convivaAdMetadata.get("c3.ad.adManagerVersion")) != null) {
                adMetadata.put("c3.ad.adManagerVersion", String.valueOf(convivaAdMetadata.get("c3.ad.adManagerVersion")));
            }
            if (String.valueOf(convivaAdMetadata.get("Conviva.frameworkVersion")) != null) {
                adMetadata.put("Conviva.frameworkVersion", String.valueOf(convivaAdMetadata.get("Conviva.frameworkVersion")));
            }
        }

        if (convivaContentMetadata != null) {
            Object value = convivaContentMetadata.get("Conviva.defaultResource");
            if (value != null) {
                adMetadata.put("Conviva.defaultResource", String.valueOf(value));
            }

            value = convivaContentMetadata.get("Conviva.encodedFrameRate");
            if (value != null) {
                adMetadata.put("Conviva.encodedFrameRate", String.valueOf(value));
            }
        }
        
    }

    /**
     * Content values are copied only for keys the ad metadata getter doesn't already set. Nothing
     * is copied if either map is null. isLive becomes "true" only when the content value prints as
     * "true".
     */
    private void fillAdMetadataFromContent(Map<String, String> adMetadata, Map<String, Object> convivaContentMetadata, Map<String, Object> convivaAdMetadata) {
        if (null == convivaAdMetadata || null == convivaContentMetadata) {
            return;
        }

        if (null == convivaAdMetadata.get("Conviva.isLive")) {
            String configType = Boolean.valueOf(String.valueOf(convivaContentMetadata.get("Conviva.isLive"))) ? "true" : "false";
            adMetadata.put("Conviva.isLive", configType);
        }

        if (null == convivaAdMetadata.get("Conviva.defaultResource")) {
            Object value = convivaContentMetadata.get("Conviva.defaultResource");
            if (value != null) {
                adMetadata.put("Conviva.defaultResource", String.valueOf(value));
            }
        }

        if (null == convivaAdMetadata.get("Conviva.encodedFrameRate")) {
            Object value = convivaContentMetadata.get("Conviva.encodedFrameRate");
            if (value != null) {
                adMetadata.put("Conviva.encodedFrameRate", String.valueOf(value));
            }
        }
    }

    /**
     * Errors missing an AdError, type or code are dropped. The info string reads like "Code:
     * <code>; Type: PLAY; Message: <text>".
     */
    @Override
    protected void onAdErrorEventInternal(AdErrorEvent adErrorEvent) {
        if (null == adErrorEvent) {
            return;
        }

        final AdError adError = adErrorEvent.getError();
        if (null == adError) {
            return;
        }

        final AdError.AdErrorType errorType = adError.getErrorType();
        final AdError.AdErrorCode errorCode = adError.getErrorCode();
        if ((null == errorType) || (null == errorCode)) {
            return;
        }
        String adErrorInfo = "Code: " + errorCode.toString() + "; " + "Type: " + errorType.toString() + "; " + "Message: " + adError.getMessage();

        // Only a PLAY error with an open ad session is fatal to that session, which is then
        // closed. Load errors, or errors with no session, are reported through handleAdError with
        // the "Ad Failed" placeholder.
        if (errorType == AdError.AdErrorType.PLAY && mAdSessionKey != -1) {
            reportAdError(adErrorInfo, true);
            cleanupAdSession();
        } else {
            ContentMetadata conentMetadata;
            String adFailed = "Ad Failed";
            conentMetadata = new ContentMetadata();
            conentMetadata.assetName = adFailed;
            handleAdError(conentMetadata, adErrorInfo);
        }
    }

    /**
     * Overridable. By default a skip just closes the current ad session.
     */
    protected void skipAd() {
        cleanupAdSession();
    }

    /**
     * Reporting hooks that subclasses implement. This class only decides when each is called and
     * with which metadata.
     */
    abstract protected void reportAdError(String errorMessage, boolean isFatal);
    abstract protected void handleAdError(ContentMetadata contentMetadata, String s);
    abstract protected void createAdSession(AdEvent adEvent);
    abstract protected void cleanupAdSession();
    abstract protected void sendCustomEvent(String customEventName, Map<String, Object> customEventData, int videoAdListenerEvent);
    abstract protected void setAdPlayerState(ConvivaSdkConstants.PlayerState adPlayerState);
    abstract protected void setAdPlayerBitrate(int bitrate);
    abstract protected void setAdResolution(int width, int height);
    abstract protected void cleanupSlateSession();
    abstract protected void createSlateSession(AdEvent adEvent);
    abstract protected void setAdPlayerNameAndVersion(String name, String version);

    /**
     * No-op by default. It is called with false when a server-side PodStart is suppressed, and
     * with true when a PodEnd is suppressed.
     */
    protected void setSlateMonitoring(boolean isSlate) {
    }

    /**
     * Maps ad event types to session-start tags. Every other type, and a null event, gives null.
     */
    private String getConvivaSessionStartTag(AdEvent adEvent) {
        if (adEvent == null)
            return null;

        switch (adEvent.getType()) {
            case COMPLETED:
                return "complete";
            case STARTED:
                return "start";
            case MIDPOINT:
                return "midpoint";
            case FIRST_QUARTILE:
                return "firstQuartile";
            case THIRD_QUARTILE:
                return "thirdQuartile";
            case LOADED:
                return "loaded";
            case AD_PROGRESS:
                return "progress";
        } 
            
        return null;
    }

    /**
     * Unregisters from the manager, stream and loader, then drops all three references and resets
     * the session keys and pod counter. After this, no further IMA callbacks reach this instance.
     */
    protected void cleanup() {
        if (null != mAdsManager) {
            mAdsManager.removeAdErrorListener(this);
            mAdsManager.removeAdEventListener(this);
        }
        if (null != mStreamManager) {
            mStreamManager.removeAdErrorListener(this);
            mStreamManager.removeAdEventListener(this);
        }
        if (null != mAdsLoader) {
            mAdsLoader.removeAdErrorListener(this);
            mAdsLoader.removeAdsLoadedListener(this);
        }
        mAdsLoader = null;
        mAdsManager = null;
        mStreamManager = null;
        mContentSessionKey = -1;
        mAdSessionKey = -1;
        mPodIndex = 0;
    }

    /**
     * No-op hooks, fired when a StreamManager is first attached and on ALL_ADS_COMPLETED while a
     * stream is active.
     */
    protected void notifyServerSideAdsStarted() {
    }
    protected void notifyServerSideAdsStopped() {
    }
    /**
     * Both default to null. Subclasses return the content and ad metadata maps that the fill
     * methods read.
     */
    protected Map<String, Object> getConentMetadata() {
        return null;
    }
    protected Map<String, Object> getAdMetadata() {
        return null;
    }
}
