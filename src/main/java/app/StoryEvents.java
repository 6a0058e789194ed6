/*
 * Each post saves the slide position on a new background thread. It inserts a storyview row when
 * the story has none and updates the row otherwise, then moves to the main looper to tell every
 * registered listener. Listeners live in a static copy-on-write list, so registering or
 * unregistering during delivery is allowed.
 */
package app;

import java.util.concurrent.CopyOnWriteArrayList;

import android.os.Handler;
import android.os.Looper;

import o.DatabaseProvider;
import o.StoryView;
import sdk.StoryViewDao;

/**
 * Story progress events. A shown slide is saved as the story's last viewed slide in the storyview
 * table (read back by StoryIndexLoadTask as the stories' positions), then listeners are told.
 */
public final class StoryEvents {
    public interface Listener {
        void onSlideShown(SlideShownEvent event);
    }

    private static final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    private StoryEvents() {
    }

    public static void register(Listener listener) {
        // addIfAbsent keeps a listener from being registered twice and so hearing each event
        // twice.
        listeners.addIfAbsent(listener);
    }

    public static void unregister(Listener listener) {
        listeners.remove(listener);
    }

    public static void post(final SlideShownEvent event) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    StoryViewDao dao = DatabaseProvider.getInstance().getUserDatabase().storyViewDao();
                    long now = System.currentTimeMillis();
                    // This lookup chooses between insert and update, so a story's row is created
                    // the first time one of its slides is saved.
                    if (dao.getStoryView(event.storyId) == null) {
                        dao.insertStoryViews(new StoryView(event.storyId, event.position, now));
                    } else {
                        dao.updateStoryView(event.storyId, event.position, now);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This runs after the catch, so listeners are told even when the database write
                // failed.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        for (Listener listener : listeners) {
                            listener.onSlideShown(event);
                        }
                    }
                });
            }
        }).start();
    }
}
