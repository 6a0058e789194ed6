/*
 * Holds a name, two value sources, a listener and an enabled flag, all fixed at construction.
 * toContent turns the entry into drawable content by building a PlaybackEntryContent from the
 * drawable, the view state and this entry.
 */
package o;

import com.airbnb.lottie.LottieDrawable;

public class PlaybackEntry implements DrawableContentModel {
    private final String name;

    private final ValueSource first;

    private final ValueSource second;

    private final EntryListener listener;

    private final boolean enabled;

    public PlaybackEntry(String name,
                         ValueSource first,
                         ValueSource second,
                         EntryListener listener,
                         boolean enabled) {
        this.name = name;
        this.first = first;
        this.second = second;
        this.listener = listener;
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public ValueSource getFirst() {
        return first;
    }

    public ValueSource getSecond() {
        return second;
    }

    public EntryListener getListener() {
        return listener;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public DrawableContent toContent(
            LottieDrawable interactor,
            ContentRouter router,
            ContentViewState viewState) {
        // The router argument is not passed on; only the drawable, the view state and this entry
        // reach the content.
        return new PlaybackEntryContent(interactor, viewState, this);
    }
}
