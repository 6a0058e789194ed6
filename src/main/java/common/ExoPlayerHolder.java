package common;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.ExoPlayer;

import com.alneren.video.players.FCBaseExoPlayerView;

import java.lang.ref.WeakReference;

/**
 * Holds the player view weakly for the helpers built around it: hands out its player and passes
 * track selections (made on the player's playback thread) back to it on its own thread.
 */
public final class ExoPlayerHolder implements PlayerAccess.Provider {
    private WeakReference<FCBaseExoPlayerView> viewRef = new WeakReference<>(null);

    public void attach(WeakReference<FCBaseExoPlayerView> viewRef) {
        this.viewRef = viewRef;
    }

    public FCBaseExoPlayerView getView() {
        return viewRef.get();
    }

    @Override
    public ExoPlayer getPlayer() {
        FCBaseExoPlayerView view = viewRef.get();
        return view != null ? view.getExoPlayer() : null;
    }

    @Override
    public void onTrackSelected(Format trackFormat, TrackGroup trackGroup) {
        FCBaseExoPlayerView view = viewRef.get();
        if (view != null) {
            view.post(() -> view.onTrackSelected(trackFormat, trackGroup));
        }
    }

    /** Stops the view's player listening to this view and releases it. */
    public void clear() {
        FCBaseExoPlayerView view = viewRef.get();
        ExoPlayer player = view != null ? view.getExoPlayer() : null;
        if (player != null) {
            player.removeListener(view);
            player.release();
        }
    }
}
