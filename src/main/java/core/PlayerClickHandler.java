package core;

import androidx.media3.exoplayer.ExoPlayer;

/** Told which player was clicked (the player behind the clicked view). */
public interface PlayerClickHandler {
    void onPlayerClick(ExoPlayer player);
}
