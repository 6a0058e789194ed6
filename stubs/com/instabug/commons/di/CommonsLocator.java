// Stand-in for Instabug's CommonsLocator (shared crash/ANR service locator): only the members this app calls.
package com.instabug.commons.di;

public final class CommonsLocator {
    /** Caps on how many threads and frames per thread a parsed thread dump keeps. */
    public interface ThreadingLimitsProvider {
        int provideThreadsLimit();

        int provideFramesLimit();
    }

    private static final ThreadingLimitsProvider LIMITS = new ThreadingLimitsProvider() {
        @Override
        public int provideThreadsLimit() {
            return 200;
        }

        @Override
        public int provideFramesLimit() {
            return 200;
        }
    };

    private CommonsLocator() {
    }

    private static final com.instabug.commons.snapshot.CaptorsRegistry CAPTORS = new com.instabug.commons.snapshot.CaptorsRegistry();
    private static final com.instabug.commons.session.SessionLinker SESSION_LINKER = new com.instabug.commons.session.SessionLinker();
    private static com.instabug.commons.caching.CrashesCacheDir crashesCacheDir;

    /** The snapshot captors shared by the crash modules. */
    public static com.instabug.commons.snapshot.CaptorsRegistry getCaptorsRegistry() {
        return CAPTORS;
    }

    /** Links sessions to the incidents they had. */
    public static com.instabug.commons.session.SessionLinker getSessionLinker() {
        return SESSION_LINKER;
    }

    private static com.instabug.commons.caching.WatchableSessionsDirectory attachmentsCacheDir;

    /** The per-launch folders of report attachments: "attachments" in the SDK's internal folder. */
    public static synchronized com.instabug.commons.caching.WatchableSessionsDirectory getAttachmentsCacheDir() {
        if (attachmentsCacheDir == null) {
            attachmentsCacheDir = new com.instabug.commons.caching.WatchableSessionsDirectory(() -> internalFolder("attachments"));
        }
        return attachmentsCacheDir;
    }

    private static java.io.File internalFolder(String name) {
        android.content.Context context = com.instabug.library.Instabug.getApplicationContext();
        return context == null ? null
                : new java.io.File(com.instabug.library.internal.storage.AttachmentManager.getAttachmentInternalDirectory(context), name);
    }

    /** The crash modules' per-launch folders: "crashes" in the SDK's internal folder. */
    public static synchronized com.instabug.commons.caching.CrashesCacheDir getCrashesCacheDir() {
        if (crashesCacheDir == null) {
            crashesCacheDir = new com.instabug.commons.caching.CrashesCacheDir(() -> internalFolder("crashes"));
        }
        return crashesCacheDir;
    }

    public static ThreadingLimitsProvider getThreadingLimitsProvider() {
        return LIMITS;
    }

    private static final com.instabug.commons.DetectorsListenersRegistry DETECTORS_REGISTRY = new com.instabug.commons.DetectorsListenersRegistry();

    public static com.instabug.commons.DetectorsListenersRegistry getDetectorsListenersRegistry() {
        return DETECTORS_REGISTRY;
    }

    private static final com.instabug.library.visualusersteps.ReproConfigurationsProvider REPRO_CONFIGURATIONS =
            new com.instabug.library.visualusersteps.ReproConfigurationsProvider() {
            };

    /** The repro-steps configuration: nothing in this build sets repro modes, so it keeps the defaults. */
    public static com.instabug.library.visualusersteps.ReproConfigurationsProvider getConfigurationsProvider() {
        return REPRO_CONFIGURATIONS;
    }

    /** The same per-launch repro screenshots folders the core locator keeps. */
    public static com.instabug.library.SpansCacheDirectory getReproScreenshotsCacheDir() {
        return com.instabug.library.internal.servicelocator.CoreServiceLocator.getReproScreenshotsCacheDir();
    }
}
