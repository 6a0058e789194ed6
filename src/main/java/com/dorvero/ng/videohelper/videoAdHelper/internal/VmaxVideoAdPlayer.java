/*
 * Plays a video ad by wrapping an Android MediaPlayer in a TextureView and exposing it through the
 * MediaController.MediaPlayerControl methods. The constructor installs internal prepared, size,
 * completion, error and buffering listeners. setVideoURI then builds the player and prepares it
 * asynchronously, while the texture callbacks create or drop the Surface the player draws to. Two
 * PlayerState fields drive the control methods: mCurrentState is what the player has reached, and
 * mTargetState is what the caller asked for, so a start or seek requested during preparation is
 * carried out when the prepared callback fires. Owner callbacks set through setOn...Listener are
 * forwarded from the internal listeners.
 */
package com.dorvero.ng.videohelper.videoAdHelper.internal;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.widget.MediaController;

import com.dorvero.ng.utilities.VmaxLogger;

public final class VmaxVideoAdPlayer extends TextureView implements TextureView.SurfaceTextureListener, MediaController.MediaPlayerControl {
    private SurfaceTexture surfaceTextureObj;
    private Surface mSurface;
    private MediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener;
    private MediaPlayer.OnCompletionListener mCompletionListener;
    /**
     * Updated by the buffering listener; getBufferPercentage reports it only while a player
     * exists.
     */
    private int mCurrentBufferPercentage;
    /**
     * Cached duration in milliseconds, where -1 means not yet known; prepareMedia and getDuration
     * outside playback reset it to -1.
     */
    private int mDuration;
    private MediaPlayer.OnErrorListener mErrorListener;
    private boolean mCanPause;
    private boolean mCanSeekBack;
    private boolean mCanSeekForward;
    private Context mContext;

    /**
     * Internal listener handed to each new MediaPlayer; it updates state and then forwards to
     * mOnPreparedListener.
     */
    private MediaPlayer.OnPreparedListener mPreparedListener;
    /**
     * The state the player has actually reached, checked by isInPlaybackState before any call into
     * mMediaPlayer.
     */
    private PlayerState mCurrentState;
    private MediaPlayer mMediaPlayer;
    /**
     * Owner's completion callback, invoked from mCompletionListener and cleared by release and
     * stopPlayback.
     */
    private MediaPlayer.OnCompletionListener mOnCompletionListener;

    private MediaPlayer.OnErrorListener mOnErrorListener;

    /**
     * Owner's prepared callback; the internal listener in mPreparedListener calls it after marking
     * the state PREPARED.
     */
    private MediaPlayer.OnPreparedListener mOnPreparedListener;
    /**
     * Position in milliseconds to seek to once preparation finishes; 0 means no pending seek.
     */
    private int mSeekWhenPrepared;
    private MediaPlayer.OnVideoSizeChangedListener mSizeChangedListener;
    private int mSurfaceHeight;
    private int mSurfaceWidth;
    /**
     * The state the caller requested; the prepared callback reads it to decide whether to start
     * playback.
     */
    private PlayerState mTargetState;
    private Uri mUri;
    private int mVideoHeight;
    private int mVideoWidth;
    /**
     * Set while the view's texture exists; stopPlayback reads it to decide whether the stored
     * texture may be released.
     */
    private boolean isSurfaceAvailable;
    private boolean isFullScreen;

    /**
     * Registering as the texture listener lets onSurfaceTextureAvailable supply the Surface once
     * the view's texture is ready.
     */
    public VmaxVideoAdPlayer(Context mContext) {
        super(mContext);
        initVideoView(mContext);
        setSurfaceTextureListener(this);
    }

    private void initVideoView(Context ctx) {
        this.mContext = ctx;
        this.mCurrentState = PlayerState.STATE_IDLE;
        this.mTargetState = PlayerState.STATE_IDLE;
        this.mVideoWidth = 0;
        this.mVideoHeight = 0;
        setFocusable(true);
        setFocusableInTouchMode(true);
        // Keeps the video dimensions current for onMeasure; this listener does not request a new
        // layout itself.
        setMSizeChangedListener((mp, width, height) -> {
            this.mVideoWidth = mp.getVideoWidth();
            this.mVideoHeight = mp.getVideoHeight();
        });
        // The state becomes PREPARED before the owner's callback runs, so a start() call made
        // inside that callback plays at once instead of only recording the target.
        setMPreparedListener(mp -> {
            VmaxLogger.Companion.showDebugLog("OnPreparedListener:");
            try {
                mCurrentState = PlayerState.STATE_PREPARED;
                mCanSeekBack = true;
                mCanSeekForward = true;
                mCanPause = true;
                if (mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared(mMediaPlayer);
                }
                mVideoWidth = mp.getVideoWidth();
                mVideoHeight = mp.getVideoHeight();

                // The player is now in a playback state, so seekTo seeks directly and resets
                // mSeekWhenPrepared to 0.
                if (mSeekWhenPrepared != 0) {
                    seekTo(mSeekWhenPrepared);
                }
                // Whether or not the video reports a size, playback starts here only when start()
                // was requested earlier.
                if (mVideoWidth != 0 && mVideoHeight != 0) {
                    if (mTargetState == PlayerState.STATE_PLAYING) {
                        start();

                    }
                } else {
                    if (mTargetState == PlayerState.STATE_PLAYING) {
                        start();

                    }
                }
            } catch (Exception e) {
                // Any exception here is only logged; mCurrentState stays PREPARED.
                e.printStackTrace();
                VmaxLogger.Companion.showDebugLog("Native Video Media player exception");
            }
        });

        // PLAYBACK_COMPLETED still counts as a playback state, so a later start() calls into the
        // player again.
        this.mCompletionListener = mp -> {
            mCurrentState = PlayerState.STATE_PLAYBACK_COMPLETED;
            mTargetState = PlayerState.STATE_PLAYBACK_COMPLETED;
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(mMediaPlayer);
            }
        };

        // Both states become ERROR, so isInPlaybackState is false and the control methods stop
        // touching the player.
        this.mErrorListener = (mp, what, extra) -> {
            VmaxLogger.Companion.showDebugLog("Error: " + what + "," + extra);
            mCurrentState = PlayerState.STATE_ERROR;
            mTargetState = PlayerState.STATE_ERROR;
            if (mOnErrorListener != null) {
                mOnErrorListener.onError(mMediaPlayer, what, extra);
            }

            // Returning true tells MediaPlayer the error was handled, so its completion listener
            // is not invoked after an error.
            return true;
        };


        this.mBufferingUpdateListener = (mp, percent) -> mCurrentBufferPercentage = percent;

    }

    /**
     * True for any state past preparation that is not ERROR, IDLE or PREPARING, and only while a
     * player object exists.
     */
    private boolean isInPlaybackState() {
        return (mMediaPlayer != null &&
                mCurrentState != PlayerState.STATE_ERROR &&
                mCurrentState != PlayerState.STATE_IDLE &&
                mCurrentState != PlayerState.STATE_PREPARING);
    }

    /**
     * Builds a player only when none exists, so calling setVideoURI again while a player is alive
     * keeps the old source. A failure inside setDataSource is reported through the error listener
     * and the failed player is released.
     */
    private void prepareMedia() {
        try {
            VmaxLogger.Companion.showDebugLog("prepareMedia");
            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();
                mMediaPlayer.setOnPreparedListener(mPreparedListener);
                mMediaPlayer.setOnVideoSizeChangedListener(mSizeChangedListener);
                // Setting -1 forces the next getDuration in a playback state to query the new
                // player.
                mDuration = -1;
                mMediaPlayer.setOnCompletionListener(mCompletionListener);

                mMediaPlayer.setOnErrorListener(mErrorListener);

                mMediaPlayer.setOnBufferingUpdateListener(mBufferingUpdateListener);
                mCurrentBufferPercentage = 0;
                // The texture may not exist yet; in that case onSurfaceTextureAvailable attaches
                // the surface later.
                if (mSurface != null) {
                    mMediaPlayer.setSurface(mSurface);
                }

                try {
                    mMediaPlayer.setDataSource(mContext, mUri);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // Routing through mErrorListener sets both states to ERROR and notifies the
                    // owner; they stay ERROR after the player is released here.
                    mErrorListener.onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
                    if (mMediaPlayer != null) {
                        mMediaPlayer.release();
                        mMediaPlayer = null;
                    }
                    return;
                }
                mMediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
                // prepareAsync returns immediately, and mPreparedListener runs when preparation
                // completes.
                mMediaPlayer.prepareAsync();
                // PREPARING keeps start, seekTo and pause from calling the player until the
                // prepared callback, so they only record targets.
                mCurrentState = PlayerState.STATE_PREPARING;
            }
        } catch (Exception ex) {
            VmaxLogger.Companion.showDebugLog("prepareMedia Exception");
            ex.printStackTrace();
            // An exception outside setDataSource leaves both states at ERROR.
            mCurrentState = PlayerState.STATE_ERROR;
            mTargetState = PlayerState.STATE_ERROR;
        }
    }

    /*
     * release the media player in any state
     */
    private void release(boolean cleartargetstate) {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.setOnCompletionListener(null);
            mOnCompletionListener = null;
            mMediaPlayer.setOnBufferingUpdateListener(null);
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = PlayerState.STATE_IDLE;
            if (cleartargetstate) {
                mTargetState = PlayerState.STATE_IDLE;
            }
        }
    }

    @Override
    public boolean canPause() {
        return mCanPause;
    }

    @Override
    public boolean canSeekBackward() {
        return mCanSeekBack;
    }

    @Override
    public boolean canSeekForward() {
        return mCanSeekForward;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    /**
     * Reports 0 when no player exists, even if an earlier percentage was stored.
     */
    @Override
    public int getBufferPercentage() {
        if (mMediaPlayer != null) {
            return mCurrentBufferPercentage;
        }
        return 0;
    }

    /**
     * Returns milliseconds, or 0 outside a playback state or when the player throws
     * IllegalStateException.
     */
    @Override
    public int getCurrentPosition() {
        int position = 0;
        if (isInPlaybackState()) {
            try {
                if (mMediaPlayer != null) {
                    position = mMediaPlayer.getCurrentPosition();
                }
            } catch (IllegalStateException ex) {
                ex.printStackTrace();
            }
            return position;
        }
        return 0;
    }

    /**
     * The first positive value is cached: a player reporting 30000 is queried once, and later
     * calls return 30000 directly. A non-positive result is queried again on every call.
     */
    @Override
    public int getDuration() {
        if (isInPlaybackState()) {
            if (mDuration > 0) {
                return mDuration;
            }
            if (mMediaPlayer != null) {
                mDuration = mMediaPlayer.getDuration();
            }
            return mDuration;
        }
        mDuration = -1;
        return mDuration;
    }

    public MediaPlayer.OnPreparedListener getMPreparedListener() {
        return mPreparedListener;
    }

    //Getter and Setter Methods
    public void setMPreparedListener(MediaPlayer.OnPreparedListener onPreparedListener) {
        mPreparedListener = onPreparedListener;
    }

    public MediaPlayer.OnVideoSizeChangedListener getMSizeChangedListener() {
        return mSizeChangedListener;
    }

    public void setMSizeChangedListener(MediaPlayer.OnVideoSizeChangedListener onVideoSizeChangedListener) {
        mSizeChangedListener = onVideoSizeChangedListener;
    }

    public SurfaceTexture getSurfaceTextureObj() {
        return surfaceTextureObj;
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

    @Override
    public boolean isPlaying() {
        boolean ret = false;
        if (isInPlaybackState()) {
            ret = mMediaPlayer.isPlaying();
        }
        return ret;
    }

    public boolean isSurfaceAvailable() {
        return isSurfaceAvailable;
    }

    /**
     * Shrinks one side to keep the video's aspect ratio, using integer division. For a 1920x1080
     * video in a 1000x1000 space, videoProportion is 1777, which exceeds 1000, so height becomes
     * 1000*1080/1920 = 562. In a 2000x500 space, videoProportion is 888, so width becomes 888 and
     * height stays 500.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        int viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Until the size is known, the view takes the full measured space.
        if (mVideoWidth != 0 && mVideoHeight != 0) {
            int videoProportion = (mVideoWidth * viewHeight) / mVideoHeight;
            if (viewWidth < videoProportion) {
                viewHeight = (viewWidth * mVideoHeight) / mVideoWidth;
            } else {
                viewWidth = videoProportion;
            }
        }
        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        try {
            isSurfaceAvailable = true;
            surfaceTextureObj = surface;
            // The Surface wraps the texture so the MediaPlayer can render into it.
            mSurface = new Surface(surface);
            // When the texture appears before setVideoURI has created the player, prepareMedia
            // hands this surface to the player instead.
            if (mMediaPlayer != null) {
                mMediaPlayer.setSurface(mSurface);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            mCurrentState = PlayerState.STATE_ERROR;
            mTargetState = PlayerState.STATE_ERROR;
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // The texture is stored even while being destroyed, so stopPlayback can release it later.
        surfaceTextureObj = surface;
        isSurfaceAvailable = false;
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        // While a player exists, returning false keeps the SurfaceTexture from being released by
        // the view; stopPlayback releases the stored texture instead.
        return mMediaPlayer == null;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        // Only the reference is refreshed; onMeasure ignores the surface size.
        surfaceTextureObj = surface;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        surfaceTextureObj = surface;
    }

    // trackball events are not handled
    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void pause() {
        if (isInPlaybackState()) {
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                VmaxLogger.Companion.showDebugLog("Media player pause : ");
                mMediaPlayer.pause();
                mCurrentState = PlayerState.STATE_PAUSED;
            }
        }
        mTargetState = PlayerState.STATE_PAUSED;
    }

    public void resume() {
        if (mMediaPlayer != null
                && mCurrentState == PlayerState.STATE_PAUSED
                || mCurrentState == PlayerState.STATE_SUSPEND) {
            start();
        }
    }

    @Override
    public void seekTo(int msec) {
        int mSeekTime = msec;
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(msec);
            mSeekTime = 0;
        }
        mSeekWhenPrepared = mSeekTime;
    }

    public void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
    }


    public void setOnCompletionListener(MediaPlayer.OnCompletionListener onCompletionListener) {
        mOnCompletionListener = onCompletionListener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener onErrorListener) {
        mOnErrorListener = onErrorListener;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener onPreparedListener) {
        mOnPreparedListener = onPreparedListener;
    }

    public void setSurfaceAvailable(boolean surfaceAvailable) {
        isSurfaceAvailable = surfaceAvailable;
    }

    public void setSurfaceTextureObj(SurfaceTexture surfaceTextureObj) {
        this.surfaceTextureObj = surfaceTextureObj;
    }

    /**
     * A seek stored for an earlier source is dropped, and a layout pass is requested so onMeasure
     * picks up the new video size.
     */
    public void setVideoURI(Uri uri) {
        mUri = uri;
        mSeekWhenPrepared = 0;
        invalidate();
        requestLayout();
        prepareMedia();
    }

    /**
     * The same level goes to both channels; with no player the call does nothing and the value is
     * not kept for a later player.
     */
    public void setVolume(float leftVolume) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(leftVolume, leftVolume);
        }
    }

    @Override
    public void start() {
        if (isInPlaybackState()) {
            VmaxLogger.Companion.showDebugLog("Media player start : ");
            invalidate();
            requestLayout();
            mMediaPlayer.start();
            mCurrentState = PlayerState.STATE_PLAYING;
        }
        mTargetState = PlayerState.STATE_PLAYING;
    }

    /**
     * Both states return to IDLE only when a player existed; any exception is printed and
     * otherwise ignored.
     */
    public void stopPlayback() {
        try {
            VmaxLogger.Companion.showDebugLog("VmaxVideoAdPlayer stopPlayback() called");
            if (mMediaPlayer != null) {
                // The prepared and completion callbacks are cleared here, so the owner must
                // register them again before reusing this view. The stored texture is released
                // only once the view has given it up.
                mMediaPlayer.stop();
                mMediaPlayer.setOnPreparedListener(null);
                mOnPreparedListener = null;
                mMediaPlayer.setOnCompletionListener(null);
                mOnCompletionListener = null;
                mMediaPlayer.setOnBufferingUpdateListener(null);
                mMediaPlayer.reset();
                mMediaPlayer.release();
                mMediaPlayer = null;

                if (surfaceTextureObj != null && !isSurfaceAvailable) {
                    surfaceTextureObj.release();
                }
                mCurrentState = PlayerState.STATE_IDLE;
                mTargetState = PlayerState.STATE_IDLE;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * After release the player is null, so isInPlaybackState is false until setVideoURI builds a
     * new player; the kept target still governs the new prepared callback.
     */
    public void suspend() {
        if (isInPlaybackState()) {
            release(false);
            mCurrentState = PlayerState.STATE_SUSPEND_UNSUPPORTED;
            VmaxLogger.Companion.showDebugLog("Unable to suspend video. Release MediaPlayer.");
        }
    }

    /**
     * Values shared by mCurrentState and mTargetState; isInPlaybackState treats ERROR, IDLE and
     * PREPARING as not ready.
     */
    public enum PlayerState {
        STATE_ERROR,
        STATE_IDLE,
        STATE_PREPARING,
        STATE_PREPARED,
        STATE_PLAYING,
        STATE_PAUSED,
        STATE_PLAYBACK_COMPLETED,
        STATE_SUSPEND,
        STATE_RESUME,
        STATE_SUSPEND_UNSUPPORTED
    }
}
