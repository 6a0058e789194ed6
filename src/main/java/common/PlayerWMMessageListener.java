/*
 * Forwards errors reported to a WMMessageListener to an FCBaseExoPlayerView. Each error is logged,
 * packed into a map with a fixed error code and a combined message, and sent to the view as an
 * onWMError event.
 */
package common;

import android.os.Handler;
import android.os.Looper;

import com.alneren.video.players.FCBaseExoPlayerView;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerWMMessageListener implements WMMessageListener {
    private final FCBaseExoPlayerView playerView;

    public PlayerWMMessageListener(FCBaseExoPlayerView playerView) {
        Intrinsics.checkNotNullParameter(playerView, "playerView");
        this.playerView = playerView;
    }

    @Override
    public void onError(com.alneren.video.quickmarkview.Error error, String message) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(message, "message");
        AppLogger.Companion.log(6, "WMMessageListener onError", message);
        final Map map = (Map) new HashMap();
        map.put("errorCode", "WM_ERROR");
        StringBuilder sb = new StringBuilder();
        // The combined message is the error's string form, an underscore, then the text, so a
        // message of timeout ends in _timeout.
        sb.append(error);
        sb.append('_');
        sb.append(message);
        map.put("errorMessage", sb.toString());
        // The event is handed to the player view on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> dispatchError(this, map));
    }

    /**
     * Runs later from the posted task and sends the same map that onError built, unchanged.
     */
    private static final void dispatchError(PlayerWMMessageListener listener, Map map) {
        Intrinsics.checkNotNullParameter(listener, "this$0");
        Intrinsics.checkNotNullParameter(map, "$event");
        listener.playerView.sendEvent("onWMError", map);
    }
}
