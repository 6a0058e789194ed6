/*
 * Holds player tuning values as plain fields with getters and setters. Nothing here checks or
 * combines them, so any value is stored as given, including negatives or a minimum above its
 * maximum. Bit rate caps, ad timeouts and live edge offsets start at 0. Buffer sizes and adaptive
 * selection values start at non-zero figures, and keeping these ranges consistent is up to the
 * caller.
 */
package com.alneren.video.base;

/**
 * Player tuning sent from JS: bit rate caps per network, ad load timeouts, live edge offsets,
 * buffer sizes and the adaptive track selection thresholds. A value of 0 (or null id) means the
 * player's own default is kept; the defaults below are media3's.
 */
public class ExoPlayerConfig {
    /**
     * Null until set. Nothing in this class reads it.
     */
    private String configId;
    private int initialMaxBitRate4G = 0;
    private int initialMaxBitRateWifi = 0;
    private int initialBitRateReels = 0;
    private int maxBitRatePreRollAds = 0;
    private int vastLoadTimeout = 0;
    private int adMediaLoadTimeout = 0;
    private int minOffsetToLiveEdge = 0;
    private int maxOffsetToLiveEdge = 0;
    /**
     * Buffer durations in milliseconds. With min and max both at 50000, media3's load control
     * keeps loading whenever less than 50 seconds are buffered. Playback starts once 2500 ms are
     * buffered, or 5000 ms after a rebuffer.
     */
    private int minBufferMs = 50000;
    private int maxBufferMs = 50000;
    private int bufferForPlaybackMs = 2500;
    private int bufferForPlaybackAfterRebufferMs = 5000;
    /**
     * -1 is media3's unset length. For that value, the load control derives its byte target from
     * the selected tracks instead of a fixed size.
     */
    private int targetBufferBytes = -1;
    /**
     * Adaptive selection timing in milliseconds. Quality goes up only with at least 10000 ms
     * buffered, may go down while under 25000 ms, and 25000 ms are kept when buffer is discarded
     * for a better track.
     */
    private int minDurationForQualityIncreaseMs = 10000;
    private int maxDurationForQualityDecreaseMs = 25000;
    private int minDurationToRetainAfterDiscardMs = 25000;
    /**
     * Share of the estimated bandwidth treated as usable. At 0.7, an estimate of 5,000,000 bit/s
     * lets tracks up to 3,500,000 bit/s be chosen.
     */
    private float bandwidthFraction = 0.7f;
    /**
     * Near a live edge, the minimum buffered time for a quality increase shrinks to this share of
     * the room left to the edge. For example, with 8000 ms of room, 8000 × 0.75 = 6000 ms replaces
     * the 10000 ms minimum.
     */
    private float bufferedFractionToLiveEdgeForQualityIncrease = 0.75f;

    public String getConfigId() {
        return configId;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public int getInitialMaxBitRate4G() {
        return initialMaxBitRate4G;
    }

    public void setInitialMaxBitRate4G(int initialMaxBitRate4G) {
        this.initialMaxBitRate4G = initialMaxBitRate4G;
    }

    public int getInitialMaxBitRateWifi() {
        return initialMaxBitRateWifi;
    }

    public void setInitialMaxBitRateWifi(int initialMaxBitRateWifi) {
        this.initialMaxBitRateWifi = initialMaxBitRateWifi;
    }

    public int getInitialBitRateReels() {
        return initialBitRateReels;
    }

    public void setInitialBitRateReels(int initialBitRateReels) {
        this.initialBitRateReels = initialBitRateReels;
    }

    public int getMaxBitRatePreRollAds() {
        return maxBitRatePreRollAds;
    }

    public void setMaxBitRatePreRollAds(int maxBitRatePreRollAds) {
        this.maxBitRatePreRollAds = maxBitRatePreRollAds;
    }

    public int getVastLoadTimeout() {
        return vastLoadTimeout;
    }

    public void setVastLoadTimeout(int vastLoadTimeout) {
        this.vastLoadTimeout = vastLoadTimeout;
    }

    public int getAdMediaLoadTimeout() {
        return adMediaLoadTimeout;
    }

    public void setAdMediaLoadTimeout(int adMediaLoadTimeout) {
        this.adMediaLoadTimeout = adMediaLoadTimeout;
    }

    public int getMinOffsetToLiveEdge() {
        return minOffsetToLiveEdge;
    }

    public void setMinOffsetToLiveEdge(int minOffsetToLiveEdge) {
        this.minOffsetToLiveEdge = minOffsetToLiveEdge;
    }

    public int getMaxOffsetToLiveEdge() {
        return maxOffsetToLiveEdge;
    }

    public void setMaxOffsetToLiveEdge(int maxOffsetToLiveEdge) {
        this.maxOffsetToLiveEdge = maxOffsetToLiveEdge;
    }

    public int getMinBufferMs() {
        return minBufferMs;
    }

    public void setMinBufferMs(int minBufferMs) {
        this.minBufferMs = minBufferMs;
    }

    public int getMaxBufferMs() {
        return maxBufferMs;
    }

    public void setMaxBufferMs(int maxBufferMs) {
        this.maxBufferMs = maxBufferMs;
    }

    public int getBufferForPlaybackMs() {
        return bufferForPlaybackMs;
    }

    public void setBufferForPlaybackMs(int bufferForPlaybackMs) {
        this.bufferForPlaybackMs = bufferForPlaybackMs;
    }

    public int getBufferForPlaybackAfterRebufferMs() {
        return bufferForPlaybackAfterRebufferMs;
    }

    public void setBufferForPlaybackAfterRebufferMs(int bufferForPlaybackAfterRebufferMs) {
        this.bufferForPlaybackAfterRebufferMs = bufferForPlaybackAfterRebufferMs;
    }

    public int getTargetBufferBytes() {
        return targetBufferBytes;
    }

    public void setTargetBufferBytes(int targetBufferBytes) {
        // Stored as given. Passing -1 restores the unset value described at the field.
        this.targetBufferBytes = targetBufferBytes;
    }

    public int getMinDurationForQualityIncreaseMs() {
        return minDurationForQualityIncreaseMs;
    }

    public void setMinDurationForQualityIncreaseMs(int minDurationForQualityIncreaseMs) {
        this.minDurationForQualityIncreaseMs = minDurationForQualityIncreaseMs;
    }

    public int getMaxDurationForQualityDecreaseMs() {
        return maxDurationForQualityDecreaseMs;
    }

    public void setMaxDurationForQualityDecreaseMs(int maxDurationForQualityDecreaseMs) {
        this.maxDurationForQualityDecreaseMs = maxDurationForQualityDecreaseMs;
    }

    public int getMinDurationToRetainAfterDiscardMs() {
        return minDurationToRetainAfterDiscardMs;
    }

    public void setMinDurationToRetainAfterDiscardMs(int minDurationToRetainAfterDiscardMs) {
        this.minDurationToRetainAfterDiscardMs = minDurationToRetainAfterDiscardMs;
    }

    public float getBandwidthFraction() {
        return bandwidthFraction;
    }

    public void setBandwidthFraction(float bandwidthFraction) {
        // Stored unchecked, so a value outside 0 to 1 is kept as it is.
        this.bandwidthFraction = bandwidthFraction;
    }

    public float getBufferedFractionToLiveEdgeForQualityIncrease() {
        return bufferedFractionToLiveEdgeForQualityIncrease;
    }

    public void setBufferedFractionToLiveEdgeForQualityIncrease(float bufferedFractionToLiveEdgeForQualityIncrease) {
        // Matters only for live streams near the edge, and is stored as given.
        this.bufferedFractionToLiveEdgeForQualityIncrease = bufferedFractionToLiveEdgeForQualityIncrease;
    }
}
