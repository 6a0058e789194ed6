/*
 * Extends RecyclerView so that one listener gets scroll events with positions already worked out.
 * Each constructor registers the internal forwarder, which on every scroll computes the first
 * visible position, the visible count and the adapter's item count and passes them on. On each
 * scroll-state change it passes the first and last visible positions. Positions come only from a
 * LinearLayoutManager or a subclass of it; any other layout manager gives NO_POSITION.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's RecyclerView: reports scrolls to a {@link ScrollListener} with the visible item range,
 * as the bindings and presenters that page and track lists expect.
 */
public class DreamRecyclerView extends RecyclerView {

    /** Told of every scroll with the visible range, and of every scroll-state change. */
    public interface ScrollListener {
        void onRecyclerScrolled(int firstVisible, int visibleCount, int totalCount, int dx, int dy);

        void onRecyclerScrollStateChanged(int newState, int firstVisible, int lastVisible);
    }

    private ScrollListener scrollListener;
    /**
     * Registered once per instance and reads the current listener on each event, so
     * setScrollListener can swap or clear it at any time without re-registering.
     */
    private final OnScrollListener forwarder = new OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            ScrollListener listener = scrollListener;
            if (listener == null) {
                return;
            }
            int first = firstVisiblePosition();
            int last = lastVisiblePosition();
            // No visible item (first is NO_POSITION, or last is below first) counts as 0;
            // otherwise the range is inclusive, e.g. first 3 and last 7 give 5.
            int visible = first < 0 || last < first ? 0 : last - first + 1;
            Adapter<?> adapter = getAdapter();
            // A missing adapter reports a total of 0.
            listener.onRecyclerScrolled(first, visible, adapter == null ? 0 : adapter.getItemCount(), dx, dy);
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            ScrollListener listener = scrollListener;
            if (listener != null) {
                // Either position may be NO_POSITION when nothing is visible or the manager is not
                // linear.
                listener.onRecyclerScrollStateChanged(newState, firstVisiblePosition(), lastVisiblePosition());
            }
        }
    };

    public DreamRecyclerView(Context context) {
        super(context);
        addOnScrollListener(forwarder);
    }

    public DreamRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(forwarder);
    }

    public DreamRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(forwarder);
    }

    public void setScrollListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    public ScrollListener getScrollListener() {
        return scrollListener;
    }

    /** Binding adapter form used by the generated bindings. */
    public static void setScrollListener(DreamRecyclerView view, ScrollListener listener) {
        // A null view is ignored, so a binding to an absent view does nothing.
        if (view != null) {
            view.setScrollListener(listener);
        }
    }

    private int firstVisiblePosition() {
        LayoutManager manager = getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager and is covered; StaggeredGridLayoutManager
        // does not and gives NO_POSITION.
        return manager instanceof LinearLayoutManager ? ((LinearLayoutManager) manager).findFirstVisibleItemPosition() : NO_POSITION;
    }

    private int lastVisiblePosition() {
        LayoutManager manager = getLayoutManager();
        return manager instanceof LinearLayoutManager ? ((LinearLayoutManager) manager).findLastVisibleItemPosition() : NO_POSITION;
    }
}
