/*
 * Click listener that ignores the clicked view and passes the ExoPlayer captured at construction
 * to handler.onPlayerClick.
 */
package core;

import android.view.View;

import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerClickListener implements View.OnClickListener{public final PlayerClickHandler handler;public final ExoPlayer player;public PlayerClickListener(PlayerClickHandler playerClickHandler,ExoPlayer exoPlayer){this.handler=playerClickHandler;this.player=exoPlayer;}@Override public final void onClick(View view){this.handler.onPlayerClick(this.player);}}
