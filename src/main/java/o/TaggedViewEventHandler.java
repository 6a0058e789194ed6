package o;

import com.app.dream11.model.NewEvents;

/** Receives the analytics event of a tagged view (a view that reports its own impressions/clicks). */
public interface TaggedViewEventHandler {
    void onEvent(NewEvents event);
}
