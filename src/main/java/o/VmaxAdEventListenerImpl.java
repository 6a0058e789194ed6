/*
 * Listens to ad playback callbacks for one player view and logs each callback name through the
 * shared logger. It keeps an active flag that onStart, onResume and onFirstQuartile set and
 * onClose clears. Only a skip is passed on to the player, as an "adSkipped" event; every other
 * callback just logs. Callbacks without data use logEvent$default with mask 4, which gives empty
 * details.
 */
package o;

import com.alneren.video.players.FCBaseExoPlayerView;
import com.dorvero.ng.interfaces.VmaxMediaAdEventListener;

import java.util.HashMap;
import java.util.Map;

public final class VmaxAdEventListenerImpl implements VmaxMediaAdEventListener {

    private final FCBaseExoPlayerView player;
    /**
     * Left unchanged by pause, completion and the other callbacks, so a paused ad still reports
     * active.
     */
    private boolean active;

    public VmaxAdEventListenerImpl(FCBaseExoPlayerView player) {
        // Rejects a null player with an exception before the field is set.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(player, "player");
        this.player = player;
    }

    public final boolean isActive() {
        return active;
    }

    @Override
    public void VolumeLevel(float volume) {
        // The details start with a space, so volume 0.5 logs as "VolumeLevel  0.5" with two
        // spaces.
        logEvent(2, "VolumeLevel", " " + volume);
    }

    @Override
    public void onAdSkipped(long time) {
        logEvent(2, "onAdSkipped", " " + time);
        FCBaseExoPlayerView playerView = player;
        HashMap eventData = new HashMap();
        // The event carries no data; the player receives a fresh empty map.
        playerView.sendEvent("adSkipped", (Map) eventData);
    }

    @Override
    public void onClose() {
        logEvent$default(2, "onClose", (String) null, 4);
        active = false;
    }

    @Override
    public void onComplete() {
        logEvent$default(2, "onComplete", (String) null, 4);
    }

    @Override
    public void onExitFullscreen() {
        logEvent$default(2, "onExitFullscreen", (String) null, 4);
    }

    @Override
    public void onFirstQuartile() {
        active = true;
        logEvent$default(2, "onFirstQuartile", (String) null, 4);
    }

    @Override
    public void onFullscreen() {
        logEvent$default(2, "onFullscreen", (String) null, 4);
    }

    @Override
    public void onImpression() {
        logEvent$default(2, "onImpression", (String) null, 4);
    }

    @Override
    public void onMidPoint() {
        logEvent$default(2, "onMidPoint", (String) null, 4);
    }

    @Override
    public void onMute(float volume) {
        logEvent$default(2, "onMute", (String) null, 4);
    }

    @Override
    public void onPause() {
        logEvent$default(2, "onPause", (String) null, 4);
    }

    @Override
    public void onResume() {
        active = true;
        logEvent$default(2, "onResume", (String) null, 4);
    }

    @Override
    public void onSkippableStateChange() {
        logEvent$default(2, "onSkippableStateChange", (String) null, 4);
    }

    @Override
    public void onStart() {
        logEvent$default(2, "onStart", (String) null, 4);
        active = true;
    }

    @Override
    public void onThirdQuartile() {
        logEvent$default(2, "onThirdQuartile", (String) null, 4);
    }

    @Override
    public void onUnmute(float volume) {
        logEvent$default(2, "onUnmute", (String) null, 4);
    }

    // Bit 4 of the mask replaces the details with an empty string.
    public static void logEvent$default(int level, String methodName, String details, int mask) {
        if ((mask & 4) != 0) {
            details = "";
        }
        logEvent(level, methodName, details);
    }

    public static void logEvent(int level, String methodName, String details) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(methodName, "methodName");
        // Name and details are joined by one space under a fixed tag, so empty details leave a
        // trailing space, as in "onClose ".
        LoggerProvider.getInstance().getLogger().log(level, "VMaxMediaAdEventListenerImpl", methodName + ' ' + details);
    }
}
