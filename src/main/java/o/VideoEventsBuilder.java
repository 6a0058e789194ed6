/*
 * Builds named VideoEvent objects for player, buffering, fullscreen, ad and metadata happenings,
 * attaching the properties each event needs. Most instance methods first write a line through the
 * VideoLogger taken from VideoLoggerProvider at construction. The static methods build events
 * without logging. Time values are converted from milliseconds to seconds before they are
 * attached.
 */
package o;

import com.alneren.video.models.PlayerType;
import com.alneren.video.models.VideoHostType;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class VideoEventsBuilder {
    /**
     * The logger is fetched once, when the builder is constructed, and reused for every log line.
     */
    private final VideoLogger logger = VideoLoggerProvider.getInstance().getLogger();

    private void log(int logLevel, String prefix, String s) {
        // The prefix and message are joined by a single space under a fixed tag, so log(4,
        // "ready", "") writes "ready " with a trailing space.
        logger.log(logLevel, "VideoEventsBuilder", prefix + ' ' + s);
    }

    public static VideoEvent onErrorEvent(Map<String, Object> properties) {
        Intrinsics.checkNotNullParameter(properties, "properties");
        return new VideoEvent("onError")
            .withProperties(properties);
    }

    /**
     * The four values are attached as separate properties; failedUrls goes in as the map itself.
     */
    public static VideoEvent onErrorEvent(String errorCode, String errorMessage, String retryTypes, Map<String, String> failedUrls) {
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        Intrinsics.checkNotNullParameter(retryTypes, "retryTypes");
        Intrinsics.checkNotNullParameter(failedUrls, "failedUrls");
        return new VideoEvent("onError")
            .withProperty("retryType", retryTypes)
            .withProperty("errorCode", errorCode)
            .withProperty("errorMessage", errorMessage)
            .withProperty("failedUrls", failedUrls);
    }

    public static VideoEvent videoInfoKnownEvent(Map<String, Object> properties) {
        Intrinsics.checkNotNullParameter(properties, "properties");
        return new VideoEvent("videoInfoKnown")
            .withProperties(properties);
    }

    public final VideoEvent trackSelectedEvent(Map<String, Object> properties) {
        Intrinsics.checkNotNullParameter(properties, "properties");
        this.log(4, "buildTrackSelectedEvent", "");
        return new VideoEvent("onTrackSelected")
            .withProperties(properties);
    }

    public final VideoEvent endEvent(VideoHostType playerType) {
        Intrinsics.checkNotNullParameter(playerType, "playerType");
        this.log(4, "completed", "");
        return new VideoEvent("end")
            .withProperty("playerType", playerType.toString());
    }

    /**
     * The float volume is widened to a Double property, and the booleans are boxed.
     */
    public final VideoEvent playEvent(VideoHostType playerType, boolean isDVRAvailable, boolean isLive, float volume) {
        Intrinsics.checkNotNullParameter(playerType, "playerType");
        this.log(4, "didPlay", "");
        return new VideoEvent("play")
            .withProperty("isDvr", Boolean.valueOf(isDVRAvailable))
            .withProperty("isLive", Boolean.valueOf(isLive))
            .withProperty("playerType", playerType.toString())
            .withProperty("volume", Double.valueOf(volume));
    }

    public final VideoEvent pauseEvent(VideoHostType playerType) {
        Intrinsics.checkNotNullParameter(playerType, "playerType");
        // The pause line carries the host type's string form as its message.
        StringBuilder sb = new StringBuilder();
        sb.append(playerType);
        this.log(4, "pause", sb.toString());
        return new VideoEvent("pause")
            .withProperty("playerType", playerType.toString());
    }

    public final VideoEvent readyEvent() {
        this.log(4, "ready", "");
        return new VideoEvent("ready");
    }

    /**
     * The progress, duration, live-edge and buffered values arrive in milliseconds and are divided
     * by 1000, so a progress of 12500 becomes 12.5.
     */
    public static VideoEvent progressEvent(
        Long progress,
        Long timeLength,
        long streamLiveEndTime,
        long bufferedPosition,
        boolean isLiveStream,
        PlayerType playerType
    ) {
        Intrinsics.checkNotNullParameter(playerType, "playerType");
        VideoEvent logEvent = new VideoEvent("progress");
        // A null progress or timeLength makes checkNotNull throw a NullPointerException before any
        // property is attached.
        Intrinsics.checkNotNull(progress);
        double progressVal = (double) progress / 1000.0f;
        // The same seconds value is stored under both playheadPosition and currentTime.
        logEvent = logEvent.withProperty("playheadPosition", progressVal).withProperty("currentTime", progressVal);
        Intrinsics.checkNotNull(timeLength);
        return logEvent.withProperty("duration", (double) timeLength / 1000.0f)
            .withProperty("liveEdge", (double) streamLiveEndTime / 1000.0f)
            .withProperty("bufferedPosition", (double) bufferedPosition / 1000.0f)
            .withProperty("isInLiveEdge", isLiveStream);
    }

    public final VideoEvent beforeFullScreenEvent() {
        this.log(4, "BeforeEnterFullScreen", "");
        return new VideoEvent("event_before_enter_fullscreen");
    }

    public final VideoEvent enterFullScreenEvent() {
        this.log(4, "EnterFullScreen", "");
        return new VideoEvent("event_enter_fullscreen");
    }

    public final VideoEvent exitFullScreenEvent() {
        this.log(4, "ExitFullScreen", "");
        return new VideoEvent("event_exit_fullscreen");
    }

    public final VideoEvent bufferUpdateEvent(Integer bufferProgress) {
        this.log(2, "sendBufferUpdate ", String.valueOf(bufferProgress));
        // A non-null percentage is scaled to a fraction, so 75 becomes 0.75; null yields the
        // Integer 0 instead of a Double.
        return new VideoEvent("update_buffer_progress").withProperty("bufferProgress", bufferProgress != null ? (Object) Double.valueOf(bufferProgress.intValue() / 100.0) : Integer.valueOf(0));
    }

    public final VideoEvent bufferingStartedEvent() {
        this.log(2, "BufferStarted", "");
        return new VideoEvent("buffering_started");
    }

    public final VideoEvent prerollLoadingStartEvent() {
        this.log(2, "PreRollLoadingStart", "");
        return new VideoEvent("preroll_loading_start");
    }

    public final VideoEvent adTimerStartEvent() {
        this.log(2, "AdTimerStart", "");
        return new VideoEvent("ad_timer_start");
    }

    public final VideoEvent prerollLoadingEndEvent() {
        this.log(2, "PreRollLoadingEnd", "");
        return new VideoEvent("preroll_loading_end");
    }

    public final VideoEvent bufferingCompletedEvent() {
        this.log(2, "BufferCompleted", "");
        return new VideoEvent("buffering_completed");
    }

    public final VideoEvent rewindEvent() {
        this.log(2, "RewindEvent", "");
        return new VideoEvent("event_rewind_button_clicked");
    }

    public final VideoEvent playerDetachedEvent() {
        this.log(4, "PlayerDetached", "");
        return new VideoEvent("playerDetached");
    }

    public final VideoEvent playerAttachedEvent() {
        this.log(2, "PlayerAttached", "");
        return new VideoEvent("playerAttached");
    }

    public final VideoEvent seekCompletedEvent() {
        this.log(2, "SeekCompleted", "");
        return new VideoEvent("seek_completed");
    }

    public final VideoEvent adBreakStartedEvent(Map<String, Object> properties) {
        Intrinsics.checkNotNullParameter(properties, "properties");
        // Each entry adds " key:value , ", so {id=x} logs "ADBreakStart  id:x ,  " once log
        // appends its separator.
        String log = "ADBreakStart ";
        for (Map.Entry<String, Object> entry : properties.entrySet()) {
            log += ' ' + entry.getKey() + ':' + entry.getValue() + " , ";
        }
        this.log(2, log, "");
        // The same property map that was logged is attached to the event unchanged.
        return new VideoEvent("adBreakStarted").withProperties(properties);
    }

    public final VideoEvent adBreakEndedEvent() {
        this.log(2, "ADBreakEnd", "");
        return new VideoEvent("adBreakEnded");
    }

    public final VideoEvent adStartedEvent(Map<String, Object> properties) {
        Intrinsics.checkNotNullParameter(properties, "properties");
        String log = "ADStart ";
        // The same pattern as the ad-break log is used, starting from "ADStart ".
        for (Map.Entry<String, Object> entry : properties.entrySet()) {
            log += ' ' + entry.getKey() + ':' + entry.getValue() + " , ";
        }
        this.log(2, log, "");
        return new VideoEvent("adStarted").withProperties(properties);
    }

    public final VideoEvent cuePointsChangedEvent(Map<String, Object> properties) {
        Intrinsics.checkNotNullParameter(properties, "properties");
        this.log(2, "buildCuePointsEvent", "");
        return new VideoEvent("onCuePointsChanged").withProperties(properties);
    }

    public final VideoEvent adEndedEvent() {
        this.log(2, "ADEnd", "");
        return new VideoEvent("adEnded");
    }

    public final VideoEvent adAnalyticsUpdateEvent() {
        this.log(2, "ADAnalyticUpdate", "");
        return new VideoEvent("adAnalyticsUpdate");
    }

    public final VideoEvent adTrackingEvent() {
        this.log(2, "AdTrackingEvent", "");
        // The event name returned here is the same one adAnalyticsUpdateEvent uses; only the log
        // line differs.
        return new VideoEvent("adAnalyticsUpdate");
    }

    public final VideoEvent adTappedEvent() {
        this.log(2, "AdTappedEvent", "");
        return new VideoEvent("adTapped");
    }

    public final VideoEvent adSkippedEvent() {
        this.log(2, "AdSkippedEvent", "");
        return new VideoEvent("adSkipped");
    }

    public static VideoEvent changeDurationEvent(Long timeLength) {
        Map<String, Double> eventmap = (Map) new HashMap<>();
        // A null timeLength throws here; otherwise the duration is attached in seconds, so 90000
        // becomes 90.0.
        Intrinsics.checkNotNull(timeLength);
        eventmap.put("duration", (double) timeLength / 1000.0f);
        return new VideoEvent("change_duration").withProperty("duration", (double) timeLength / 1000.0f);
    }

    public static VideoEvent metadataLoadedEvent(Map<String, ?> metadata) {
        Intrinsics.checkNotNullParameter(metadata, "metadata");
        // The title is the text form of the "name" entry, so a missing entry gives the string
        // "null"; the whole metadata map is attached as mediainfo.
        return new VideoEvent("metadata_loaded")
            .withProperty("title", String.valueOf(metadata.get("name")))
            .withProperty("mediainfo", metadata);
    }

    public final VideoEvent firstFrameRenderedEvent() {
        this.log(2, "onFirstFrameRendered", "");
        return new VideoEvent("onFirstFrameRendered");
    }
}
