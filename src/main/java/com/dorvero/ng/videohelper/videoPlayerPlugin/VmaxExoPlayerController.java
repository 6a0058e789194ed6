/*
 * Wraps one ExoPlayer and its control-free PlayerView for a single ad video. prepareExoPlayer
 * releases any earlier player, builds a new one with a listener, sets the media with a MIME hint
 * taken from the type string and prepares it paused; start begins playback. The listener turns
 * player states into onPrepared once per preparation, onComplete at the end and onError on
 * playback errors. release frees everything and resets state so the controller can prepare again.
 */
package com.dorvero.ng.videohelper.videoPlayerPlugin;

import android.content.Context;
import android.net.Uri;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

/** Plays one ad video with a media3 ExoPlayer in a PlayerView without controls. */
public class VmaxExoPlayerController {

    /** What the plugin using this controller is told. */
    public interface VmaxExoPlayerListener {
        void onPrepared();

        void onError(PlaybackException playbackException);

        void onComplete();
    }

    private final Context context;
    private ExoPlayer player;
    private PlayerView playerView;
    private VmaxExoPlayerListener listener;
    /**
     * Keeps onPrepared to one call per prepared item, since the player reaches READY again after
     * buffering or seeking; release clears it.
     */
    private boolean prepared;

    public VmaxExoPlayerController(Context context) {
        this.context = context;
    }

    public void setExoPlayerListener(VmaxExoPlayerListener listener) {
        this.listener = listener;
    }

    public void prepareExoPlayer(Uri uri, String mediaType) {
        // Frees the previous player and view first, so a second call doesn't leave two players
        // alive.
        release();
        ExoPlayer exo = new ExoPlayer.Builder(context).build();
        PlayerView view = new PlayerView(context);
        // No playback controls are shown, so the viewer can't seek or pause through the view.
        view.setUseController(false);
        view.setPlayer(exo);
        exo.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                if (playbackState == Player.STATE_READY && !prepared) {
                    prepared = true;
                    if (listener != null) listener.onPrepared();
                } else if (playbackState == Player.STATE_ENDED) {
                    // The listener is read when the event fires, so it can be set after prepare.
                    if (listener != null) listener.onComplete();
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                if (listener != null) listener.onError(error);
            }
        });
        MediaItem.Builder builder = new MediaItem.Builder().setUri(uri);
        // Example: application/x-mpegURL gives an HLS hint, application/dash+xml a DASH one,
        // video/mp4 an MP4 one; any other or null type leaves the format for the player to infer
        // from the URI.
        String type = mediaType == null ? null : mediaType.toLowerCase();
        if (type != null) {
            if (type.contains("mpegurl")) {
                builder.setMimeType(MimeTypes.APPLICATION_M3U8);
            } else if (type.contains("dash")) {
                builder.setMimeType(MimeTypes.APPLICATION_MPD);
            } else if (type.contains("mp4")) {
                builder.setMimeType(MimeTypes.VIDEO_MP4);
            }
        }
        exo.setMediaItem(builder.build());
        // Prepared paused: buffering starts, but nothing plays until start or resume.
        exo.setPlayWhenReady(false);
        exo.prepare();
        player = exo;
        playerView = view;
    }

    public PlayerView getPlayerView() {
        return playerView;
    }

    public void start() {
        if (player != null) player.play();
    }

    public void pause() {
        if (player != null) player.pause();
    }

    public void resume() {
        // Same as start; both call play.
        if (player != null) player.play();
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public long getCurrentPosition() {
        // -1 when no player exists, which callers must tell apart from position 0.
        return player != null ? player.getCurrentPosition() : -1;
    }

    public long getDuration() {
        if (player == null) return -1;
        long d = player.getDuration();
        // ExoPlayer reports an unknown duration as a negative constant, which is mapped to -1 like
        // the no-player case.
        return d < 0 ? -1 : d;
    }

    public void seekTo(long positionMs) {
        if (player != null) player.seekTo(positionMs);
    }

    public void seekTo(int positionMs) {
        // Widens an int position so both overloads reach the same seek.
        seekTo((long) positionMs);
    }

    public void setVolume(float volume) {
        if (player != null) player.setVolume(volume);
    }

    public void close() {
        // Stops playback but keeps the player; release is still needed to free it.
        if (player != null) player.stop();
    }

    public void release() {
        // The view is detached first so it no longer holds the player being released; prepared is
        // reset so the next preparation reports onPrepared again.
        if (playerView != null) playerView.setPlayer(null);
        if (player != null) player.release();
        player = null;
        playerView = null;
        prepared = false;
    }
}
