/*
 * Contract for a one-shot screenshot controller, plus the factory that builds the default one from
 * a CaptureRequest. create is the entry point: it combines a fresh hierarchy extractor, a weak
 * holder for the request's activity and the capturing strategy chosen by the request's mode into a
 * DefaultInstacaptureController. The caller then runs that controller with start.
 */
package com.instabug.library.screenshot.instacapture;

import com.instabug.library.instacapture.WeakActivityHolder;
import com.instabug.library.screenshot.ScreenshotCaptor;

import kotlin.jvm.internal.Intrinsics;

public interface InstacaptureController {

    WeakActivityHolder getActivityHolder();

    void start();

    ScreenshotCaptor.CapturingCallback getCallback();

    InstacaptureControllerFactory FACTORY = InstacaptureControllerFactory.INSTANCE;

    static InstacaptureController create(CaptureRequest args) {
        return FACTORY.createController(args);
    }

    final class InstacaptureControllerFactory {

        static final InstacaptureControllerFactory INSTANCE = new InstacaptureControllerFactory();

        private InstacaptureControllerFactory() {

        }

        /**
         * Every call builds new collaborators, so controllers never share an extractor or an
         * activity holder.
         */
        public final InstacaptureController createController(CaptureRequest args) {
            Intrinsics.checkNotNullParameter(args, "args");

            // both optional arguments fall back to their defaults
            HierarchyExtractor hierarchyExtractor = HierarchyExtractor.Factory.createDefault(HierarchyExtractor.FACTORY, null, null, 3, null);

            WeakActivityHolder activityHolder = new WeakActivityHolder(args.getActivity());

            // The request's mode number alone selects how pixels are grabbed.
            CapturingStrategy capturingStrategy = CapturingStrategy.FACTORY.forMode(args.getCaptureMode());

            ScreenshotCaptor.CapturingCallback callback = args.getCallback();

            return new DefaultInstacaptureController(callback, activityHolder, capturingStrategy, hierarchyExtractor);
        }

    }
}
