/*
 * Converts between plain Java maps and React Native bridge values, and builds player settings from
 * bridge maps. toWritableMap and toWritableArray call each other to copy nested maps and lists,
 * dropping nulls and any value type they do not test for. toExoPlayerConfig copies each key that
 * is present into an ExoPlayerConfig. toVideoSource reads a video description map section by
 * section: basic fields, watermark, DRM, session, delivery type, SSAI or DAI, network protocol,
 * extra data, headers, player type and CSAI ads. Each section is applied only when its required
 * keys are there.
 */
package common;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.alneren.video.base.CSAI;
import com.alneren.video.base.DAI;
import com.alneren.video.base.DAISDKType;
import com.alneren.video.base.ExoPlayerConfig;
import com.alneren.video.base.IMA;
import com.alneren.video.base.SSAI;
import com.alneren.video.base.VMAX;
import com.alneren.video.base.VMAXVastTag;
import com.alneren.video.base.VideoSource;
import com.alneren.video.base.WMDetails;
import com.alneren.video.csl.SessionDetails;
import com.alneren.video.drm.DRMDetails;
import com.alneren.video.drm.DRMProvider;
import com.alneren.video.models.PlayerType;
import com.alneren.video.models.VideoType;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class VideoSourceConverter {

    /**
     * Each entry is copied by its runtime type. A null value, or a type with no branch below such
     * as Float or Short, is left out of the result. A null map throws NullPointerException at
     * keySet.
     */
    public static WritableMap toWritableMap(Map<String, Object> map) {
        WritableMap writableMap = Arguments.createMap();

        for (String key : map.keySet()) {
            Object value = map.get(key);
            if (value instanceof String) {
                writableMap.putString(key, (String) value);
            } else if (value instanceof Integer) {
                writableMap.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                // The bridge map has no long put, so the value is widened to double.
                writableMap.putDouble(key, ((Long) value).doubleValue());
            } else if (value instanceof Boolean) {
                writableMap.putBoolean(key, (Boolean) value);
            } else if (value instanceof Double) {
                writableMap.putDouble(key, (Double) value);
            } else if (value instanceof URI) {
                writableMap.putString(key, value.toString());
            } else if (value instanceof List) {
                // Nested lists and maps are converted recursively. A nested map's keys must be
                // Strings, or the loop in the recursive call throws ClassCastException.
                writableMap.putArray(key, toWritableArray((List) value));
            } else if (value instanceof Map) {
                writableMap.putMap(key, toWritableMap((Map) value));
            }
        }

        return writableMap;
    }

    /**
     * Works like toWritableMap but on lists. It has a Float branch, widened to double, but no Long
     * or nested List branch; values of those types and nulls are skipped.
     */
    public static WritableArray toWritableArray(List list) {
        WritableArray writableArray = Arguments.createArray();

        for (Object value : list) {
            if (value instanceof String) {
                writableArray.pushString((String) value);
            } else if (value instanceof Integer) {
                writableArray.pushInt((Integer) value);
            } else if (value instanceof Boolean) {
                writableArray.pushBoolean((Boolean) value);
            } else if (value instanceof Double) {
                writableArray.pushDouble((Double) value);
            } else if (value instanceof Float) {
                writableArray.pushDouble(((Float) value).doubleValue());
            } else if (value instanceof URI) {
                writableArray.pushString(value.toString());
            } else if (value instanceof Map) {
                writableArray.pushMap(toWritableMap((Map) value));
            }
        }

        return writableArray;
    }


    /**
     * A key is copied only when present, so absent keys keep whatever the ExoPlayerConfig
     * constructor set. All reads share one try block. The first failure, such as a value of the
     * wrong type or a null map, is logged and ends the copying. The config filled up to that point
     * is still returned.
     */
    public static ExoPlayerConfig toExoPlayerConfig(ReadableMap exoPlayerConfigMap) {
        ExoPlayerConfig exoPlayerConfig = new ExoPlayerConfig();
        try {
            if (exoPlayerConfigMap.hasKey("configId")) {
                exoPlayerConfig.setConfigId(exoPlayerConfigMap.getString("configId"));
            }

            if (exoPlayerConfigMap.hasKey("initialMaxBitRate4G")) {
                exoPlayerConfig.setInitialMaxBitRate4G(exoPlayerConfigMap.getInt("initialMaxBitRate4G"));
            }

            if (exoPlayerConfigMap.hasKey("initialMaxBitRateWIFI")) {
                exoPlayerConfig.setInitialMaxBitRateWifi(exoPlayerConfigMap.getInt("initialMaxBitRateWIFI"));
            }

            if (exoPlayerConfigMap.hasKey("initialBitRateReels")) {
                exoPlayerConfig.setInitialBitRateReels(exoPlayerConfigMap.getInt("initialBitRateReels"));
            }

            if (exoPlayerConfigMap.hasKey("maxBitRatePreRollAds")) {
                exoPlayerConfig.setMaxBitRatePreRollAds(exoPlayerConfigMap.getInt("maxBitRatePreRollAds"));
            }

            if (exoPlayerConfigMap.hasKey("vastLoadTimeout")) {
                exoPlayerConfig.setVastLoadTimeout(exoPlayerConfigMap.getInt("vastLoadTimeout"));
            }

            if (exoPlayerConfigMap.hasKey("adMediaLoadTimeout")) {
                exoPlayerConfig.setAdMediaLoadTimeout(exoPlayerConfigMap.getInt("adMediaLoadTimeout"));
            }

            if (exoPlayerConfigMap.hasKey("minOffsetToLiveEdge")) {
                exoPlayerConfig.setMinOffsetToLiveEdge(exoPlayerConfigMap.getInt("minOffsetToLiveEdge"));
            }

            if (exoPlayerConfigMap.hasKey("maxOffsetToLiveEdge")) {
                exoPlayerConfig.setMaxOffsetToLiveEdge(exoPlayerConfigMap.getInt("maxOffsetToLiveEdge"));
            }

            if (exoPlayerConfigMap.hasKey("minBufferMs")) {
                exoPlayerConfig.setMinBufferMs(exoPlayerConfigMap.getInt("minBufferMs"));
            }

            if (exoPlayerConfigMap.hasKey("maxBufferMs")) {
                exoPlayerConfig.setMaxBufferMs(exoPlayerConfigMap.getInt("maxBufferMs"));
            }

            if (exoPlayerConfigMap.hasKey("bufferForPlaybackMs")) {
                exoPlayerConfig.setBufferForPlaybackMs(exoPlayerConfigMap.getInt("bufferForPlaybackMs"));
            }

            if (exoPlayerConfigMap.hasKey("bufferForPlaybackAfterRebufferMs")) {
                exoPlayerConfig.setBufferForPlaybackAfterRebufferMs(exoPlayerConfigMap.getInt("bufferForPlaybackAfterRebufferMs"));
            }

            if (exoPlayerConfigMap.hasKey("targetBufferBytes")) {
                exoPlayerConfig.setTargetBufferBytes(exoPlayerConfigMap.getInt("targetBufferBytes"));
            }

            if (exoPlayerConfigMap.hasKey("minDurationForQualityIncreaseMs")) {
                exoPlayerConfig.setMinDurationForQualityIncreaseMs(exoPlayerConfigMap.getInt("minDurationForQualityIncreaseMs"));
            }

            if (exoPlayerConfigMap.hasKey("maxDurationForQualityDecreaseMs")) {
                exoPlayerConfig.setMaxDurationForQualityDecreaseMs(exoPlayerConfigMap.getInt("maxDurationForQualityDecreaseMs"));
            }

            if (exoPlayerConfigMap.hasKey("minDurationToRetainAfterDiscardMs")) {
                exoPlayerConfig.setMinDurationToRetainAfterDiscardMs(exoPlayerConfigMap.getInt("minDurationToRetainAfterDiscardMs"));
            }

            // A fraction of exactly 0.0 counts as unset and keeps the default; any other value is
            // narrowed to float, so 0.7 becomes 0.7f.
            if (exoPlayerConfigMap.hasKey("bandwidthFraction") && exoPlayerConfigMap.getDouble("bandwidthFraction") != 0.0) {
                exoPlayerConfig.setBandwidthFraction((float) exoPlayerConfigMap.getDouble("bandwidthFraction"));
            }

            if (exoPlayerConfigMap.hasKey("bufferedFractionToLiveEdgeForQualityIncrease") && exoPlayerConfigMap.getDouble("bufferedFractionToLiveEdgeForQualityIncrease") != 0.0) {
                exoPlayerConfig.setBufferedFractionToLiveEdgeForQualityIncrease((float) exoPlayerConfigMap.getDouble("bufferedFractionToLiveEdgeForQualityIncrease"));
            }

        } catch (Exception e) {
            e.printStackTrace();
            o.LoggerProvider.getInstance().getLogger().log(4, "Converters", e.getMessage());
        }
        return exoPlayerConfig;
    }

    /**
     * There is no surrounding try here, so a wrongly typed value in most sections throws to the
     * caller; only the extraData and requestHeaders loops catch their own exceptions. appName must
     * be non-null because of the contains check at the end.
     */
    public static VideoSource toVideoSource(ReadableMap videoSourceMap, String appName) {
        VideoSource videoSource = new VideoSource();

        if (videoSourceMap.hasKey("videoId")) {
            videoSource.setVideoId(videoSourceMap.getString("videoId"));
        }

        // When present, contextParams must hold a map, since toHashMap is called on the result
        // without a null check.
        if (videoSourceMap.hasKey("contextParams")) {
            videoSource.setContextParams(videoSourceMap.getMap("contextParams").toHashMap());
        }

        if (videoSourceMap.hasKey("title")) {
            videoSource.setTitle(videoSourceMap.getString("title"));
        }

        if (videoSourceMap.hasKey("description")) {
            videoSource.setDescription(videoSourceMap.getString("description"));
        }

        if (videoSourceMap.hasKey("posterUrl")) {
            videoSource.setPosterUrl(videoSourceMap.getString("posterUrl"));
        }

        if (videoSourceMap.hasKey("url")) {
            videoSource.setUrl(videoSourceMap.getString("url"));
        }

        // setWmDetails is called only when enabled is true and the token, URL and key entries all
        // exist; otherwise the watermark is not touched.
        if (videoSourceMap.hasKey("wm")) {
            ReadableMap wmMap = videoSourceMap.getMap("wm");
            if (wmMap != null && wmMap.hasKey("enabled") && wmMap.getBoolean("enabled")
                    && wmMap.hasKey("wmToken") && wmMap.hasKey("wmUrl") && wmMap.hasKey("wmKey")) {
                WMDetails wmDetails = new WMDetails(wmMap.getBoolean("enabled"), wmMap.getString("wmToken"), wmMap.getString("wmUrl"), wmMap.getString("wmKey"));
                videoSource.setWmDetails(wmDetails);
            }
        }

        // DRM needs a non-null licenceUrl and a provider key. Headers come from an optional array
        // of maps with name and value. Entries that lack either key, or have a null name, are
        // skipped, and a repeated name keeps its last value.
        if (videoSourceMap.hasKey("drm")) {
            ReadableMap drmMap = videoSourceMap.getMap("drm");
            if (drmMap != null && drmMap.hasKey("licenceUrl") && drmMap.getString("licenceUrl") != null
                    && drmMap.hasKey("provider")) {
                Map<String, String> requestHeaders = new HashMap();
                if (drmMap.hasKey("headers") && drmMap.getArray("headers") != null) {
                    ReadableArray requestHeadersArray = drmMap.getArray("headers");
                    for (int i = 0; i < requestHeadersArray.size(); i++) {
                        ReadableMap requestHeaderMap = requestHeadersArray.getMap(i);
                        if (requestHeaderMap.hasKey("name") && requestHeaderMap.getString("name") != null && requestHeaderMap.hasKey("value")) {
                            requestHeaders.put(requestHeaderMap.getString("name"), requestHeaderMap.getString("value"));
                        }
                    }
                }

                String licenceUrl = drmMap.getString("licenceUrl");
                // A provider key holding null falls back to DRMProvider.NONE; otherwise the string
                // goes through DRMProvider.fromValue.
                DRMProvider provider = drmMap.getString("provider") != null ? DRMProvider.fromValue(drmMap.getString("provider")) : DRMProvider.NONE;
                DRMDetails drmDetails = new DRMDetails(licenceUrl, requestHeaders, provider);
                videoSource.setDrmDetails(drmDetails);
            }
        }

        // If any of baseUrl, sessionId or ttl is missing, setSessionDetails is not called.
        if (videoSourceMap.hasKey("session")) {
            ReadableMap sessionMap = videoSourceMap.getMap("session");
            if (sessionMap != null && sessionMap.hasKey("baseUrl") && sessionMap.hasKey("sessionId")
                    && sessionMap.hasKey("ttl")) {
                String baseUrl = sessionMap.getString("baseUrl");
                String sessionId = sessionMap.getString("sessionId");
                // ttl is required, like baseUrl and sessionId.
                int ttl = sessionMap.getInt("ttl");
                SessionDetails sessionDetails = new SessionDetails(baseUrl, sessionId, ttl);
                videoSource.setSessionDetails(sessionDetails);
            }
        }

        // This variable holds the url, not the deliveryType key. It becomes the second argument to
        // VideoType.getVideoType and stays empty when url is absent.
        String deliveryType = "";
        if (videoSourceMap.hasKey("url")) {
            deliveryType = videoSourceMap.getString("url");
        }
        // deliveryType
        if (videoSourceMap.hasKey("deliveryType")) {
            // Without a deliveryType key, the lookup uses the string form of VideoType.UNKNOWN
            // together with the url.
            videoSource.setVideoType(VideoType.getVideoType(videoSourceMap.getString("deliveryType"), deliveryType));
        } else {
            videoSource.setVideoType(VideoType.getVideoType(VideoType.UNKNOWN.toString(), deliveryType));
        }


        // ssai
        videoSource.getSsai().setEnabled(false);
        // SSAI is first reset to disabled with an empty provider, so it stays off unless the block
        // below turns on a non-DAI provider.
        videoSource.getSsai().setProvider("");
        if (videoSourceMap.hasKey("ssai")) {
            ReadableMap ssaiMap = videoSourceMap.getMap("ssai");
            if (ssaiMap != null && ssaiMap.hasKey("enabled") && ssaiMap.hasKey("provider")) {
                boolean enabled = ssaiMap.getBoolean("enabled");
                String provider = ssaiMap.getString("provider");
                // When enabled and the provider is the DAI one, a DAI object is built, but only if
                // extraData has assetKey and sdkType. Otherwise nothing changes, because the else
                // branch below excludes the DAI provider. A disabled entry also leaves SSAI off.
                if (enabled && SSAI.Companion.getDaiProvider().equals(provider) && ssaiMap.hasKey("extraData")) {
                    ReadableMap extraData = ssaiMap.getMap("extraData");
                    if (extraData != null && extraData.hasKey("assetKey") && extraData.hasKey("sdkType")) {
                        DAI dai = new DAI();
                        dai.setEnabled(true);
                        dai.setProvider(provider);
                        dai.setSdkType(DAISDKType.Companion.fromValue(extraData.getString("sdkType")));
                        // The asset key is stored on the VideoSource itself, not on the DAI
                        // object.
                        videoSource.setAssetKey(extraData.getString("assetKey"));
                        if (extraData.hasKey("queryParams")) {
                            dai.setQueryParams(extraData.getString("queryParams"));
                        }
                        if (extraData.hasKey("adTagParams")) {
                            dai.setAdTagParams(extraData.getMap("adTagParams").toHashMap());
                        }
                        videoSource.setDai(dai);
                        // applyDai is called only after setDai has stored the fully filled DAI
                        // object.
                        videoSource.applyDai();
                    }
                } else if (enabled && provider != null && !SSAI.Companion.getDaiProvider().equals(provider)) {
                    // Any enabled, non-null provider other than the DAI one turns on the generic
                    // SSAI settings with that provider name.
                    videoSource.getSsai().setEnabled(true);
                    videoSource.getSsai().setProvider(provider);
                }
            }
        }

        // networkProtocol
        if (videoSourceMap.hasKey("networkProtocol") && videoSourceMap.getString("networkProtocol") != null) {
            videoSource.setNetworkProtocol(videoSourceMap.getString("networkProtocol"));
        } else {
            // A missing or null networkProtocol defaults to HTTP/1.1.
            videoSource.setNetworkProtocol("HTTP/1.1");
        }

        // extraData
        if (videoSourceMap.hasKey("extraData")) {
            try {
                // Only String values are copied; numbers, booleans, nested maps and nulls are
                // skipped. Any exception is printed and ends the copy, and entries already put
                // stay in place.
                Iterator<Map.Entry<String, Object>> entryIterator = videoSourceMap.getMap("extraData").getEntryIterator();
                while (entryIterator.hasNext()) {
                    Map.Entry<String, Object> entry = entryIterator.next();
                    if (entry.getValue() instanceof String) {
                        videoSource.getExtraData().put(entry.getKey(), (String) entry.getValue());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // requestHeaders
        if (videoSourceMap.hasKey("requestHeaders")) {
            try {
                // Follows the same rule as extraData: only String header values are kept, and an
                // exception stops the loop after its stack trace is printed.
                Iterator<Map.Entry<String, Object>> entryIterator = videoSourceMap.getMap("requestHeaders").getEntryIterator();
                while (entryIterator.hasNext()) {
                    Map.Entry<String, Object> entry = entryIterator.next();
                    if (entry.getValue() instanceof String) {
                        videoSource.getRequestHeaders().put(entry.getKey(), (String) entry.getValue());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // playerType
        if (videoSourceMap.hasKey("playerType")) {
            videoSource.setPlayerType(PlayerType.fromValue(videoSourceMap.getString("playerType")));
        }

        // csai
        if (videoSourceMap.hasKey("csai")) {
            // CSAI is read only when enabled is true and both extraData and provider exist. The
            // provider string then selects IMA or VMAX, and any other provider stores neither.
            ReadableMap csaiMap = videoSourceMap.getMap("csai");
            if (csaiMap != null && csaiMap.hasKey("enabled") && csaiMap.getBoolean("enabled")
                    && csaiMap.hasKey("extraData") && csaiMap.hasKey("provider")) {

                if (CSAI.Companion.getImaProvider().equals(csaiMap.getString("provider"))) {
                    IMA ima = new IMA();
                    // The IMA object is stored even while disabled; it is switched on only when
                    // adTagUrl is present and non-null.
                    ima.setEnabled(false);
                    ReadableMap csaiExtraData = csaiMap.getMap("extraData");
                    if (csaiExtraData != null && csaiExtraData.hasKey("adTagUrl") && csaiExtraData.getString("adTagUrl") != null) {
                        ima.setEnabled(true);
                        ima.setAdTagUrl(csaiExtraData.getString("adTagUrl"));
                    }

                    videoSource.setIma(ima);
                } else if (CSAI.Companion.getVmaxProvider().equals(csaiMap.getString("provider"))) {
                    VMAX vmax = new VMAX();
                    ReadableMap csaiExtraData = csaiMap.getMap("extraData");
                    // preRoll needs preRollEnabled to be true, while midRoll only needs the
                    // midRollVastTagIds key. midRoll also counts only if isMidRollAllowed, read at
                    // this point after the earlier sections have filled the source, returns true.
                    boolean preRoll = csaiExtraData != null && csaiExtraData.hasKey("preRollEnabled") && csaiExtraData.getBoolean("preRollEnabled");
                    boolean midRoll = csaiExtraData != null && csaiExtraData.hasKey("midRollVastTagIds");

                    // If neither pre-roll nor an allowed mid-roll applies, a VMAX with no setter
                    // calls is still stored on the source further down.
                    if (preRoll || (midRoll && videoSource.isMidRollAllowed())) {
                        vmax.setEnabled(true);
                        if (midRoll && videoSource.isMidRollAllowed()) {
                            // Each array entry must be a map, and vastTagId and vastTagType are
                            // read from it without a hasKey check.
                            ReadableArray midRollVastTagsArray = csaiExtraData.getArray("midRollVastTagIds");
                            List<VMAXVastTag> midRollVastTags = new ArrayList<>(midRollVastTagsArray.size());
                            for (int i = 0; i < midRollVastTagsArray.size(); i++) {

                                ReadableMap midRollAdData = midRollVastTagsArray.getMap(i);

                                VMAXVastTag vmaxVastTag = new VMAXVastTag(
                                        midRollAdData.getString("vastTagId"),
                                        midRollAdData.getString("vastTagType")
                                );
                                midRollVastTags.add(vmaxVastTag);
                            }

                            vmax.setMidRollVastTags(midRollVastTags);
                            if (csaiExtraData.hasKey("midRollMaxDuration"))
                                vmax.setMidRollMaxDuration(csaiExtraData.getInt("midRollMaxDuration"));
                            // timerBasedAdInterval is read from the top-level source map, not from
                            // the csai extraData, and only when mid-rolls are on.
                            if (videoSourceMap.hasKey("timerBasedAdInterval"))
                                vmax.setTimerBasedAdInterval(videoSourceMap.getInt("timerBasedAdInterval"));
                        }

                        // cust_params is split on '&', each part is trimmed, and empty parts are
                        // dropped. Each part is then split at its first '=' only, and parts
                        // without '=' are skipped. For example, "a=1& b=x=y &c" gives {a=1,
                        // b=x=y}, and a repeated key keeps its last value.
                        if (csaiExtraData.hasKey("adTagParams")
                                && csaiExtraData.getMap("adTagParams") != null
                                && csaiExtraData.getMap("adTagParams").hasKey("cust_params")
                                && csaiExtraData.getMap("adTagParams").getString("cust_params") != null) {

                            Map<String, String> custParamMap = new HashMap<>();
                            for (String custParam : com.google.common.base.Splitter.on('&').trimResults().omitEmptyStrings()
                                    .split(csaiExtraData.getMap("adTagParams").getString("cust_params"))) {
                                List<String> keyValue = com.google.common.base.Splitter.on('=').limit(2).splitToList(custParam);
                                if (keyValue.size() == 2) {
                                    custParamMap.put(keyValue.get(0), keyValue.get(1));
                                }
                            }
                            vmax.setAdTagParams(new HashMap<>(custParamMap));
                        }

                        // The pre-roll timeout, maximum duration and tag list are each optional
                        // and read only when preRollEnabled was true.
                        if (preRoll) {
                            vmax.setPreRoll(true);
                            if (csaiExtraData.hasKey("preRollTimeOut")) {
                                vmax.setPreRollTimeOut(csaiExtraData.getInt("preRollTimeOut"));
                            }

                            if (csaiExtraData.hasKey("preRollMaxDuration")) {
                                vmax.setPreRollMaxDuration(csaiExtraData.getInt("preRollMaxDuration"));
                            }

                            if (csaiExtraData.hasKey("preRollVastTagIds")) {
                                ReadableArray preRollVastTagsArray = csaiExtraData.getArray("preRollVastTagIds");
                                List<VMAXVastTag> preRollVastTags = new ArrayList<>(preRollVastTagsArray.size());
                                for (int i = 0; i < preRollVastTagsArray.size(); i++) {

                                    ReadableMap preRollAdData = preRollVastTagsArray.getMap(i);

                                    VMAXVastTag vmaxVastTag = new VMAXVastTag(
                                            preRollAdData.getString("vastTagId"),
                                            preRollAdData.getString("vastTagType")
                                    );
                                    preRollVastTags.add(vmaxVastTag);
                                }
                                vmax.setPreRollVastTags(preRollVastTags);
                            }
                        }
                    }

                    videoSource.setVmax(vmax);
                }
            }
        }
        // An app_name entry is added to the params only when appName contains the fixed package
        // string checked here.
        if (appName.contains("com.dream11sportsguru")) {
            videoSource.getParams().put("app_name", appName);
        }
        return videoSource;
    }


}
