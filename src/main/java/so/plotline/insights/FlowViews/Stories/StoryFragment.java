/*
 * Shows one story slide as a fragment: newInstance stores the slide's URL, type and background
 * colour as arguments, and onCreateView builds an image or video view from them. For images, Glide
 * loads a small thumbnail into the loader view and the full image into a hidden view that fades in
 * once ready. For videos, a StoryVideoView is built and VideoLoader fetches the file, replying
 * through the two values callbacks. Readiness, errors and gestures are reported to the
 * StoryCallback, which those paths call without a null check, so setCallback has to come before
 * media finishes loading.
 */
package so.plotline.insights.FlowViews.Stories;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;

import java.io.File;

import o.ImageRequestListener;
import com.bumptech.glide.request.target.Target;
import o.DebugLogger;
import o.Slide;
import o.StudyTheme;
import o.R;
import o.StoryCallback;
import o.StoryThumbnail;
import o.VideoDownloader;
import o.VideoListener;
import o.VideoLoader;

import so.plotline.insights.FlowViews.StoryVideoView;

public class StoryFragment extends Fragment implements VideoDownloader.Callback {
    public FrameLayout mediaContainer;
    public StoryVideoView videoView;
    public ImageView storyImage, loader;
    public Boolean isLongPressed = false;

    public StoryThumbnail thumbnail = new StoryThumbnail();

    public StoryCallback callback;
    public VideoListener videoListener;

    public StoryFragment() {
    }

    /**
     * Only the three strings go into the arguments; the video listener lives in a plain field set
     * here.
     */
    public static StoryFragment newInstance(Slide slide, VideoListener videoListener) {
        StoryFragment fragment = new StoryFragment();
        Bundle args = new Bundle();
        args.putString("story_url", slide.backgroundUrl);
        args.putString("slide_type", slide.slideType);
        args.putString("slide_background_color", slide.slideBackgroundColor);
        fragment.setArguments(args);
        fragment.videoListener = videoListener;
        return fragment;
    }

    public void setThumbnail(StoryThumbnail thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setCallback(StoryCallback callback) {
        this.callback = callback;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments is dereferenced directly, so a fragment made with the empty constructor
        // instead of newInstance fails here.
        String storyUrl = getArguments().getString("story_url");
        String slideType = getArguments().getString("slide_type");
        String color = getArguments().getString("slide_background_color");

        View view;

        // Only the exact type "IMAGE" gets the image layout; "VIDEO", null and any other type get
        // the video layout, though only "VIDEO" is wired up below.
        if(slideType != null && slideType.equals("IMAGE")) {
            view = inflater.inflate(R.layout.plotline_story_fragment_layout, container, false);
        } else {
            view = inflater.inflate(R.layout.plotline_story_video_fragment_layout, container, false);
        }

        // The background is set only when StudyTheme accepts the string, guarding the
        // Color.parseColor call.
        if(StudyTheme.isValidColor(color)) {
            view.setBackgroundColor(Color.parseColor(color));
        }

        if(slideType != null && slideType.equals("IMAGE")) {
            // The listener body needs the fragment itself, since inside the anonymous class this
            // refers to the listener.
            StoryFragment fragment = this;
            storyImage = view.findViewById(R.id.story_image);
            loader = view.findViewById(R.id.story_loader);
            // The thumbnail is decoded at 200 by 200 as a light placeholder while the full image
            // loads.
            Glide.with(this).load(thumbnail.url).override(200, 200).into(loader);
            // The image starts fully transparent so it can fade in over 300 ms once loaded.
            storyImage.setAlpha(0f);
            Glide.with(this)
                    .load(storyUrl)
                    .dontAnimate()
                    .listener(new ImageRequestListener() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Target target) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Target target) {
                            return onLoadSuccess();
                        }

                        public boolean onLoadSuccess() {
                            try {
                                // An exception here, such as a callback not yet set, is only
                                // printed; the steps after it are skipped, so the loader stays
                                // visible and the image stays transparent.
                                getCallback(fragment).onMediaReady();
                                loader.setVisibility(View.GONE);
                                storyImage.animate().alpha(1f).setDuration(300).start();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return false;
                        }
                    })
                    .into(storyImage);

        } else if(slideType != null && slideType.equals("VIDEO")) {

            loader = view.findViewById(R.id.story_loader);
            mediaContainer = view.findViewById(R.id.media_container);

            Glide.with(this).load(thumbnail.url).override(200, 200).into(loader);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;

            // The video view is created now but added to mediaContainer only when the download
            // reports back in values.
            videoView = new StoryVideoView(getContext(), null, false, false, videoListener);
            videoView.setLayoutParams(params);


            try {
                // This fragment is the download callback; a failure starting the request is
                // printed and leaves the loader showing.
                VideoLoader.load(new VideoDownloader.Request(getContext(), storyUrl, this));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        view.setOnTouchListener(new StoryTouchListener(this, slideType));

        return view;
    }


    @Override
    public void values(String videoPath, int height, int width) {
        try {
            if (videoPath != null && !videoPath.isEmpty()) {
                loader.setVisibility(View.GONE);
                videoView.setHeightVideo(height);
                videoView.setWidthVideo(width);
                videoView.setVideoURI(Uri.fromFile(new File(videoPath)));
                callback.onMediaReady();
            }
            mediaContainer.addView(videoView);
            videoView.startVideo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void values(Exception e) {
        callback.onNext();
        e.getMessage();
        DebugLogger.log();
    }

    /**
     * Static accessors let the touch listener read and change fragment state; setLongPressed
     * returns the value it stored.
     */
    public static StoryCallback getCallback(StoryFragment fragment) {
        return fragment.callback;
    }

    public static Boolean isLongPressed(StoryFragment fragment) {
        return fragment.isLongPressed;
    }

    public static Boolean setLongPressed(StoryFragment fragment, Boolean isLongPressed) {
        fragment.isLongPressed = isLongPressed;
        return isLongPressed;
    }
}
