/*
 * A ViewPager2 adapter that makes one StoryFragment per slide of a single story and gives each
 * fragment the story's thumbnail and a SlideCallback. Every callback forwards to the one shared
 * StoryController, so gestures, pauses and media readiness on any slide all drive the same player.
 */
package app;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import o.Slide;
import o.Story;
import o.StoryCallback;
import o.StoryThumbnail;
import so.plotline.insights.FlowViews.Stories.StoryFragment;

/**
 * One StoryFragment per slide of a story; each slide's gestures and media state go to the controller.
 */
public class StoryPagerAdapter extends FragmentStateAdapter {

    /**
     * The page count and each page's content come from this list, so its order is the slide order.
     */
    public final List<Slide> slides;
    public final StoryGroup storyGroup;
    public final StoryController controller;
    public final Story story;

    public StoryPagerAdapter(FragmentActivity activity, List<Slide> slides, StoryGroup storyGroup, StoryController controller, Story story) {
        super(activity);
        this.slides = slides;
        this.storyGroup = storyGroup;
        this.controller = controller;
        this.story = story;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        StoryFragment fragment = StoryFragment.newInstance(slides.get(position), null);
        // Every slide of the story gets the same thumbnail, built from the story's thumbnailImg.
        fragment.setThumbnail(new StoryThumbnail(story.thumbnailImg));
        // Each fragment gets a new callback, but all of them wrap the same controller.
        fragment.setCallback(new SlideCallback(controller));
        return fragment;
    }

    @Override
    public int getItemCount() {
        return slides.size();
    }

    /** Taps step through slides, a right swipe goes back a story, a down swipe closes, presses pause. */
    static class SlideCallback implements StoryCallback {
        private final StoryController controller;

        SlideCallback(StoryController controller) {
            this.controller = controller;
        }

        @Override public void onNext() { controller.nextSlide(); }
        @Override public void onPrevious() { controller.previousSlide(); }
        @Override public void onPause() { controller.pauseStory(); }
        @Override public void onResume() { controller.resumeStory(); }
        @Override public void onSwipeRight() { controller.previousStory(); }
        @Override public void onSwipeDown() { controller.closeStory(); }
        /**
         * A long press pauses and its release resumes, making the same controller calls as onPause
         * and onResume.
         */
        @Override public void onLongPressStart() { controller.pauseStory(); }
        @Override public void onRelease() { controller.resumeStory(); }
        /**
         * A slide counts as viewed only once its media reports ready, not when its page is
         * created.
         */
        @Override public void onMediaReady() { controller.markViewed(); }
    }
}
