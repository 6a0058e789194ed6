/*
 * Callback contract for a connection: it reports status changes, incoming text messages and
 * playback speed changes.
 */
package o;

import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus;

public interface ConnectionListener {
    void onConnectionStatusChanged(MyConnectionStatus myConnectionStatus);

    void onMessageReceived(String message);

    void onPlaybackSpeedChanged(PlaybackSpeed playbackSpeed);
}
