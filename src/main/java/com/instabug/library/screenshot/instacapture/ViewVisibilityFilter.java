/*
 * A predicate over views, plus a factory that maps a capture mode number to its shared filter
 * singleton. forType covers modes 2 through 5 and returns null for anything else;
 * CaptureModeRegistry treats null as "no filter" and skips it.
 */
package com.instabug.library.screenshot.instacapture;

import android.view.View;

public interface ViewVisibilityFilter {

    boolean accepts(View view);

    ViewVisibilityFilterFactory FACTORY = ViewVisibilityFilterFactory.INSTANCE;

    final class ViewVisibilityFilterFactory {

        static final ViewVisibilityFilterFactory INSTANCE = new ViewVisibilityFilterFactory();

        private ViewVisibilityFilterFactory() {

        }

        /**
         * Returns the same instance on every call for a given mode, so any state a filter held
         * would be shared by all callers.
         */
        public final ViewVisibilityFilter forType(int type) {
            ViewVisibilityFilter filter;
            switch (type) {
                case 2:
                    filter = Mode2ViewFilter.INSTANCE;
                    break;
                case 3:
                    filter = Mode3ViewFilter.INSTANCE;
                    break;
                case 4:
                    filter = Mode4ViewFilter.INSTANCE;
                    break;
                case 5:
                    filter = Mode5ViewFilter.INSTANCE;
                    break;
                default:
                    filter = null;
            }

            return filter;
        }
    }
}
