package app;

/**
 * What a story player does when its slides report taps, swipes, presses and loaded media.
 */
public interface StoryController {
    void previousSlide();

    void previousStory();

    void nextSlide();

    void nextStory();

    void pauseStory();

    void resumeStory();

    void closeStory();

    void onCtaClick();

    void markViewed();
}
