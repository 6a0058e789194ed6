// Stand-in for Instabug's HierarchyExtractor (SDK code, not served): on the main thread, walks the
// activity's views and returns the on-screen bounds of those that a registered capture mode marks to mask.
package com.instabug.library.screenshot.instacapture;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.instabug.library.util.threading.PoolProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

public interface HierarchyExtractor {
    Future<List<Rect>> extract(Activity activity);

    Factory FACTORY = Factory.INSTANCE;

    final class Factory {
        static final Factory INSTANCE = new Factory();

        private Factory() {
        }

        public HierarchyExtractor createDefault(CaptureModeProvider modeProvider, ViewBoundsProvider boundsProvider) {
            return new Default(modeProvider, boundsProvider);
        }

        /**
         * Kotlin default-arguments bridge: bit 1 of mask leaves out the mode provider (the shared
         * registry), bit 2 the bounds provider (the shared calculator).
         */
        public static HierarchyExtractor createDefault(Factory factory, CaptureModeProvider modeProvider,
                                                       ViewBoundsProvider boundsProvider, int mask, Object marker) {
            if ((mask & 1) != 0) modeProvider = CaptureModeRegistry.INSTANCE;
            if ((mask & 2) != 0) boundsProvider = ViewBoundsCalculator.INSTANCE;
            return factory.createDefault(modeProvider, boundsProvider);
        }
    }

    final class Default implements HierarchyExtractor {
        private final CaptureModeProvider modeProvider;
        private final ViewBoundsProvider boundsProvider;

        Default(CaptureModeProvider modeProvider, ViewBoundsProvider boundsProvider) {
            this.modeProvider = modeProvider;
            this.boundsProvider = boundsProvider;
        }

        @Override
        public Future<List<Rect>> extract(Activity activity) {
            return PoolProvider.submitMainThreadTask(() -> {
                List<Rect> rects = new ArrayList<>();
                collect(activity.getWindow().getDecorView(), rects);
                return rects;
            });
        }

        private void collect(View view, List<Rect> rects) {
            if (view.getVisibility() != View.VISIBLE) return;
            for (Object mode : modeProvider.getModes()) {
                if (((ViewVisibilityFilter) mode).accepts(view)) {
                    Rect bounds = boundsProvider.getBounds(view);
                    if (bounds != null) rects.add(bounds);
                    return;
                }
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    collect(group.getChildAt(i), rects);
                }
            }
        }
    }
}
