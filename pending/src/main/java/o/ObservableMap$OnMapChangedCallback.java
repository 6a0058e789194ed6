/*
 * A MediaLoader.Callback that keeps a media list, a load tracker and a follow-on callback, and on
 * completion passes those three to MediaLoader.loadRemaining. The context given to the constructor
 * is stored but not passed on.
 */
package o;

import android.content.Context;

import java.util.List;

public final class ObservableMap$OnMapChangedCallback implements MediaLoader.Callback {
    public final Context context;
    public final List mediaList;
    public final LoadTracker tracker;
    public final MediaLoader.Callback callback;

    public ObservableMap$OnMapChangedCallback(Context context, List mediaList, LoadTracker tracker, MediaLoader.Callback callback) {
        this.context = context;
        this.mediaList = mediaList;
        this.tracker = tracker;
        this.callback = callback;
    }

    @Override
    public final void onComplete() {
        MediaLoader.loadRemaining(this.mediaList, this.tracker, this.callback);
    }
}
