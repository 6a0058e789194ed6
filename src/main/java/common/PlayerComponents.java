/*
 * Static factories for a player view's helpers: each call gives a new holder or track handler, and
 * the track handler uses the shared video config.
 */
package common;

import android.content.Context;

import o.ExoTrackHandler;
import o.LoggerProvider;
import o.PlayerLogger;
import o.VideoModule;

/** Builds the helpers of a player view. */
public final class PlayerComponents {
    private PlayerComponents() {
    }

    public static ExoPlayerHolder createPlayerHolder() {
        return new ExoPlayerHolder();
    }

    public static ExoTrackHandler createTrackHandler(Context context, PlayerAccess.Provider provider) {
        // The logger is looked up on each log call, so a logger replaced later still receives the
        // lines.
        PlayerLogger logger = (level, tag, message) -> LoggerProvider.getInstance().getLogger().log(level, tag, message);
        return new ExoTrackHandler(context, provider, VideoModule.getInstance().getConfig(), logger);
    }
}
