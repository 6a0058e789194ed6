package com.ixtelin.androidsdk.plugins.realtimeui.views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtelin.androidsdk.core.IxtelinDynamicConfig;
import com.ixtelin.androidsdk.core.IxtelinSDK;
import com.ixtelin.androidsdk.core.Attributes;
import com.ixtelin.androidsdk.core.SDKController;
import com.ixtelin.androidsdk.core.ce.ContextEvaluator;
import com.ixtelin.androidsdk.core.utils.Logger;
import com.ixtelin.androidsdk.plugins.realtimeui.InAppConfig;
import com.ixtelin.androidsdk.plugins.realtimeui.R;
import com.ixtelin.androidsdk.plugins.realtimeui.UIManager;
import com.ixtelin.androidsdk.plugins.realtimeui.models.ButtonItem;
import com.ixtelin.androidsdk.plugins.realtimeui.models.ButtonStyleConfig;
import com.ixtelin.androidsdk.plugins.realtimeui.models.InAppStateConfig;
import com.ixtelin.androidsdk.plugins.realtimeui.utils.AnimationEndListener;
import com.ixtelin.androidsdk.plugins.realtimeui.utils.ButtonStyler;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

/**
 * Registers itself as the touch listener of rootContainer at the end of show. Because show begins
 * with reset, one instance holds the views, player and counters of a single in-app at a time, and
 * the public methods (reattach, onPause, close, onInAppStateChanged) act on whichever in-app was
 * shown last.
 */
public class VideoInAppView implements View.OnTouchListener {

    public static final String TAG = "b";
    /**
     * Read only by decode, which walks it as a chain of successive differences from a start index
     * derived from its arguments.
     */
    public static final byte[] ENCODED_BYTES = {46, -39, 58, 89, 5, -5, 19, -11, 26, -19, -11, 4, 11, -24, 54, -44, -6, 7, -6, -3, -3, 7, 23, -33, -5, 51, -53, 21, -8, -3, 11, -1, -10, 7};
    public static final int ENCODED_SIZE = 58;

    /**
     * Held weakly so this object does not keep the captured window alive; restoreFullscreenFlag
     * writes through it and reset clears it.
     */
    private WeakReference<Window> windowRef;
    private LinearLayout rootContainer;

    /**
     * pipPlayPauseButton and muteButton belong to the transparent overlay of the minimised window,
     * the others to the full-screen player layout; the click listeners keep the icons of each
     * matching pair in step.
     */
    private ImageView closeButton, audioButton, minimizeButton, playPauseButton, pipPlayPauseButton, muteButton;
    private Button redirectButton;

    // Video Related
    private SimpleExoPlayer player;
    private ImageView thumbnailView;
    private TextView timerText;
    private DefaultTimeBar progressBar;

    private LinearLayout dragCloseBar;
    /**
     * Updated whenever playback is paused from a button or from onPause.
     */
    private long playbackPosition;
    /**
     * Content area in screen pixels, rewritten by computeVisibleRect; the maximise branch of
     * setMinimised trims it further for system bars before using it as the animation target.
     */
    private final Rect visibleRect = new Rect();
    /**
     * Only right and bottom are ever set, from the real display metrics, so left and top stay 0
     * and bottom is the full physical height including system bars.
     */
    private final Rect screenRect = new Rect();
    private final Rect dragRect = new Rect();
    private final Rect hitRect = new Rect();
    /**
     * Scratch array filled by getScreenRect, reused on every call including each drag-time
     * drop-zone check.
     */
    private final int[] locationBuffer = new int[2];
    /**
     * Video dimensions from the config, passed to AspectRatio to size the minimised window.
     */
    private int videoWidth, videoHeight;
    private int screenWidth, screenHeight;
    /**
     * Width and height in pixels of the minimised window as computed by AspectRatio.computeSize;
     * clampX and clampY subtract them so the whole window stays inside the edge margins.
     */
    private float marginX, marginY;

    private int navigationBarHeight;
    /**
     * Window flags and system UI visibility captured by captureWindowState; setMinimised reads
     * them to decide how far the full-screen player may extend, and restoreFullscreenFlag re-adds
     * the fullscreen flag from savedWindowFlags.
     */
    private int savedWindowFlags;
    private int savedSystemUiVisibility;
    /**
     * Heights of the system bars in pixels, 0 when the platform dimension is not found.
     */
    private int statusBarHeight;
    /**
     * -1 means the user has not placed the window yet; onTouch writes the dragged or snapped
     * position, and setMinimised and onCloseRequested animate from or to it.
     */
    private int savedX = -1, savedY = -1;
    /**
     * Shared by showDragCloseBar and hideDragCloseBar; each sets the inherited visible flag before
     * starting its animation, so the visibility applied when an animation ends is whichever was
     * requested last.
     */
    private final AnimationEndListener closeBarAnimationListener = new AnimationEndListener() {
        @Override
        public void onAnimationEnd(Animator animator) {
            if (dragCloseBar != null)
                dragCloseBar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    };
    /**
     * Written on the main thread by the runnables posted from startProgressUpdates and read by the
     * polling thread to decide whether to keep posting position updates.
     */
    public long currentPosition;
    public long videoDuration;
    /**
     * Radius in dp from the config, kept so the rounded outline can be reapplied each time the
     * window is minimised.
     */
    private float cornerRadius;

    private String inAppId;
    private String inAppName;
    private String closeReason;
    /**
     * Together with showVolumeButton, decides whether setupControls makes the overlay play and
     * mute buttons visible and wires them.
     */
    private boolean showPlayButton;
    /**
     * Not cleared by reset, so when the config asks to reuse the previous volume the mute state of
     * the previous in-app carries over.
     */
    private boolean isMuted = false;
    private boolean showVolumeButton;
    /**
     * isAnimating makes onTouch ignore events while a resize animation runs; wasPlaying records
     * the requested play state, which scrubbing, reattach and onPause follow rather than querying
     * the player.
     */
    private boolean isMinimised,
            isAnimating,
            isShown, wasPlaying;
    /**
     * True while a delayed hide of the overlay is pending, so repeated taps do not queue more
     * hides.
     */
    private boolean hideScheduled = false;
    private boolean isCloseBarShown;
    /**
     * Interaction counters and duration splits reported in analytics events; reset zeroes them for
     * each show.
     */
    private int replayCount,
            maximiseCount, minimiseCount,
            durationMinimised, durationMaximised, volumeClickCount;
    private View controlView;
    /**
     * Dock corner code; setMinimised handles bl, tl and tr and treats anything else, including
     * this default, as bottom right.
     */
    private String dockPosition = "br";
    private ButtonStyleConfig controlStyle;
    private ButtonStyleConfig minimiseStyle;
    /**
     * Pixel point the minimised window grows from on its first minimise; show derives it from the
     * screen size minus configured offsets and lets dynamic config override it.
     */
    private float startX;
    private float startY;
    /**
     * Pixel point onCloseRequested shrinks the window toward; show starts it equal to the start
     * point.
     */
    private float endX;
    private float endY;
    /**
     * Edge margins in pixels used when snapping the minimised window in clampX, clampY and
     * onTouch.
     */
    private int edgeMarginX;
    private int edgeMarginY;
    private long animationDuration;
    /**
     * When false the drag-to-close bar never appears and drops never dismiss; reset sets it back
     * to true.
     */
    private boolean allowDrag;
    /**
     * Pointer offset inside the window at ACTION_DOWN, subtracted from the raw pointer on each
     * move so the window keeps the grabbed spot under the finger.
     */
    private int touchDownX;
    private int touchDownY;

    // Decodes a string stored in ENCODED_BYTES
    private static String decode(int offsetIndex, byte lengthIndex, short seed) {
        // Output length is 16 - 2*lengthIndex bytes; the first byte is 116 - 14*seed and each
        // later byte subtracts the next table entry, starting at index 19 - 15*offsetIndex. With
        // lengthIndex 3, for example, 10 bytes are built from 9 consecutive entries, so start
        // index plus length minus one must not exceed the 34 entries.
        int length = 16 - lengthIndex * 2;
        byte[] data = ENCODED_BYTES;
        int value = 116 - seed * 14;
        int index = 19 - offsetIndex * 15;
        byte[] out = new byte[length];
        int pos;
        if (data == null) {
            index++;
            value = length + -value;
            pos = 0;
        } else {
            pos = 0;
        }
        // Each pass stores the running value before testing the count, so the loop stops right
        // after the last byte and reads exactly length - 1 entries.
        while (true) {
            int next = pos + 1;
            out[pos] = (byte) value;
            if (next == length) {
                // The hibyte constructor turns each byte into the char with its unsigned value, so
                // byte -1 becomes char 255.
                return new String(out, 0);
            }
            byte delta = data[index];
            index++;
            value += -delta;
            pos = next;
        }
    }

    private float clampX(float x) {
        float right = screenWidth - edgeMarginX;
        float distRight = Math.abs(right - x);
        float distLeft = Math.abs(x - edgeMarginX);
        if (distRight < distLeft) {
            return right - marginX;
        } else {
            return edgeMarginX;
        }
    }

    /**
     * Keeps y when the window fits strictly between the margins, otherwise snaps to the nearer
     * end: with screenHeight 2200, edgeMarginY 50 and marginY 305, y 1000 stays 1000 and y 2000
     * becomes 2150 - 305 = 1845.
     */
    private float clampY(float y) {
        float bottom = screenHeight - edgeMarginY;
        float top = edgeMarginY;
        if (y < bottom - marginY && y > top) {
            return y;
        } else {
            float distBottom = Math.abs(bottom - y);
            float distTop = Math.abs(y - top);
            if (distBottom < distTop) {
                return bottom - marginY;
            } else {
                return edgeMarginY;
            }
        }
    }

    /**
     * Delegates to ButtonStyler.dpToPx; the results are used as pixel margins and offsets
     * throughout.
     */
    private int toDp(int i) {
        return ButtonStyler.dpToPx(i);
    }

    /**
     * Builds four animators for width, height, x and y; note the argument order interleaves the x
     * and y pairs before the sizes.
     */
    private AnimatorSet buildPositionAnimator(float startX, float endX, float startY, float endY, int startWidth, int startHeight, int endWidth, int endHeight) {
        ValueAnimator animator1 = ValueAnimator.ofInt(startWidth, endWidth);
        animator1.setDuration(animationDuration);
        // Width and height are written into the existing layout params, so rootContainer must
        // already have params; each frame checks for null because reset can clear rootContainer
        // while an animation still runs.
        animator1.addUpdateListener(animation -> {
            if (rootContainer != null) {
                rootContainer.getLayoutParams().width = (int) animation.getAnimatedValue();
                rootContainer.requestLayout();
            }
        });

        ValueAnimator animator2 = ValueAnimator.ofInt(startHeight, endHeight);
        animator2.addUpdateListener(animation -> {
            if (rootContainer != null) {
                rootContainer.getLayoutParams().height = (int) animation.getAnimatedValue();
                rootContainer.requestLayout();
            }
        });
        animator2.setDuration(animationDuration);

        ValueAnimator animator3 = ValueAnimator.ofFloat(startX, endX);
        animator3.addUpdateListener(animation -> {
            if (rootContainer != null) {
                rootContainer.setX((float) animation.getAnimatedValue());
                rootContainer.requestLayout();
            }
        });
        animator3.setDuration(animationDuration);

        ValueAnimator animator4 = ValueAnimator.ofFloat(startY, endY);
        animator4.addUpdateListener(animation -> {
            if (rootContainer != null) {
                rootContainer.setY((float) animation.getAnimatedValue());
                rootContainer.requestLayout();
            }
        });
        animator4.setDuration(animationDuration);
        AnimatorSet set = new AnimatorSet();
        // All four share one duration and start together, so size and position reach their end
        // values at the same moment.
        set.play(animator1).with(animator2).with(animator3).with(animator4);
        return set;
    }

    /**
     * Minutes are not wrapped into hours: 125000 ms gives 02:05 and 3725000 ms gives 62:05.
     */
    private String formatTime(long millis) {
        int seconds = (int) (millis / 1000);
        int minutes = seconds / 60;
        seconds = seconds % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * Must run after show has located every full-screen control, created the player and attached
     * rootContainer, since listeners below use those fields directly.
     */
    private void setupControls(Activity activity, InAppConfig config, ButtonItem btn) {
        controlView = rootContainer.findViewById(R.id.apx_transparent_control_view);
        ImageView close = controlView.findViewById(R.id.apx_tcv_close);
        close.setColorFilter(Color.WHITE);
        View maximize = controlView.findViewById(R.id.apx_tcv_full_screen);
        muteButton = controlView.findViewById(R.id.apx_tcv_mute_unmute);
        muteButton.setColorFilter(Color.WHITE);
        pipPlayPauseButton = controlView.findViewById(R.id.apx_tcv_play_pause);
        pipPlayPauseButton.setColorFilter(Color.WHITE);
        // Without an enabled style the overlay buttons keep the positions from their layout file.
        if (controlStyle.isEnabled()) {
            applyPipCornerLayout(pipPlayPauseButton, controlStyle.getPlayPausePosition());
            applyPipCornerLayout(close, controlStyle.getClosePosition());
            applyPipCornerLayout(maximize, controlStyle.getResizePosition());
            applyPipCornerLayout(muteButton, controlStyle.getVolumePosition());
            applyPipCornerLayout(pipPlayPauseButton, controlStyle.getPlayPausePosition());
        }

        // Expanding goes through setMinimised, which animates to full screen and logs the maximise
        // event.
        maximize.setOnClickListener(v -> {
            setMinimised(false);
        });

        // The overlay close passes false so onCloseRequested first shrinks the window toward the
        // end point and dismisses when the animation finishes.
        close.setOnClickListener(v -> {
            IxtelinSDK.logAppEvent("apx_video_inapp_on_close");
            this.onCloseRequested(false);
        });

        // The full-screen close logs and dismisses at once, with no shrink animation.
        closeButton.setOnClickListener(v -> {
            IxtelinSDK.logAppEvent("apx_video_inapp_on_close");
            closeReason = "full_screen_x_icon_clicked";
            logCloseEvent("apx_video_inapp_close_button_clicked");
            dismiss(true);
        });

        // The click is logged with watched totals first; dismiss then tears down the in-app before
        // the redirection runs with the application context, using the redirection config read at
        // the start of the listener.
        redirectButton.setOnClickListener(v -> {
            IxtelinSDK.logAppEvent("apx_video_inapp_on_close");
            InAppStateConfig inAppStateConfig = btn.getRedirection();
            Attributes attributes = new Attributes();
            attributes.putAttribute("buttonName", redirectButton.getText().toString());
            attributes.putAttribute("redirection", inAppStateConfig.isDeepLink() ? "deepLink" : "activity");
            attributes.putAttribute("replayCount", replayCount);
            attributes.putAttribute("totalDurationWatched", getWatchedSeconds());
            attributes.putAttribute("totalDurationWatchedSlot", formatWatchedRange(getWatchedSeconds()));
            UIManager.getInstance().logEvent("apx_video_inapp_button_clicked", inAppId, inAppName, attributes);
            if (v != null) {
                closeReason = "buttonRedirection";
                dismiss(true);
                ButtonStyler.redirect(false, inAppId, inAppName, btn.getTextConfig().getText(), activity.getApplicationContext(), inAppStateConfig, null);
            }
        });

        // Toggles the shared isMuted flag; unmuting sets the player volume from getDeviceVolume,
        // muting sets it to 0.
        audioButton.setOnClickListener(v -> {
            volumeClickCount++;
            String volumeAction;
            if (isMuted) {
                isMuted = false;
                volumeAction = "unmute";
                audioButton.setImageResource(R.drawable.apx_unmute_button);
                player.setVolume(player.getDeviceVolume());
            } else {
                isMuted = true;
                volumeAction = "mute";
                audioButton.setImageResource(R.drawable.apx_mute_button);
                player.setVolume(0);
            }
            // When the overlay mute button exists its icon is synced too, so both buttons always
            // show the same state.
            if (showVolumeButton) {
                if (isMuted) {
                    muteButton.setImageResource(R.drawable.apx_mute_button);
                    player.setVolume(0);
                } else {
                    muteButton.setImageResource(R.drawable.apx_unmute_button);
                    player.setVolume(player.getDeviceVolume());
                }
            }
            Attributes attributes = new Attributes();
            attributes.putAttribute("actionPerformed", volumeAction);
            attributes.putAttribute("totalDurationWatchedSlot", formatWatchedRange(getWatchedSeconds()));
            attributes.putAttribute("totalDurationWatched", getWatchedSeconds());
            UIManager.getInstance().logEvent("apx_video_inapp_volume_button_clicked", inAppId, inAppName, attributes);
        });

        // Chooses pause or play from the player's actual state, then records the choice in
        // wasPlaying and updates both the full-screen and overlay icons.
        playPauseButton.setOnClickListener(v -> {
            if (player == null) return;
            if (player.isPlaying()) {
                player.pause();
                playbackPosition = player.getCurrentPosition();
                playPauseButton.setImageResource(R.drawable.apx_play_button);
                pipPlayPauseButton.setImageResource(R.drawable.apx_play_button_pip);
                wasPlaying = false;
            } else {
                player.play();
                playPauseButton.setImageResource(R.drawable.apx_pause_button);
                pipPlayPauseButton.setImageResource(R.drawable.apx_pause_button_pip);
                wasPlaying = true;
            }
            Attributes attributes = new Attributes();
            attributes.putAttribute("actionPerformed", wasPlaying ? "play" : "pause");
            attributes.putAttribute("totalDurationWatchedSlot", formatWatchedRange(getWatchedSeconds()));
            attributes.putAttribute("totalDurationWatched", getWatchedSeconds());
            UIManager.getInstance().logEvent(wasPlaying ? "apx_video_inapp_play_button_clicked" : "apx_video_inapp_pause_button_clicked", inAppId, inAppName, attributes);
        });

        minimizeButton.setOnClickListener(v -> {
            if (config.isPipEnabled()) setMinimised(true);
        });

        // Scrubbing is ignored while minimised; setMinimised also disables the bar in that mode.
        progressBar.addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar timeBar, long position) {
                // Pausing only when wasPlaying lets onScrubStop restore exactly the play state the
                // user had chosen.
                if (!isMinimised && player != null && wasPlaying) {
                    player.pause();
                }
            }

            @Override
            public void onScrubMove(TimeBar timeBar, long position) {
                if (!isMinimised && player != null) {
                    // Seeking on every move gives live preview while dragging.
                    player.seekTo(position);
                }
            }

            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                if (player != null && !isMinimised) {
                    player.seekTo(position);
                    if (wasPlaying) {
                        player.play();
                    }
                }
            }
        });

        // The overlay mute button is wired only when the config shows it; its listener mirrors the
        // full-screen one and keeps both icons in step.
        if (showVolumeButton) {
            muteButton.setVisibility(View.VISIBLE);

            muteButton.setImageResource(isMuted ? R.drawable.apx_mute_button : R.drawable.apx_unmute_button);

            muteButton.setOnClickListener(v -> {
                if (player == null) return;
                String volumeAction;
                if (isMuted) {
                    volumeAction = "unmute";
                    isMuted = false;
                    audioButton.setImageResource(R.drawable.apx_unmute_button);
                    muteButton.setImageResource(R.drawable.apx_unmute_button);
                    player.setVolume(player.getDeviceVolume());
                } else {
                    volumeAction = "mute";
                    isMuted = true;
                    audioButton.setImageResource(R.drawable.apx_mute_button);
                    muteButton.setImageResource(R.drawable.apx_mute_button);
                    player.setVolume(0);
                }
                Attributes attributes = new Attributes();
                attributes.putAttribute("actionPerformed", volumeAction);
                attributes.putAttribute("totalDurationWatchedSlot", formatWatchedRange(getWatchedSeconds()));
                attributes.putAttribute("totalDurationWatched", getWatchedSeconds());
                UIManager.getInstance().logEvent("apx_video_inapp_volume_button_clicked", inAppId, inAppName, attributes);
            });
        }

        // Same pattern for the overlay play button, whose initial icon follows wasPlaying as set
        // in show.
        if (showPlayButton) {
            pipPlayPauseButton.setVisibility(View.VISIBLE);

            pipPlayPauseButton.setImageResource(wasPlaying ? R.drawable.apx_pause_button_pip : R.drawable.apx_play_button_pip);

            pipPlayPauseButton.setOnClickListener(v -> {
                if (player == null) return;
                if (player.isPlaying()) {
                    player.pause();
                    playbackPosition = player.getCurrentPosition();
                    pipPlayPauseButton.setImageResource(R.drawable.apx_play_button_pip);
                    playPauseButton.setImageResource(R.drawable.apx_play_button);
                    wasPlaying = false;
                } else {
                    player.play();
                    pipPlayPauseButton.setImageResource(R.drawable.apx_pause_button_pip);
                    playPauseButton.setImageResource(R.drawable.apx_pause_button);
                    wasPlaying = true;
                }
                Attributes attributes = new Attributes();
                attributes.putAttribute("actionPerformed", wasPlaying ? "play" : "pause");
                attributes.putAttribute("totalDurationWatchedSlot", formatWatchedRange(getWatchedSeconds()));
                attributes.putAttribute("totalDurationWatched", getWatchedSeconds());
                UIManager.getInstance().logEvent(wasPlaying ? "apx_video_inapp_play_button_clicked" : "apx_video_inapp_pause_button_clicked", inAppId, inAppName, attributes);
            });
        }

    }

    /**
     * getHitRect gives the bounds in parent coordinates including translation; offsetTo then moves
     * that rectangle to the view's on-screen location while keeping its size.
     */
    private void getScreenRect(View view, Rect outRect) {
        view.getHitRect(outRect);
        view.getLocationOnScreen(locationBuffer);
        outRect.offsetTo(locationBuffer[0], locationBuffer[1]);
    }

    /**
     * Positions a full-screen control by corner code tl, tr1, tr2 or bl; only the named margins
     * change, so the others keep their layout-file values, and an unknown code reapplies the
     * params unchanged.
     */
    private void applyCornerLayout(View targetView, String corner) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) targetView.getLayoutParams();
        if (corner == null) return;
        switch (corner) {
            case "tl":
                params.gravity = Gravity.TOP | Gravity.START;
                params.topMargin = toDp(12);
                params.leftMargin = toDp(16);
                break;
            case "tr1":
            case "tr2":
                params.gravity = Gravity.TOP | Gravity.END;
                params.topMargin = toDp(12);
                // tr1 sits 72 dp from the right and tr2 16 dp, letting two controls share the top
                // right corner.
                params.rightMargin = toDp(corner.equals("tr1") ? 72 : 16);
                break;
            case "bl":
                params.gravity = Gravity.BOTTOM | Gravity.START;
                params.bottomMargin = toDp(44);
                params.leftMargin = toDp(16);
                break;
        }
        targetView.setLayoutParams(params);
    }

    /**
     * Clipping to the outline makes children follow the rounded corners as well.
     */
    private void applyOutline(ViewGroup container, ViewOutlineProvider outlineProvider) {
        container.setOutlineProvider(outlineProvider);
        container.setClipChildren(true);
        container.setClipToOutline(true);
    }

    /**
     * The plain background color set first is replaced by the gradient background at the end of
     * this method.
     */
    private void applyStyle(ButtonItem button, Context context) {
        redirectButton.setBackgroundColor(button.getBackgroundColor());
        // A malformed color makes Color.parseColor throw; show calls this before its try block, so
        // the exception leaves show before any view is attached.
        redirectButton.setTextColor(Color.parseColor(button.getTextConfig().getColor()));
        redirectButton.setTextSize(button.getTextConfig().getSize());
        redirectButton.setTypeface(ButtonStyler.getTypeface(button.getTextConfig().getFont(), context));
        redirectButton.setText(ButtonStyler.formatText(button.getTextConfig().getText(), button.getTextConfig().getStyle()));

        GradientDrawable gd = ButtonStyler.createBackground(button);
        gd.setCornerRadius(button.getBorder().getRadius());
        gd.setStroke(button.getBorder().getWidth(), button.getBorder().getColor());
        redirectButton.setBackground(gd);
    }

    /**
     * closeReason must be set before calling, as it is sent as the close button name.
     */
    private void logCloseEvent(String eventName) {
        Attributes attributes = new Attributes();
        attributes.putAttribute("totalDurationWatched", getWatchedSeconds());
        attributes.putAttribute("totalDurationWatchedSlot", formatWatchedRange(getWatchedSeconds()));
        attributes.putAttribute("closeButtonName", closeReason);
        UIManager.getInstance().logEvent(eventName, inAppId, inAppName, attributes);
    }

    /**
     * Hit-tests the window against the drop target, which is the first child of the first child of
     * the close bar.
     */
    private void checkDropZone(boolean shouldClose) {
        getScreenRect(rootContainer, dragRect);
        ImageView dropDZone = (ImageView) ((LinearLayout) dragCloseBar.getChildAt(0)).getChildAt(0);
        getScreenRect(dropDZone, hitRect);
        if (hitRect.top <= dragRect.bottom && dragRect.bottom <= hitRect.bottom &&
                hitRect.left <= dragRect.left) {
        }
        // intersect returns whether the rectangles overlap and shrinks dragRect to the overlap;
        // dragRect is refilled on every call.
        if (dragRect.intersect(hitRect)) {
            // Dismisses only on release (shouldClose true) and only while the close bar is
            // visible.
            if (dragCloseBar.getVisibility() == View.VISIBLE && shouldClose) {
                IxtelinSDK.logAppEvent("apx_video_inapp_on_close");
                closeReason = "pip_drag_drop_removed";
                logCloseEvent("apx_video_inapp_pip_drag_drop_removed");
                rootContainer.animate().alpha(0f).setDuration(400).start();
                dismiss(true);
            }
        }
    }

    /**
     * Returns true when either view is null or has no parent, and in that case also runs
     * onInvalidState, which resets every field; callers must treat a true result as the in-app
     * being gone.
     */
    private boolean isViewDetached() {
        boolean isDetached;
        if (rootContainer == null || dragCloseBar == null) {
            isDetached = true;
        } else
            isDetached = !(rootContainer.getParent() != null && dragCloseBar.getParent() != null);

        if (isDetached) onInvalidState();

        return isDetached;
    }

    /**
     * Buckets a seconds count for analytics: up to 10 is exact, up to 100 in tens, up to 1000 in
     * hundreds, and anything above 1000 as 1000+.
     */
    private String formatWatchedRange(int number) {
        if (number <= 10) {
            return number + "";
        }
        // Tested before any range arithmetic, so 1001 and above all become 1000+, while exactly
        // 1000 falls through to its own case.
        if (number != 1000 && number / 1000 >= 1)
            return "1000+";
        int range = number / 100;
        // For 11 to 100: 37 gives tens 3, upper 4, lower 3 and so 31-40; 40 gives tens 4, upper 4,
        // lower 3 and so 31-40 as well.
        if (number == 100 || range < 1) {
            if (number == 100)
                return "91-100";
            int tens = number / 10;
            int upper = number % 10 == 0 ? tens : tens + 1;
            int lower = number % 10 == 0 ? tens - 1 : tens;
            return (lower * 10 + 1) + "-" + (upper * 10);
        }
        if (number == 1000)
            return "901-1000";
        // Exact hundreds close their range: 300 gives 201-300.
        if (number % 100 == 0)
            return (number - 100 + 1) + "-" + number;
        // Other values up to 999 round up: 250 has range 2 and gives 201-300.
        return (range * 100 + 1) + "-" + ((range + 1) * 10 * 10);
    }

    /**
     * Holds a width:height ratio reduced by the greatest common divisor, with the sign moved so
     * that height is never negative.
     */
    static class AspectRatio {
        private final float widthRatio;
        private final float heightRatio;

        AspectRatio(int w, int h) {
            if (h < 0) {
                w = -w;
                h = -h;
            }
            // A zero height keeps only the sign of the width, so getRatio then divides by zero and
            // yields infinity or NaN.
            if (h == 0) {
                if (w > 0) {
                    widthRatio = 1.0f;
                } else if (w < 0) {
                    widthRatio = -1.0f;
                } else {
                    widthRatio = 0.0f;
                }
                heightRatio = 0.0f;
            } else if (w == 0) {
                widthRatio = 0.0f;
                heightRatio = 1.0f;
            } else {
                // For 1920 by 1080 the divisor is 120, giving 16:9.
                float g = gcd(w, h);
                widthRatio = w / g;
                heightRatio = h / g;
            }
        }

        private static int gcd(int a, int b) {
            while (b != 0) {
                int t = b;
                b = a % b;
                a = t;
            }
            return Math.abs(a);
        }

        public float getRatio() {
            return widthRatio / heightRatio;
        }

        /**
         * Returns {width, height} for the minimised window: the diagonal of a 16:9 box whose
         * height is 23 percent of the shorter side (at least 100), enlarged by 23 percent,
         * reshaped to this ratio.
         */
        public int[] computeSize(int availableWidth, int availableHeight) {
            int base = Math.min(availableWidth, availableHeight);
            float aspectRatio = getRatio();
            // On a 1080 by 2200 area, base 1080 gives 248.4, truncated to 248.
            float pw = (int) Math.max(100f, base * 0.23f);
            float diagonal = PointF.length(1.777778f * pw, pw);
            diagonal = diagonal + (0.23f * diagonal);
            // Solves height from diagonal squared over ratio squared plus one; with diagonal about
            // 622 and ratio 16:9 this gives height 305 and width 542, and a 9:16 video gets 305 by
            // 542 with the same diagonal.
            int ww = (int) Math.round(Math.sqrt((diagonal * diagonal) / (aspectRatio * aspectRatio + 1)));
            return new int[]{Math.round(ww * aspectRatio), ww};
        }
    }

    /**
     * Clears the showing flag and every field, so the in-app is treated as closed even though its
     * views are not removed here.
     */
    private void onInvalidState() {
        UIManager.getInstance().setShowing("IN_APP", false);
        reset();
        IxtelinSDK.logAppEvent("apx_video_inapp_on_close");
        Logger.e("", "Invalid or corrupted Video InApp state", null);
    }

    /**
     * Applies one rounded outline to the root, the player view and the overlay; passing 0 gives
     * square corners, as used for full screen.
     */
    private void applyCornerRadius(float radius) {
        ViewOutlineProvider roundedOutlineProvider = new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                Resources res = view.getResources();
                // The radius is converted from dp at outline time, using the view's current
                // display metrics.
                float radiusPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        radius, res.getDisplayMetrics());
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radiusPx);
            }
        };
        applyOutline(rootContainer, roundedOutlineProvider);
        applyOutline((ViewGroup) rootContainer.findViewById(R.id.player_view), roundedOutlineProvider);
        applyOutline((ViewGroup) rootContainer.findViewById(R.id.apx_transparent_control_view), roundedOutlineProvider);
    }

    /**
     * Setup runs in order: reset, measure the window, read config, build views, build and prepare
     * the player, attach views and enter the initial mode, and only then wire controls; failures
     * before attaching log and return.
     */
    public void show(Activity activity, InAppConfig config) {
        if (config == null) {
            Logger.e("", "Config is null. Can't proceed further", null);
            UIManager.getInstance().setShowing("IN_APP", false);
            return;
        }
        // Clears any previous in-app state first, including views and player references.
        reset();

        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();

        // Must precede the position math below, which reads the screenWidth and screenHeight this
        // sets.
        captureWindowState(activity);

        RelativeLayout videoPlayer;
        UIManager uiManager = UIManager.getInstance();
        SDKController sdkController = SDKController.getInstance();
        inAppId = config.getId();
        inAppName = config.getName();
        videoWidth = config.getVideoWidth();
        videoHeight = config.getVideoHeight();
        dockPosition = config.getDockPosition();
        String closeButtonColor = config.getCloseButtonColor();
        String audioButtonColor = config.getAudioButtonColor();
        String playPauseButtonColor = config.getPlayPauseButtonColor();
        boolean showMinimizeButton = config.isMinimizeButtonShown();
        ButtonItem buttonItem = config.getButton();
        showVolumeButton = config.isPipVolumeButtonShown();
        showPlayButton = config.isPipPlayButtonShown();
        boolean shouldPlayVideoInMute = config.shouldPlayVideoInMute();
        boolean shouldUseUserPreviousVolume = config.shouldUseUserPreviousVolume();
        controlStyle = config.getPipControlStyle();
        minimiseStyle = config.getFullScreenControlStyle();

        // Offsets from the config are in dp and measured back from the right and bottom edges of
        // the visible area.
        startX = screenWidth - toDp(config.getStartXOffset());
        startY = screenHeight - toDp(config.getStartYOffset());
        endX = startX;
        endY = startY;
        edgeMarginX = toDp(config.getEdgeMarginX());
        edgeMarginY = toDp(config.getEdgeMarginY());
        animationDuration = config.getAnimationDuration();
        allowDrag = config.isDragToCloseEnabled();

        String thumbnailPath = config.getThumbnailPath();
        String videoLoaderColor = config.getThumbnailBackgroundColor();
        // Dynamic overrides are percentages of the visible area: an x_start of 50 on a 1080 px
        // width gives 540.
        String x_start = IxtelinDynamicConfig.INSTANCE.getDynamicConfigAndReset("ixtelin_dynamic_config_video_inapp_x_start");
        String y_start = IxtelinDynamicConfig.INSTANCE.getDynamicConfigAndReset("ixtelin_dynamic_config_video_inapp_y_start");
        String x_end = IxtelinDynamicConfig.INSTANCE.getDynamicConfigAndReset("ixtelin_dynamic_config_video_inapp_x_end");
        String y_end = IxtelinDynamicConfig.INSTANCE.getDynamicConfigAndReset("ixtelin_dynamic_config_video_inapp_y_end");

        // A malformed value stops parsing at that key, so later keys keep their config-derived
        // positions.
        try {
            if (x_start != null) {
                float value = Float.parseFloat(x_start);
                startX = (float) screenWidth * value / 100f;
            }
            if (y_start != null) {
                float value = Float.parseFloat(y_start);
                startY = (float) screenHeight * value / 100f;
            }
            if (x_end != null) {
                float value = Float.parseFloat(x_end);
                endX = (float) screenWidth * value / 100f;
            }
            if (y_end != null) {
                float value = Float.parseFloat(y_end);
                endY = (float) screenHeight * value / 100f;
            }
        } catch (NumberFormatException e) {
            Logger.e(TAG, e.getMessage(), null);
        }
        // When the config asks to start muted, wasPlaying stays false from reset and the player is
        // paused after prepare below.
        if (!shouldPlayVideoInMute) {
            wasPlaying = true;
        }
        if (!shouldUseUserPreviousVolume) {
            try {
                isMuted = config.isMuted();
            } catch (Exception e) {
                throw e;
            }
        }
        // Schedules releasePlayer on the main thread after the delay; it reads the player field
        // when it runs.
        if (config.getReleaseDelay() > 0) {
            sdkController.dispatchToMainThread(this::releasePlayer, config.getReleaseDelay());
        }
        // Inflated without a parent, so the layout's own root layout attributes are not applied
        // and rootContainer.addView supplies default params.
        videoPlayer = (RelativeLayout) LayoutInflater.from(activity)
                .inflate(R.layout.apx_video_player, null, false);
        // Creates rootContainer and dragCloseBar, which bringToFront and everything below rely on.
        createDragView(activity);
        bringToFront();
        rootContainer.addView(videoPlayer);
        rootContainer.setTranslationX(0);
        rootContainer.setTranslationY(0);
        PlayerView playerView = videoPlayer.findViewById(R.id.player_view);
        closeButton = videoPlayer.findViewById(R.id.apx_close);
        redirectButton = videoPlayer.findViewById(R.id.apx_redirect_button);
        audioButton = videoPlayer.findViewById(R.id.apx_audio_button);
        minimizeButton = videoPlayer.findViewById(R.id.apx_minimize);
        playPauseButton = videoPlayer.findViewById(R.id.apx_play_pause);
        progressBar = videoPlayer.findViewById(R.id.apx_progress_bar);
        timerText = videoPlayer.findViewById(R.id.apx_timer);
        thumbnailView = videoPlayer.findViewById(R.id.apx_thumb_nail);
        // The loader background color is parsed outside the try block, so a malformed value leaves
        // show before the player is built.
        thumbnailView.setBackgroundColor(Color.parseColor(videoLoaderColor));
        thumbnailView.setVisibility(View.VISIBLE);
        try {
            // An empty path keeps only the background color; any failure opening or decoding the
            // asset is logged and the thumbnail stays without an image.
            if (!Objects.equals(thumbnailPath, "")) {
                AssetManager assetManager = sdkController.getContext().getAssets();
                try (InputStream inputStream = assetManager.open(thumbnailPath)) {
                    Bitmap drawable = BitmapFactory.decodeStream(inputStream);
                    thumbnailView.setImageBitmap(drawable);
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage(), null);
        }
        if (showMinimizeButton) {
            String minimizeButtonColor = config.getMinimizeButtonColor();
            // Colors shorter than seven characters are skipped, leaving the layout's default tint.
            if (minimizeButtonColor.length() >= 7) {
                minimizeButton.setColorFilter(Color.parseColor(minimizeButtonColor));
            }
        }
        if (closeButtonColor.length() >= 7) {
            closeButton.setColorFilter(Color.parseColor(closeButtonColor));
        }
        if (audioButtonColor.length() >= 7) {
            audioButton.setColorFilter(Color.parseColor(audioButtonColor));
        }
        if (playPauseButtonColor.length() >= 7) {
            playPauseButton.setColorFilter(Color.parseColor(playPauseButtonColor));
        }
        // The redirect button is styled only when enabled; restoreControls later decides its
        // visibility from the same flag.
        if (buttonItem.isEnabled()) {
            applyStyle(buttonItem, activity);
        }
        // Full-screen control positions are moved only when the style is enabled.
        if (minimiseStyle.isEnabled()) {
            applyCornerLayout(minimizeButton, minimiseStyle.getResizePosition());
            applyCornerLayout(closeButton, minimiseStyle.getClosePosition());
            applyCornerLayout(audioButton, minimiseStyle.getVolumePosition());
            applyCornerLayout(playPauseButton, minimiseStyle.getPlayPausePosition());
        }
        // From here any exception releases the player, detaches both views, resets and reports the
        // in-app as not showing.
        try {
            player = new SimpleExoPlayer.Builder(activity).build();
            Uri uri;
            if (!config.isDownloadAndPlay()) {
                uri = Uri.parse(config.getVideoUrl());
            } else {
                // The file name is appended directly, so the files directory path must already end
                // with a separator.
                File file = new File(sdkController.getFilesDirPath() + "apx_via_" + inAppId + ".mp4");
                // A missing or empty downloaded file aborts with a failure event before any view
                // is added. The player built above is released in that path.
                if (!file.exists() || file.length() <= 0) {
                    Attributes attributes = new Attributes();
                    // The failure reason is built by decode, with all three arguments derived from
                    // the same table entry.
                    byte index = (byte) (ENCODED_BYTES[31] + 1);
                    attributes.putAttribute("failureReason", decode(index, index, (byte) -ENCODED_BYTES[31]));
                    uiManager.logEvent("apx_video_inapp_failed", inAppId, inAppName, attributes);
                    releasePlayer();
                    return;
                }
                uri = Uri.fromFile(file);
            }

            // The data source factory serves both the file URI of the download and the streamed
            // URL.
            DefaultDataSourceFactory dataSourceFactory =
                    new DefaultDataSourceFactory(activity, "ixtelin-video-inapp");

            ProgressiveMediaSource mediaSource =
                    new ProgressiveMediaSource.Factory(dataSourceFactory)
                            .createMediaSource(MediaItem.fromUri(uri));

            playerView.setPlayer(player);
            AnalyticsListener listener = null;

            // If the ExoPlaybackException class cannot be loaded, the listener stays null and
            // playback errors do not close the in-app.
            try {
                Class.forName("com.google.android.exoplayer2.ExoPlaybackException");
                listener = new AnalyticsListener() {
                    public void onPlayerError(AnalyticsListener.EventTime eventTime, ExoPlaybackException error) {
                        Logger.e("", "Playback error detected. Hence closing the InApp " + error.getMessage(), null);
                        closeReason = "Playback Error " + error.getMessage();
                        IxtelinSDK.logAppEvent("apx_video_inapp_on_close");
                        dismiss(true);
                    }
                };
            } catch (Exception ignored) {
            }
            if (listener != null) {
                player.addAnalyticsListener(listener);
            }
            // Fill mode stretches the video to the view; otherwise the view keeps its resize mode
            // and the configured background fills any space around the video.
            if (config.isFillMode()) {
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            } else {
                String backgroundColor = config.getPlayerBackgroundColor();
                if (!backgroundColor.isEmpty() && backgroundColor.length() >= 7) {
                    playerView.setBackgroundColor(Color.parseColor(backgroundColor));
                }
            }
            // The built-in controller is off; only the custom buttons in the layouts drive
            // playback.
            playerView.setUseController(false);
            playerView.setControllerShowTimeoutMs(-1);
            player.setMediaSource(mediaSource);
            player.prepare();
            // Play-when-ready is set first; when wasPlaying is false the pause below clears it
            // again, leaving the video prepared but paused.
            player.setPlayWhenReady(true);
            IxtelinSDK.logAppEvent("apx_video_inapp_on_start");
            // The initial mute state from show also chooses the full-screen audio icon.
            if (isMuted) {
                player.setVolume(0);
                audioButton.setImageResource(R.drawable.apx_mute_button);
            } else {
                player.setVolume(player.getDeviceVolume());
                audioButton.setImageResource(R.drawable.apx_unmute_button);
            }

            if (!wasPlaying) {
                player.pause();
                playPauseButton.setImageResource(R.drawable.apx_play_button);
            } else {
                playPauseButton.setImageResource(R.drawable.apx_pause_button);
            }
            Attributes attributes = new Attributes();
            attributes.putAttribute("visibleScreen", activity.getClass().getSimpleName());
            attributes.putAttribute("inappType", "PIPInapp");
            attributes.putAttribute("autoReplay", config.isAutoReplay());
            attributes.putAttribute("defaultSound", isMuted ? "Mute" : "UnMute");
            attributes.putAttribute("videoResolution", videoHeight + " X " + videoWidth);
            if (config.isDownloadAndPlay()) {
                attributes.putAttribute("videoSize", config.getVideoSize() + "MB");
            }
            attributes.putAttribute("videoConfiguration", config.isDownloadAndPlay() ? "DownloadAndPlay" : "Streaming");
            // The shown event, show count and showing flag are recorded before the views are
            // attached to the decor view.
            uiManager.logEvent("inapp_shown", inAppId, inAppName, attributes);
            ContextEvaluator.getInstance().updateShowCount(inAppId);
            uiManager.setShowing("IN_APP", true);
            decorView.addView(rootContainer);
            decorView.addView(dragCloseBar);
            // These colors are parsed after the views are attached but still inside the try, so a
            // malformed value makes the catch block detach them again.
            progressBar.setPlayedColor(Color.parseColor(config.getProgressPlayedColor()));
            progressBar.setUnplayedColor(Color.parseColor(config.getProgressUnplayedColor()));
            timerText.setTextColor(Color.parseColor(config.getTimerTextColor()));
            // The polling thread must start before setMinimised, and stops on its own once reset
            // nulls the player.
            startProgressUpdates();
            // With isMinimised false from reset, true runs the first-minimise animation; false
            // runs no resize branch and only logs the initial maximised event, because isShown is
            // still false here.
            setMinimised(config.isPipEnabled());
            uiManager.onInAppShown(inAppId);
            // Set after setMinimised so that its first call always logs; later calls with an
            // unchanged mode return early.
            isShown = true;
        } catch (Exception e) {
            releasePlayer();
            decorView.removeView(rootContainer);
            decorView.removeView(dragCloseBar);
            reset();
            IxtelinSDK.logAppEvent("apx_video_inapp_on_close");
            uiManager.setShowing("IN_APP", false);
            Logger.e(TAG, e.getMessage(), null);
            return;
        }
        // Reached only when the try block completed, so every view and the player exist.
        setupControls(activity, config, buttonItem);
        player.addListener(new Player.Listener() {
            @Override
            public void onMetadata(Metadata metadata) {
            }

            @Override
            public void onCues(List<Cue> cues) {
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // With auto replay, seeking to 0 restarts playback because play-when-ready is
                // still set, and each restart adds a replay to the watched-time math.
                if (playbackState == Player.STATE_ENDED) {
                    if (config.isAutoReplay() && player != null) {
                        player.seekTo(0);
                        replayCount++;
                    }
                } else if (playbackState == Player.STATE_READY) {
                    // Runs on every transition into READY, including after seeks and rebuffering,
                    // fading out the thumbnail and showing the progress bar and timer.
                    if (rootContainer != null) {
                        rootContainer.findViewById(R.id.apx_thumb_nail).animate().alpha(0).setDuration(500).start();
                        progressBar.setVisibility(View.VISIBLE);
                        timerText.setVisibility(View.VISIBLE);
                    }

                }
            }
        });
        // The touch listener is attached last, after every field it reads has been set.
        rootContainer.setOnTouchListener(this);
        cornerRadius = config.getCornerRadius();
        applyCornerRadius(cornerRadius);
    }

    /**
     * true dismisses at once; false first shrinks the window to zero size at the end point and
     * dismisses when the animation ends.
     */
    public void onCloseRequested(Boolean requested) {
        if (requested) {
            closeReason = "pip_x_icon_clicked";
            logCloseEvent("apx_video_inapp_pip_close_button_clicked");
            dismiss(true);
        } else {
            // The current layout size is the start size of the shrink animation.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rootContainer.getLayoutParams();
            hideControls();
            controlView.setVisibility(View.GONE);
            // Without a saved vertical position the shrink starts from the clamped start point.
            float startY = savedY == -1 ?
                    this.clampY(this.startY)
                    : savedY;
            AnimatorSet set = buildPositionAnimator(
                    this.savedX,
                    this.endX,

                    startY,
                    this.endY,
                    layoutParams.width,
                    layoutParams.height,
                    0,
                    0);
            timerText.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            // Blocks touch handling until the end listener has dismissed the in-app.
            isAnimating = true;
            set.addListener(new AnimationEndListener() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    closeReason = "pip_x_icon_clicked";
                    logCloseEvent("apx_video_inapp_pip_close_button_clicked");
                    dismiss(true);
                    isAnimating = false;
                }
            });
            set.start();
        }
    }

    /**
     * Closes only when the id matches the in-app currently held by this view.
     */
    public void onInAppStateChanged(String inAppId, Boolean isShowing) {
        if (Objects.equals(this.inAppId, inAppId)) {
            IxtelinSDK.logAppEvent("apx_video_inapp_on_close");
            close();
        }
    }

    /**
     * The drop target and drag icon are tinted red; the bar starts GONE and becomes visible on the
     * first touch of the minimised window.
     */
    private void createDragView(Activity activity) {
        rootContainer = new LinearLayout(activity);
        dragCloseBar = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.apx_p_drag_drop_close_layout, null, false);
        LinearLayout dropDZone = dragCloseBar.findViewById(R.id.apx_drag_tcv_close);
        ImageView dragIcon = dragCloseBar.findViewById(R.id.apx_drag_icon);
        int color = dropDZone.getResources().getColor(android.R.color.holo_red_light);
        dropDZone.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        dragIcon.setColorFilter(color);
        dragCloseBar.setVisibility(View.GONE);

        FrameLayout.LayoutParams dragParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        // The bar is 150 dp tall, full width and docked to the bottom center of the decor view.
        dragParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, activity.getResources().getDisplayMetrics());
        dragParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        dragCloseBar.setGravity(Gravity.CENTER);
        dragCloseBar.setLayoutParams(dragParams);
        dragCloseBar.setTranslationY(0f);
    }

    /**
     * Positions an overlay button by corner code c, tl, tr, bl or br; setMargins replaces all four
     * margins, and an unknown code reapplies the params unchanged.
     */
    private void applyPipCornerLayout(View targetView, String corner) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) targetView.getLayoutParams();
        if (corner == null) return;
        switch (corner) {
            case "c":
                params.gravity = Gravity.CENTER;
                params.setMargins(0, 0, 0, 0);
                break;
            case "tl":
                params.gravity = Gravity.TOP | Gravity.START;
                params.setMargins(toDp(8), toDp(8), 0, 0);
                break;
            case "tr":
                params.gravity = Gravity.TOP | Gravity.END;
                params.setMargins(0, toDp(8), toDp(8), 0);
                break;
            case "bl":
                params.gravity = Gravity.BOTTOM | Gravity.START;
                params.setMargins(toDp(8), 0, 0, toDp(18));
                break;
            case "br":
                params.gravity = Gravity.BOTTOM | Gravity.END;
                params.setMargins(0, 0, toDp(8), toDp(18));
                break;
        }

        targetView.setLayoutParams(params);
        rootContainer.requestLayout();
    }

    /**
     * dismiss(true) is the full teardown; dismiss(false) only detaches the views and keeps player
     * and state so reattach can restore them.
     */
    private void dismiss(boolean removeViews) {
        if (isViewDetached()) {
            return;
        }
        // Logs the dismiss summary while player is still set, before releasePlayer and reset run.
        if (removeViews) {
            Attributes attributes = new Attributes();
            attributes.putAttribute("totalDurationWatched", getWatchedSeconds());
            byte offset = (byte) -ENCODED_BYTES[31];
            byte lengthIndex = (byte) (offset - 1);
            // The attribute name carrying replayCount is produced by decode, with arguments
            // derived from one table entry.
            attributes.putAttribute(decode(offset, lengthIndex, lengthIndex), replayCount);
            attributes.putAttribute("dismissType", closeReason);
            attributes.putAttribute("totalMaximiseCount", maximiseCount);
            attributes.putAttribute("totalMinimiseCount", minimiseCount);
            attributes.putAttribute("volumeClickedCount", volumeClickCount);
            attributes.putAttribute("inappType", "PIPInapp");
            // Duration is converted to whole seconds; completion compares it with watched seconds,
            // which include replays.
            long videoDurationLong = player.getDuration() / 1000;
            attributes.putAttribute("VideoDuration", videoDurationLong);
            attributes.putAttribute("apx_completed", getWatchedSeconds() >= videoDurationLong);
            attributes.putAttribute("totalDurationWatchedSlot", formatWatchedRange(getWatchedSeconds()));
            UIManager.getInstance().logEvent("inapp_dismissed", inAppId, inAppName, attributes);
            UIManager.getInstance().setShowing("IN_APP", false);
            restoreFullscreenFlag();
            // The release is posted with its own reference, so reset nulling player just after
            // does not prevent it.
            releasePlayer();
        }
        if (dragCloseBar == null || rootContainer == null) {
            onInvalidState();
        } else {
            // Each view is removed from whichever parent holds it, which after reattach may be
            // another activity's decor view.
            ViewGroup rootParent = (ViewGroup) rootContainer.getParent();
            if (rootParent != null)
                rootParent.removeView(rootContainer);

            ViewGroup dragParent = (ViewGroup) dragCloseBar.getParent();
            if (dragParent != null)
                dragParent.removeView(dragCloseBar);

            if (dragParent == null || rootParent == null)
                onInvalidState();
            // Without removeViews the fields survive, which is what lets reattach bring the same
            // views and player back.
            if (removeViews)
                reset();
        }
    }

    /**
     * Records the window's flags and system UI visibility, a weak window reference, the system bar
     * heights and the real display size, then measures the content area into screenWidth and
     * screenHeight.
     */
    private void captureWindowState(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        savedWindowFlags = activity.getWindow().getAttributes().flags;
        savedSystemUiVisibility = decorView.getSystemUiVisibility();
        Resources resources = activity.getResources();
        windowRef = new WeakReference<>(activity.getWindow());

        statusBarHeight = 0;
        // The bar heights come from platform dimension resources looked up by name; when absent
        // they stay 0 and the related adjustments in setMinimised have no effect.
        int statusBarResId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarResId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(statusBarResId);
        }

        navigationBarHeight = 0;
        int navBarResId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (navBarResId > 0) {
            navigationBarHeight = resources.getDimensionPixelSize(navBarResId);
        }

        WindowManager windowManager = (WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        // Real metrics include the system bars, so screenRect covers the whole physical display.
        display.getRealMetrics(realDisplayMetrics);
        screenRect.right = realDisplayMetrics.widthPixels;
        screenRect.bottom = realDisplayMetrics.heightPixels;
        // screenWidth and screenHeight come from the content area and are smaller than the real
        // size while bars are shown.
        computeVisibleRect(decorView);

        screenWidth = visibleRect.width();
        screenHeight = visibleRect.height();
    }

    /**
     * Moves the views into the new activity's decor view after its window state is re-measured,
     * resuming playback when wasPlaying is set.
     */
    public void reattach(Activity activity) {
        if (!isShown)
            return;

        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();

        captureWindowState(activity);

        if (wasPlaying)
            player.play();

        if (rootContainer == null || dragCloseBar == null) {
            Logger.e("", "Invalid or corrupted Video InApp state " +
                    "Layout is null", null);
        } else {
            ViewGroup parentView = (ViewGroup) rootContainer.getParent();
            if (parentView != null)
                parentView.removeView(rootContainer);

            parentView = (ViewGroup) dragCloseBar.getParent();
            if (parentView != null)
                parentView.removeView(dragCloseBar);

            // Views are added in the same order as in show, so the close bar sits above the player
            // window.
            decorView.addView(rootContainer);
            decorView.addView(dragCloseBar);
            bringToFront();
            // With the mode unchanged and isShown set, this only resizes a minimised window and
            // logs nothing.
            setMinimised(isMinimised);
        }
    }

    /**
     * Handles three cases: entering minimised mode (or the first show), expanding to full screen,
     * and resizing an already minimised window; it then logs the transition unless the mode is
     * unchanged after the first show.
     */
    private void setMinimised(boolean minimised) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rootContainer.getLayoutParams();
        // Creates params when none exist; existing params must be FrameLayout params, as given by
        // the decor view.
        if (layoutParams == null) {
            layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
        }
        rootContainer.setLayoutParams(layoutParams);
        // Re-measured on each call, so the window size follows rotation or a changed content area.
        computeVisibleRect(rootContainer.getRootView());
        screenWidth = visibleRect.width();
        screenHeight = visibleRect.height();
        // Width and height of the minimised window become marginX and marginY.
        int[] win = new AspectRatio(videoWidth, videoHeight).computeSize(screenWidth, screenHeight);

        marginX = win[0];
        marginY = win[1];

        // The same offset, taken from the width, keeps the docked view off both edges
        float offset = screenWidth * 0.09f;

        float endMarginX;
        float endMarginY;

        // Dock targets keep the window an offset of 9 percent of the width away from both edges:
        // on 1080 by 2200 with a 542 by 305 window, br gives x 440.8 and y 1797.8.
        switch (dockPosition) {
            case "bl":
                endMarginX = offset;
                endMarginY = screenHeight - marginY - offset;
                break;
            case "tl":
                endMarginX = offset;
                endMarginY = offset;
                break;
            case "tr":
                endMarginX = screenWidth - marginX - offset;
                endMarginY = offset;
                break;
            default:
                endMarginX = screenWidth - marginX - offset;
                endMarginY = screenHeight - marginY - offset;
                break;
        }

        // Entering minimised mode: sets the target size, disables scrubbing and positions the
        // progress bar for the overlay.
        if (minimised && !isMinimised) {
            layoutParams.width = (int) marginX;
            layoutParams.height = (int) marginY;

            progressBar.hideScrubber(true);
            progressBar.setEnabled(false);

            // applyLayout runs before isMinimised changes, so here it still sees false and takes
            // its compact branch.
            applyLayout(controlStyle.isEnabled() ? controlStyle.getProgressPosition() : "b");

            AnimatorSet set;
            // On first minimise the window grows from 0 by 0 at the start point to its size at the
            // clamped point: start 780, 1900 becomes 498, 1845 with the sizes and margins used in
            // clampX and clampY.
            if (savedX == -1 && savedY == -1) {
                endMarginX = clampX(startX);
                endMarginY = clampY(startY);
                set = buildPositionAnimator(startX,
                        endMarginX,
                        startY,
                        endMarginY,
                        0,
                        0,
                        layoutParams.width,
                        layoutParams.height
                );
                timerText.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                set.start();
                isAnimating = true;
                set.addListener(new AnimationEndListener() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        isAnimating = false;
                    }
                });
            } else {
                // After a drag it animates from the full visible area to the saved point;
                // visibleRect.right and bottom are passed as start width and height, which equal
                // the width and height when left and top are 0.
                set = buildPositionAnimator(
                        visibleRect.left,
                        savedX == -1 ? endMarginX : savedX,
                        visibleRect.top,
                        savedY == -1 ? endMarginY : savedY,
                        visibleRect.right,
                        visibleRect.bottom,
                        layoutParams.width,
                        layoutParams.height
                );
                isAnimating = true;
                set.start();
                set.addListener(new AnimationEndListener() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        isAnimating = false;
                    }
                });
            }
            // Hides the full-screen controls, rounds the corners and re-adds the fullscreen flag
            // if the window had it.
            hideControls();
            applyCornerRadius(cornerRadius);
            restoreFullscreenFlag();
        } else if (!minimised && isMinimised) {
            savedSystemUiVisibility = rootContainer.getRootView().getSystemUiVisibility();
            Resources res = rootContainer.getRootView().getResources();

            progressBar.setEnabled(true);
            progressBar.showScrubber();

            // isMinimised is still true here, so applyLayout takes its full-screen branch.
            applyLayout(minimiseStyle.isEnabled() ? minimiseStyle.getProgressPosition() : "b");
            // Window flags come from the last capture while system UI visibility was read just
            // now.
            boolean hideNavigation = (savedSystemUiVisibility & View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION) == View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            boolean transTop = (savedWindowFlags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) == WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            boolean transBottom = (savedWindowFlags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) == WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            boolean fullscreen = (savedWindowFlags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
            boolean layoutFullscreen = (savedSystemUiVisibility & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) == View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

            // Keeps the content bottom within the real display height.
            visibleRect.bottom = Math.min(visibleRect.bottom, screenRect.bottom);

            // Content may extend under the navigation bar
            if (hideNavigation || transTop || transBottom) {
                visibleRect.bottom -= navigationBarHeight;
            }
            // Content may extend under the status bar
            if (fullscreen || layoutFullscreen) {
                visibleRect.top -= statusBarHeight;
            }

            // The top target drops below a visible status bar and is capped to its height: with a
            // 63 px bar, a visible top of 0 in a non-fullscreen window gives 63, and a top of 200
            // gives 63.
            int start = visibleRect.top;
            start = start == 0 && statusBarHeight != 0 && !fullscreen && !layoutFullscreen ? statusBarHeight : start;

            if (statusBarHeight != 0 && start > statusBarHeight) {
                start = statusBarHeight;
            }

            // Save the current size to animate from
            int currentHeight = layoutParams.height;
            int currentWidth = layoutParams.width;


            // The animator overwrites width and height on every frame, so the final size is its
            // explicit end values rather than MATCH_PARENT.
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;

            // The target height spans from start to the real bottom minus the navigation bar: 2340
            // - 126 - 63 gives 2151.
            AnimatorSet set = buildPositionAnimator(
                    rootContainer.getX(),
                    visibleRect.left,
                    rootContainer.getY(),
                    start,
                    currentWidth,
                    currentHeight,
                    visibleRect.right,
                    screenRect.bottom - navigationBarHeight - start
            );
            set.start();
            isAnimating = true;
            // The overlay hides at once; full-screen controls and square corners return only when
            // the animation ends.
            rootContainer.findViewById(R.id.apx_transparent_control_view).setVisibility(View.GONE);
            set.addListener(new AnimationEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    restoreControls();
                    applyCornerRadius(0);
                    isAnimating = false;
                }
            });
        } else if (minimised) {
            layoutParams.width = (int) marginX;
            layoutParams.height = (int) marginY;
            rootContainer.getLayoutParams().width = (int) marginX;
            rootContainer.getLayoutParams().height = (int) marginY;
            rootContainer.requestLayout();
            hideControls();
            applyCornerRadius(cornerRadius);
            restoreFullscreenFlag();
        }

        // After the first show, an unchanged mode returns here without logging or counting.
        if (isShown && minimised == isMinimised) return;
        isMinimised = minimised;

        Attributes attributes = new Attributes();
        // Durations are split from total watched time: with 40 seconds watched and 15 counted as
        // maximised, expanding records 25 seconds minimised.
        if (!minimised) {
            durationMinimised = getWatchedSeconds() - durationMaximised;
            attributes.putAttribute("durationMinimised", durationMinimised);
            attributes.putAttribute("durationMinimisedSlot", formatWatchedRange(durationMinimised));
            attributes.putAttribute("maximiseCount", ++maximiseCount);
            attributes.putAttribute("replayMaximised", replayCount);
            attributes.putAttribute("totalDurationWatched", getWatchedSeconds());
            attributes.putAttribute("totalDurationWatchedSlot", formatWatchedRange(getWatchedSeconds()));
            UIManager.getInstance().logEvent("apx_video_inapp_maximised", inAppId, inAppName, attributes);
        } else {
            durationMaximised = getWatchedSeconds() - durationMinimised;
            attributes.putAttribute("durationMaximised", durationMaximised);
            attributes.putAttribute("durationMaximisedSlot", formatWatchedRange(durationMaximised));
            attributes.putAttribute("minimisedCount", ++minimiseCount);
            attributes.putAttribute("replayMinimised", replayCount);
            attributes.putAttribute("totalDurationWatched", getWatchedSeconds());
            attributes.putAttribute("totalDurationWatchedSlot", formatWatchedRange(getWatchedSeconds()));
            UIManager.getInstance().logEvent("apx_video_inapp_minimised", inAppId, inAppName, attributes);
        }

    }

    /**
     * Counts full plays plus the current position in whole seconds: a 30000 ms video with 2
     * replays at 12500 ms gives 30*2 + 12 = 72.
     */
    private int getWatchedSeconds() {
        if (player == null) return 0;
        return (int) player.getDuration() / 1000
                * replayCount
                + (int) player.getCurrentPosition() / 1000;
    }

    /**
     * Fades the bar and slides the drop target down by the bar's height; the shared listener then
     * sets the bar INVISIBLE rather than GONE.
     */
    private void hideDragCloseBar() {
        isCloseBarShown = false;
        closeBarAnimationListener.setVisible(false);
        dragCloseBar.animate().alpha(0f).setDuration(400).start();
        View iconView = dragCloseBar.findViewById(R.id.apx_drag_tcv_close);
        iconView.animate()
                .translationYBy(0f)
                .translationY(dragCloseBar.getHeight())
                .setDuration(400)
                .setListener(closeBarAnimationListener)
                .start();
    }

    /**
     * Hides only the full-screen controls; the overlay is handled separately.
     */
    private void hideControls() {
        redirectButton.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        audioButton.setVisibility(View.GONE);
        minimizeButton.setVisibility(View.GONE);
        playPauseButton.setVisibility(View.GONE);
    }

    /**
     * Visibility comes from the config registered with UIManager; when none is found the controls
     * stay as they are.
     */
    private void restoreControls() {
        InAppConfig config = UIManager.getInstance().getConfig(inAppId);
        if (config != null) {
            closeButton.setVisibility(config.isCloseButtonShown() ? View.VISIBLE : View.GONE);
            audioButton.setVisibility(config.isAudioButtonShown() ? View.VISIBLE : View.GONE);
            redirectButton.setVisibility(config.getButton().isEnabled() ? View.VISIBLE : View.GONE);
            minimizeButton.setVisibility(config.isMinimizeButtonShown() ? View.VISIBLE : View.GONE);
            playPauseButton.setVisibility(config.isPlayPauseButtonShown() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Uses the content view's bounds in screen coordinates, so the view passed must contain
     * android.R.id.content, as the decor or root view does.
     */
    private void computeVisibleRect(View view) {
        View layoutContainerView = view.findViewById(android.R.id.content);
        int[] rootOffset = new int[2];
        layoutContainerView.getHitRect(visibleRect);
        layoutContainerView.getLocationOnScreen(rootOffset);
        visibleRect.offset(rootOffset[0], rootOffset[1]);
        // Falls back to the window's visible display frame when the content view has not been laid
        // out yet.
        if (visibleRect.width() == 0 || visibleRect.height() == 0) {
            view.getWindowVisibleDisplayFrame(visibleRect);
        }
    }


    /**
     * Posts release to the main thread with the reference captured now; the player field itself is
     * left for reset to clear.
     */
    private void releasePlayer() {
        if (player != null) {
            SimpleExoPlayer playerToRelease = player;
            SDKController.getInstance().dispatchToMainThread(() -> playerToRelease.release(), 0);
        }
    }

    /**
     * Clears views, player, counters and saved positions so show can start fresh; isMuted, the ids
     * and the sizes survive, and views are not removed from their parents here.
     */
    private void reset() {
        touchDownX = touchDownY = 0;
        isMinimised = false;
        isAnimating = false;
        hideScheduled = false;
        player = null;
        redirectButton = null;
        closeButton = null;
        audioButton = null;
        minimizeButton = null;
        pipPlayPauseButton = null;
        playPauseButton = null;
        closeReason = "";
        rootContainer = null;
        dragCloseBar = null;
        thumbnailView = null;
        isShown = false;
        wasPlaying = false;
        replayCount = 0;
        volumeClickCount = 0;
        playbackPosition = 0;
        maximiseCount = 0;
        minimiseCount = 0;
        durationMaximised = 0;
        durationMinimised = 0;
        videoDuration = 0;
        cornerRadius = 0;
        savedX = savedY = -1;
        savedWindowFlags = 0;
        savedSystemUiVisibility = 0;
        dockPosition = "br";
        showVolumeButton = false;
        showPlayButton = false;
        controlStyle = null;
        minimiseStyle = null;
        allowDrag = true;
        // The window reference is cleared through a null-checked local copy.
        Reference<Window> windo = windowRef;
        if (windo != null)
            windowRef.clear();
    }

    private void restoreFullscreenFlag() {
        // Re-apply the fullscreen flag the window had when its state was captured
        if ((savedWindowFlags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN)
            windowRef.get().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Only the b position is handled; any other code reapplies the progress params unchanged.
     */
    public void applyLayout(String position) {
        FrameLayout.LayoutParams progressParams = (FrameLayout.LayoutParams) progressBar.getLayoutParams();
        FrameLayout.LayoutParams timerParams = (FrameLayout.LayoutParams) timerText.getLayoutParams();
        if ("b".equals(position)) {
            progressParams.gravity = Gravity.BOTTOM;
            timerParams.gravity = Gravity.BOTTOM | Gravity.END;
            // isMinimised here is the mode before the current setMinimised call, so false selects
            // the compact overlay layout and true the full-screen one.
            if (!isMinimised) {
                progressParams.setMargins(toDp(8), 0, toDp(8), 0);
                timerParams.bottomMargin = toDp(22);
                timerText.setTextSize(10f);
            } else {
                progressParams.bottomMargin = toDp(24);
                progressParams.setMargins(toDp(16), 0, toDp(16), toDp(20));
                timerParams.setMargins(0, 0, toDp(24), toDp(42));
                timerText.setTextSize(16f);
            }
        }
        progressBar.setLayoutParams(progressParams);
    }

    /**
     * Closes immediately with the same reason and event as the overlay close button.
     */
    public void close() {
        closeReason = "pip_x_icon_clicked";
        logCloseEvent("apx_video_inapp_pip_close_button_clicked");
        dismiss(true);
    }

    public boolean isShowing() {
        return isShown;
    }

    /**
     * Pauses without clearing wasPlaying, so reattach resumes playback later; the views are
     * detached while the player is kept.
     */
    public void onPause() {
        if (wasPlaying) {
            player.pause();
        }
        playbackPosition = player.getCurrentPosition();
        dismiss(false);
    }

    /**
     * The large elevation draws both views above the decor view's other children.
     */
    private void bringToFront() {
        rootContainer.setTranslationZ(999999);
        dragCloseBar.setTranslationZ(999999);
    }

    /**
     * Guarded so repeated ACTION_DOWN events do not restart the animation; the drop target slides
     * up from below the bar.
     */
    private void showDragCloseBar() {
        if (isCloseBarShown) return;
        isCloseBarShown = true;
        dragCloseBar.setVisibility(View.VISIBLE);
        closeBarAnimationListener.setVisible(true);
        dragCloseBar.animate().alpha(1f).setDuration(400).start();
        View iconView = dragCloseBar.findViewById(R.id.apx_drag_tcv_close);
        iconView.animate()
                .translationYBy(dragCloseBar.getHeight())
                .translationY(0f)
                .setDuration(400)
                .setListener(closeBarAnimationListener)
                .start();
    }

    /**
     * Shows the overlay at 0.9 alpha and hides it again after 5 seconds.
     */
    private void showControlOverlay() {
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            @Override
            public void run() {
                hideScheduled = false;
                controlView.animate().setListener(new AnimationEndListener() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        controlView.setAlpha(0f);
                        controlView.setVisibility(View.GONE);
                    }
                }).start();
            }
        };
        // Because r is created in this call, removing it cannot cancel a hide posted earlier;
        // hideScheduled instead keeps a second hide from being posted while one is pending.
        handler.removeCallbacks(r);
        controlView.clearAnimation();
        controlView.animate().setListener(null);
        controlView.setAlpha(0f + 0.9f);
        controlView.setVisibility(View.VISIBLE);
        if (!hideScheduled) {
            handler.postDelayed(r, 5000);
            hideScheduled = true;
        }
    }

    /**
     * A background thread polls every 150 ms and posts all player and view work to the main
     * thread; the thread itself reads only the player reference and the shared position and
     * duration fields.
     */
    public void startProgressUpdates() {
        SDKController sdkController = SDKController.getInstance();
        progressBar.hideScrubber(true);
        new Thread(new Runnable() {

            private void updatePosition() {
                if (player != null) {
                    currentPosition = player.getCurrentPosition();
                    progressBar.setPosition(currentPosition);
                    timerText.setText(formatTime(currentPosition));
                }
            }

            private void updateDuration() {
                if (player != null) {
                    videoDuration = player.getDuration();
                    progressBar.setDuration(videoDuration);
                }
            }

            @Override
            public void run() {
                // The inner loop posts position updates while the last seen position is below the
                // duration; when it is not, it posts a duration refresh and the outer loop
                // restarts with prevPos 0.
                while (true) {
                    long prevPos = 0;
                    while (true) {
                        if (player != null) {
                            try {
                                Thread.sleep(150);
                                // While the duration is still 0 or negative this test fails, so
                                // each pass asks the main thread for the duration until it is
                                // known.
                                if (prevPos < videoDuration) {
                                    sdkController.dispatchToMainThread(this::updatePosition, 0);
                                    prevPos = currentPosition;
                                    continue;
                                }
                                sdkController.dispatchToMainThread(this::updateDuration, 0);
                                break;
                            } catch (Exception ignored) {
                            }
                        }
                        // Reached when player is null or sleeping throws, ending the thread.
                        return;
                    }
                }
            }
        }).start();
    }

    /**
     * Handles drags only while minimised and not animating, and returns true in every case, so
     * touches reaching the root are consumed even when maximised.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (isMinimised && !isAnimating) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Offsets within the window, kept for computing moves against raw screen
                    // coordinates.
                    touchDownX = (int) event.getX();
                    touchDownY = (int) event.getY();
                    if (allowDrag)
                        showDragCloseBar();

                    break;
                // checkDropZone may dismiss and reset here, which nulls rootContainer, hence the
                // null check below.
                case MotionEvent.ACTION_UP:
                    if (allowDrag) {
                        hideDragCloseBar();
                        checkDropZone(true);
                    }
                    if (rootContainer != null) {
                        rootContainer.getHitRect(hitRect);
                        // Snaps horizontally to the side holding the window's center: on a 1080 px
                        // width, a 542 px window centered at 700 goes to 1080 - 542 - 40 = 498.
                        if (hitRect.centerX() > screenWidth / 2) {
                            savedX = screenWidth - hitRect.width() - edgeMarginX;
                        } else {
                            savedX = edgeMarginX;
                        }
                        // Vertically it snaps only when past a margin; otherwise savedY keeps the
                        // value from the last move.
                        if (hitRect.top < edgeMarginY) {
                            savedY = edgeMarginY;
                        } else if (hitRect.bottom > screenHeight - edgeMarginY) {
                            savedY = screenHeight - hitRect.height() - edgeMarginY;
                        }
                        // A tap before any move can leave savedY at -1, in which case no snap
                        // animation runs.
                        if (savedX != -1 && savedY != -1) {
                            rootContainer.animate()
                                    .translationX(savedX)
                                    .translationY(savedY)
                                    .setDuration(200)
                                    .start();
                        }
                        showControlOverlay();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Raw pointer minus the grab offset: raw 600, 900 with offsets 100, 40 gives
                    // 500, 860.
                    int newX = (int) (event.getRawX() - touchDownX);
                    int newY = (int) (event.getRawY() - touchDownY);
                    rootContainer.getHitRect(hitRect);
                    // Past the right edge the window keeps its current left instead of being
                    // clamped: at raw 700, 600 + 542 exceeds 1080, so x stays where it was.
                    if (newX < 0) {
                        newX = 0;
                    } else if (newX + hitRect.width() >= screenWidth) {
                        newX = hitRect.left;
                    }
                    if (newY < 0) {
                        newY = 0;
                    } else if (newY + hitRect.height() >= screenRect.bottom) {
                        newY = hitRect.top;
                    }
                    // During a move only hit testing runs; closing waits for ACTION_UP.
                    if (allowDrag)
                        checkDropZone(false);
                    savedX = newX;
                    savedY = newY;
                    rootContainer.setTranslationX(savedX);
                    rootContainer.setTranslationY(savedY);
                    break;
                default:
                    break;
            }
        }
        return true;
    }

}
