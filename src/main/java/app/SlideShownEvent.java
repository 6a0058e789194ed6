package app;

/** A story's slide at this position was shown. */
public class SlideShownEvent {
    public final String storyId;
    public final int position;

    public SlideShownEvent(String storyId, int position) {
        this.storyId = storyId;
        this.position = position;
    }
}
