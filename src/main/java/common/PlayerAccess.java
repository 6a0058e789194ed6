package common;

import androidx.media3.exoplayer.ExoPlayer;

import o.CustomTrackSelection;

/** How player helpers reach the player view they serve. */
public interface PlayerAccess {

    /** Gives the current player and receives the tracks the selector picks. */
    interface Provider extends CustomTrackSelection.TrackListener {
        ExoPlayer getPlayer();
    }
}
