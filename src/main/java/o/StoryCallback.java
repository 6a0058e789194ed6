package o;

/**
 * What a story slide reports back to its player: taps, swipes, long presses and media readiness.
 */
public interface StoryCallback {
    void onNext();

    void onPrevious();

    void onPause();

    void onResume();

    void onSwipeRight();

    void onSwipeDown();

    void onLongPressStart();

    void onRelease();

    void onMediaReady();
}
