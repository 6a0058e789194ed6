package so.plotline.insights.FlowViews;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import o.VideoListener;

/**
 * The video player of a story slide: a VideoPlayerTextureView told the video's size and local uri.
 */
public class StoryVideoView extends VideoPlayerTextureView {

    public StoryVideoView(Context context, AttributeSet attrs, Boolean fillScreen, Boolean keepAspectRatio, VideoListener videoListener) {
        super(context, attrs, fillScreen, keepAspectRatio, videoListener);
    }

    public void setHeightVideo(int height) {
        videoHeight = height;
    }

    public void setWidthVideo(int width) {
        videoWidth = width;
    }

    /** Read when the surface becomes available, which is when playback is prepared and started. */
    public void setVideoURI(Uri uri) {
        videoUri = uri;
    }

    public void startVideo() {
        play();
    }

    public void pauseVideo() {
        pause();
    }
}
