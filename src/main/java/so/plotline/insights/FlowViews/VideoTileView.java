/*
 * Builds a video tile with a texture-view player filling the frame, play and pause buttons, a pair
 * of mute toggle icons built from layout.videoSettings, and an optional overlay view. setupViews,
 * run from the constructor, chooses the children: with showOverlay it adds the overlay and, for
 * PIPVIDEO, the mute icons; otherwise it adds the buttons and mute icons and makes taps on the
 * tile show play or pause. handleInfo responds when video rendering starts by showing the overlay
 * for non-PIPVIDEO tiles, and by applying looping and the configured mute state. setState, for
 * PIPVIDEO only, shows or hides the overlay and moves the mute icons above it or back.
 */
package so.plotline.insights.FlowViews;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;

import o.DimensionUtils;
import internal.ViewConfig;
import o.Layout;
import internal.ProgressListener;

/**
 * Video tile holding a VideoPlayerTextureView, play and pause buttons, mute toggle icons and an optional
 * overlay.
 */
public class VideoTileView extends FrameLayout {
    public Context context;
    public Layout layout;
    public ViewConfig model;

    /**
     * Extra pixels added to the mute icons' margin when they are placed above the overlay;
     * computed in setupViews and only ever raised in setState.
     */
    public int extraHeight = 0;
    public VideoPlayerTextureView videoView;

    public ImageView playButton, pauseButton, leftIcon, rightIcon;
    public ProgressListener callbacks;
    public View overlay;

    public VideoTileView(Context context, Layout layout, View overlay, ViewConfig model, ProgressListener callbacks) {
        super(context);
        this.context = context;
        this.layout = layout;
        this.overlay = overlay;
        this.model = model;
        this.callbacks = callbacks;

        setupViews();
    }
    public void setupViews() {

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        );
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL ;

        int iconDP = (int) DimensionUtils.dpToPx(40f); // 40dp

        if(layout.videoSettings.videoHeight != 0 && layout.videoSettings.videoWidth != 0) {
            // extraHeight is half the vertical space left around a video scaled to full screen
            // width. For example, screen 1080x2400 and video 1920x1080 give (2400 -
            // 1080*1080/1920) / 2 = (2400 - 607) / 2 = 896. It is skipped when videoWidth is
            // zero.
            this.extraHeight = (DimensionUtils.getScreenHeightPx() - layout.videoSettings.videoHeight * DimensionUtils.getScreenWidthPx() / layout.videoSettings.videoWidth) / 2;
        }

        // Every createImageView result is null-checked below, so a missing icon just leaves that
        // control out.
        playButton = DimensionUtils.createImageView(context, layout.videoSettings.playIcon,
                iconDP, Gravity.CENTER, 0, 0,
                0,0);
        
        if (playButton != null) {
            // The play button's handler starts playback when the video is not playing.
            playButton.setOnClickListener(v -> stopVideo());
        }

        pauseButton = DimensionUtils.createImageView(context, layout.videoSettings.pauseIcon,
                iconDP, Gravity.CENTER, 0, 0,
                0,0);
        if (pauseButton != null) {
            // The pause button starts hidden and is only shown by alternateIcons while the video
            // plays.
            pauseButton.setVisibility(View.GONE); // hide the button
            pauseButton.setOnClickListener(v -> pauseVideo());
        }


        // The 40 dp value has already been converted to pixels and is used as is.
        // PIPVIDEO uses iconSize instead.
        int rightIconSize = iconDP;
        if(model.type.equals("PIPVIDEO")) rightIconSize = (int) DimensionUtils.dpToPx(layout.videoSettings.iconSize);
        // Both mute icons share the bottom-right position and margins and are stacked; leftIcon is
        // shown while sound is on and rightIcon while muted.
        leftIcon = DimensionUtils.createImageView(context, layout.videoSettings.leftIcon,
                rightIconSize, Gravity.BOTTOM | Gravity.RIGHT, 0,
                (int)DimensionUtils.dpToPx(layout.videoSettings.iconMargin),(int)DimensionUtils.dpToPx(layout.videoSettings.iconMargin),0);
        if (leftIcon != null) {
            leftIcon.setVisibility(View.INVISIBLE); // hide the button
            leftIcon.setOnClickListener(v -> switchToRightIcon());
        }

        rightIcon = DimensionUtils.createImageView(context, layout.videoSettings.rightIcon,
                rightIconSize, Gravity.BOTTOM | Gravity.RIGHT, 0,
                (int)DimensionUtils.dpToPx(layout.videoSettings.iconMargin),(int)DimensionUtils.dpToPx(layout.videoSettings.iconMargin),0);

        if (rightIcon != null) {
            rightIcon.setVisibility(View.INVISIBLE); // hide the button
            rightIcon.setOnClickListener(v -> switchToLeftIcon());
        }

        // The video counts as full screen only when both layout width and height are -1.
        boolean videoFullScreen = layout.width == -1f && layout.height == -1f;

        videoView = new VideoPlayerTextureView(context, null, videoFullScreen, this.model.type.equals("PIPVIDEO"), callbacks);
        videoView.setHeightVideo(layout.videoSettings.videoHeight);
        videoView.setWidthVideo(layout.videoSettings.videoWidth);
        String url = DimensionUtils.getCacheFilePath(context, layout.value);
        videoView.setLayoutParams(params);

        if(layout.value != null){
            // Plays from the cache file path derived from layout.value; with a null value no URI
            // is set.
            videoView.setVideoURI(Uri.fromFile(new File(url)));

        }
        videoView.setClipToOutline(true);
        // Autoplay hides the play button; otherwise it is shown. The pause button stays hidden
        // either way.
        if(layout.videoSettings.autoPlay) {
            videoView.play();
            if(playButton != null) {
                playButton.setVisibility(View.GONE);
            }
        }
        else {
            if(playButton != null) {
                playButton.setVisibility(View.VISIBLE);
            } 

        }
        // The video is added first so the overlay, buttons and icons draw above it.
        addView(videoView);

        if(layout.videoSettings.showOverlay) {
            // The overlay is added invisible; handleInfo shows it for non-PIPVIDEO tiles and
            // setState shows it for PIPVIDEO.
            if (overlay != null) addView(overlay);
            if (overlay != null) overlay.setVisibility(View.INVISIBLE);
            if(leftIcon != null && rightIcon != null && model.type.equals("PIPVIDEO")) {
                addView(leftIcon);

                addView(rightIcon);
            }
        }
        else {
            // The buttons are added only as a pair, so a missing play or pause icon drops both.
            if (playButton != null && pauseButton != null) {
                addView(playButton);

                addView(pauseButton);
            }

            if(leftIcon != null && rightIcon != null) {
                addView(leftIcon);

                addView(rightIcon);
            }

            // Tile taps drive the play and pause buttons only when there is no overlay.
            this.setOnClickListener(v -> alternateIcons());
        }

        videoView.setOnInfoListener((mp, what, extra) -> handleInfo(mp, what));



    }

    /**
     * Shows the play button if paused or the pause button if playing, and does nothing while
     * either is already showing.
     */
    private void alternateIcons() {
        // Safety check - make sure icons exist
        if (playButton == null || pauseButton == null) return;
        
        // Nothing to do while either button is showing
        if (playButton.getVisibility() == View.VISIBLE || pauseButton.getVisibility() == View.VISIBLE) return;
        
        if(!videoView.isPlaying()) {
            playButton.setVisibility(VISIBLE);
            pauseButton.setVisibility(GONE);
            playButton.bringToFront();
        } else {
            pauseButton.setVisibility(VISIBLE);
            playButton.setVisibility(GONE);
            pauseButton.bringToFront();

            // Hide the pause button again after two seconds
            postDelayed(() -> hidePauseButton(), 2000);
        }
    }

    /**
     * Acts only for PIPVIDEO tiles with an overlay; other tiles ignore the call.
     */
    public void setState(boolean inAppInFocus) {
        if(overlay != null && model.type.equals("PIPVIDEO")) {
            if(inAppInFocus) {
                overlay.setVisibility(VISIBLE);
                // When the overlay is shorter than the screen, extraHeight grows to at least its
                // height so the icons clear it.
                if(overlay.getHeight() != DimensionUtils.getScreenHeightPx()) {
                    this.extraHeight = Math.max(this.extraHeight, overlay.getHeight());
                }

                if(leftIcon != null && rightIcon != null) {
                    // The icon resize runs later as a posted task on the UI thread instead of
                    // inside this call.
                    leftIcon.post(() -> {
                        positionIconsAbove();
                    });
                }

            } else {
                overlay.setVisibility(INVISIBLE);

                if(leftIcon != null && rightIcon != null) {
                    leftIcon.post(() -> {
                        resetIconsPosition();
                    });
                }
            }

            invalidate();
            requestLayout();
        }
    }

    private void resetIconsPosition() {
        int rightIconSize =(int) DimensionUtils.dpToPx((float)layout.videoSettings.iconSize);
        DimensionUtils.setSquareSizeAndMargins(leftIcon, rightIconSize, 0, (int)DimensionUtils.dpToPx(layout.videoSettings.iconMargin), (int)DimensionUtils.dpToPx(layout.videoSettings.iconMargin), 0);
        DimensionUtils.setSquareSizeAndMargins(rightIcon, rightIconSize, 0, (int)DimensionUtils.dpToPx(layout.videoSettings.iconMargin), (int)DimensionUtils.dpToPx(layout.videoSettings.iconMargin), 0);
    }

    /**
     * Uses focusedIconSize and adds extraHeight to the second of the two iconMargin values; for
     * example iconMargin 12dp at density 3 (36px) and extraHeight 896 give 932.
     */
    private void positionIconsAbove() {
        int rightIconSize =(int) DimensionUtils.dpToPx((float)layout.videoSettings.focusedIconSize);
        DimensionUtils.setSquareSizeAndMargins(leftIcon, rightIconSize, 0, (int)DimensionUtils.dpToPx(layout.videoSettings.iconMargin), (int)DimensionUtils.dpToPx(layout.videoSettings.iconMargin) + extraHeight, 0);
        DimensionUtils.setSquareSizeAndMargins(rightIcon, rightIconSize, 0, (int)DimensionUtils.dpToPx(layout.videoSettings.iconMargin), (int)DimensionUtils.dpToPx(layout.videoSettings.iconMargin) + extraHeight, 0);
    }

    /**
     * Bound to leftIcon's click: mutes and swaps to the muted icon.
     */
    private void switchToRightIcon() {
        videoView.mute();
        leftIcon.setVisibility(INVISIBLE);
        rightIcon.setVisibility(VISIBLE);
    }

    /**
     * Bound to rightIcon's click: unmutes and swaps back to leftIcon.
     */
    private void switchToLeftIcon() {
        videoView.unmute();
        leftIcon.setVisibility(VISIBLE);
        rightIcon.setVisibility(GONE);
    }


    /**
     * Does nothing when the video is already paused.
     */
    private void pauseVideo() {
        if (videoView.isPlaying()) {
            videoView.pause();
            // Show play button when paused
            pauseButton.setVisibility(GONE);
            playButton.setVisibility(VISIBLE);
        }
    }

    /**
     * Runs two seconds after alternateIcons shows the pause button, whatever happened in between.
     */
    private void hidePauseButton() {
        // Hide pause button
        pauseButton.setVisibility(GONE);
    }

    private void stopVideo() {
        // Start the video if it is not playing
        if (!videoView.isPlaying()) {
            videoView.play();
            // Hide both buttons while playing
            playButton.setVisibility(GONE);
            pauseButton.setVisibility(GONE);
        }
    }

    /**
     * Returns true only for the rendering-start event; every other info code is left to default
     * handling.
     */
    private boolean handleInfo(MediaPlayer mp, int what) {
        // Check if video rendering has started
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            // Any exception while applying the start state is printed, and the event is still
            // reported as handled.
            try {
                // Show the overlay if needed
                if(overlay != null && layout.videoSettings.showOverlay && !model.type.equals("PIPVIDEO")) {
                    overlay.setVisibility(VISIBLE);
                }

                // Hide play button when video starts playing
                if (playButton != null) {
                    playButton.setVisibility(GONE);
                }

                // Set looping if needed
                if(layout.videoSettings.loop){
                    // Looping is set on the MediaPlayer passed to the listener once rendering
                    // begins.
                    mp.setLooping(true);
                }

                // Initialize icons state based on current mute state
                if(leftIcon != null && rightIcon != null) {
                    // The icons start in the state given by the muted setting: rightIcon while
                    // muted, leftIcon while sound is on.
                    if (layout.videoSettings.muted) {
                        videoView.mute();
                        leftIcon.setVisibility(GONE);
                        rightIcon.setVisibility(VISIBLE);
                    } else {
                        videoView.unmute();
                        leftIcon.setVisibility(VISIBLE);
                        rightIcon.setVisibility(GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true; // Indicate that we handled the event
        }
        return false; // Let default handling occur for other events
    }


}
