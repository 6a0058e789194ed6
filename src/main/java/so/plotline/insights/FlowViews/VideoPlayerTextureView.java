/*
 * Plays a video URI through MediaPlayer on this view's surface, sizes itself from the video's
 * dimensions and reports playback in 10% steps to a ProgressListener. When the surface becomes
 * available it creates and asynchronously prepares the player, then registers unmute and mute
 * runnables with SdkCore's lifecycle callbacks. Once prepared, it starts playback and works out
 * the duration. For long enough videos it also starts polling progress and registers stop and
 * start tracking runnables. When the surface is destroyed it releases the player and surface,
 * unregisters every runnable and stops polling. The URI, video size and info listener are read
 * when the surface appears or on measure, so they must be set first.
 */
package so.plotline.insights.FlowViews;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.lang.ref.WeakReference;
import java.util.HashSet;

import o.DimensionUtils;
import internal.ProgressListener;
import internal.SdkCore;

public class VideoPlayerTextureView extends TextureView implements TextureView.SurfaceTextureListener {
    public MediaPlayer mediaPlayer;
    /**
     * A value of -1 marks a video size that is not known yet. scaledHeight starts at the screen
     * width until onMeasure recomputes it.
     */
    public int videoHeight = -1, videoWidth = -1, screenHeight, scaledHeight;
    public Uri videoUri;
    public Boolean fillScreen;
    public Handler handler;
    public Runnable progressRunnable;
    public Boolean keepAspectRatio = false;
    public int duration, stepDelay;
    public HashSet<Integer> reportedSteps = new HashSet<>();
    public MediaPlayer.OnInfoListener infoListener;
    public ProgressListener progressListener;

    public WeakReference<Runnable> unmuteRef;
    public WeakReference<Runnable> muteRef;
    public WeakReference<Runnable> progressRef;
    public WeakReference<Runnable> stopRef;

    // Strong references that keep the weakly registered callbacks alive while the view exists.
    private Runnable unmuteRunnable, muteRunnable, startTrackingRunnable, stopTrackingRunnable;
    private Surface videoSurface;

    public VideoPlayerTextureView(Context context, AttributeSet attrs, Boolean fillScreen, Boolean keepAspectRatio, ProgressListener progressListener) {
        super(context, attrs);
        this.fillScreen = fillScreen;
        this.scaledHeight = DimensionUtils.getScreenWidthPx();
        this.screenHeight = DimensionUtils.getScreenHeightPx();

        setPadding(0, 0, 0, 0);
        setSurfaceTextureListener(this);
        this.keepAspectRatio = keepAspectRatio;
        this.progressListener = progressListener;
    }

    private void setVolume(int volume) {
        // Worked values: 100 gives 100 - 100 = 0, so the log term is taken as 0 and the level is
        // 1. 0 gives log(100)/log(100) = 1, so the level is 0. 90 gives log(10)/log(100) = 0.5, so
        // the level is 0.5.
        int maxVolume = 100;
        float volLevel = volume;
        // Logarithmic volume curve
        float logVolume = (float) (1 - ((maxVolume - volLevel > 0 ? Math.log(maxVolume - volLevel) : 0) / Math.log(maxVolume)));
        if(mediaPlayer != null) mediaPlayer.setVolume(logVolume , logVolume);
    }

    public void unmute() {
        setVolume(100);
    }

    public void mute() {
        setVolume(0);
    }

    public final void startProgressTracking() {
        // Each call replaces the handler and runnable fields. The Handler binds to the calling
        // thread's looper.
        handler = new Handler();
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    if(mediaPlayer != null && mediaPlayer.isPlaying()) {
                        int progress = mediaPlayer.getCurrentPosition();
                        // For example, 4500 ms of 30000 ms gives 15, which falls in (10, 20] and
                        // reports step 20. Integer division means 0% matches no step.
                        int percentageProgress = progress * 100 / duration;
                        // Report each 10% step only once
                        for(int i = 10; i <= 100; i += 10) {
                            if(percentageProgress <= i && percentageProgress > i - 10 && !reportedSteps.contains(i)) {
                                setProgressText(i);
                                reportedSteps.add(i);
                            }
                        }
                        // Reposts only while playing. Once paused or finished the loop ends, and
                        // startProgressTracking must be called again to resume it.
                        handler.postDelayed(this, stepDelay);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        handler.post(progressRunnable);
    }

    public void play() {
        if(mediaPlayer != null && !mediaPlayer.isPlaying()) mediaPlayer.start();
    }

    public void pause() {
        if(mediaPlayer != null && mediaPlayer.isPlaying()) mediaPlayer.pause();
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public final void stopProgressTracking() {
        if (handler != null && progressRunnable != null) {
            handler.removeCallbacks(progressRunnable);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For a 1280x720 video and a 2400 px screen height, scaledHeight is 720 * 2400 / 1280 =
        // 1350.
        if(fillScreen && videoWidth > 0 && keepAspectRatio)
            scaledHeight = videoHeight * screenHeight / videoWidth;

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // The full-screen size is used only when the offered width equals the screen height,
        // measuring screenHeight by scaledHeight.
        if (fillScreen && widthSize == screenHeight) {
            setMeasuredDimension(screenHeight, scaledHeight);
            return;
        }

        if (videoWidth > 0 && videoHeight > 0) {
            if (widthSize > 0) {
                // The height follows the video's ratio with integer division: 1080 wide for a
                // 1920x1080 video gives 1080 * 1080 / 1920 = 607.
                int heightSize = widthSize * videoHeight / videoWidth;
                int widthSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
                int heightSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
                super.onMeasure(widthSpec, heightSpec);
                return;
            }
        }

        // When the video size is unknown, the parent's specs are used unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        Surface mySurface = new Surface(surface);
        // Kept so the Surface can be released when the texture is destroyed.
        videoSurface = mySurface;
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(getContext(), videoUri);
            mediaPlayer.setSurface(mySurface);
            // Preparation is asynchronous, so playback starts later in onPrepared through
            // VideoPreparedListener.
            mediaPlayer.prepareAsync();
            if(infoListener != null) mediaPlayer.setOnInfoListener(infoListener);
            mediaPlayer.setOnPreparedListener(new VideoPreparedListener(this));
            unmuteRunnable = this::unmute;
            unmuteRef = new WeakReference<>(unmuteRunnable);
            SdkCore.getInstance().getLifecycleCallbacks().addListener(unmuteRef);
            muteRunnable = this::mute;
            muteRef = new WeakReference<>(muteRunnable);
            SdkCore.getInstance().getLifecycleCallbacks().addCallback(muteRef);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface,  int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if(mediaPlayer != null) mediaPlayer.release();
        if(videoSurface != null) {
            videoSurface.release();
            videoSurface = null;
        }
        // Unregisters the same weak references that were registered, so the lifecycle callbacks
        // drop this view's runnables.
        if(unmuteRef != null && muteRef != null) {
            SdkCore.getInstance().getLifecycleCallbacks().removeListener(unmuteRef);
            SdkCore.getInstance().getLifecycleCallbacks().removeCallback(muteRef);
        }
        if(stopRef != null) SdkCore.getInstance().getLifecycleCallbacks().removeCallback(stopRef);
        if(progressRef != null) SdkCore.getInstance().getLifecycleCallbacks().removeListener(progressRef);
        stopProgressTracking();
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    public void setHeightVideo(int ht) {
        videoHeight = ht;
    }

    public void setWidthVideo(int ht) {
        videoWidth = ht;
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener listener) {
        infoListener = listener;
    }

    public void setVideoURI(Uri uri) {
        videoUri = uri;
    }

    private void onPrepared() {
        mediaPlayer.start();
        try {
            duration = mediaPlayer.getDuration();
            // Polls twice per 10% step: a 60000 ms video gives a 3000 ms delay.
            stepDelay = duration / 20;
            // Duration is compared in whole seconds, so tracking starts only when it exceeds
            // SdkCore's getDoubleValues().
            if(duration / 1000 > SdkCore.getInstance().getDoubleValues()) {
                startProgressTracking();
                stopTrackingRunnable = this::stopProgressTracking;
                stopRef = new WeakReference<>(stopTrackingRunnable);
                SdkCore.getInstance().getLifecycleCallbacks().addCallback(stopRef);
                startTrackingRunnable = this::startProgressTracking;
                progressRef = new WeakReference<>(startTrackingRunnable);
                SdkCore.getInstance().getLifecycleCallbacks().addListener(progressRef);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void setProgressText(int progress) {
        // Forwards only 1 to 100, as text, and only when a listener exists.
        if(progress > 0 && progress <= 100 && progressListener != null) progressListener.setText(String.valueOf(progress));
    }

    /**
     * A static class holding an explicit reference forwards the player's prepared callback to the
     * private onPrepared.
     */
    private static class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
        private final VideoPlayerTextureView videoPlayer;

        VideoPreparedListener(VideoPlayerTextureView videoPlayer) {
            this.videoPlayer = videoPlayer;
        }

        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            videoPlayer.onPrepared();
        }
    }
}
