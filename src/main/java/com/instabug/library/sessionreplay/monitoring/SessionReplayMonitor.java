/*
 * Coordinates session-replay monitoring by tracking the current session and an enabled flag, and
 * by driving a logging monitor and the monitoring store through each session. Every public call is
 * queued under "sr-monitor-exec", so the fields change only inside those tasks. Construction
 * queues setup that binds the root directory to the store and then runs the garbage collector.
 * While enabled, a session start creates that session's span directory and starts the store's
 * span, and a session end unbinds the span and shuts the logging monitor down. Turning
 * availability off, or calling disable, shuts components down, waits for the store's shutdown, and
 * deletes the span-less directory.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.internal.filestore.CreateSpanDirectory;
import com.instabug.library.internal.filestore.CurrentSpanSelector;
import com.instabug.library.internal.filestore.DeleteDirectory;
import com.instabug.library.internal.filestore.OperationScopeBuilder;
import com.instabug.library.internal.filestore.SpansDirectoryFactory;
import com.instabug.library.logscollection.GarbageCollector;
import com.instabug.library.sessionreplay.configurations.ConfigurationsProvider;
import com.instabug.library.sessionreplay.model.SessionLog;
import com.instabug.library.util.extenstions.LogExtensions;
import com.instabug.library.util.threading.OrderedExecutorService;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SessionReplayMonitor implements ReplayStatusMonitor {

    /**
     * Directory for the current span id, or a span-less one when there is no session. It can be
     * null if the factory returns null.
     */
    @Nullable
    private MonitoringDirectory currentDirectory;

    /**
     * Recorded even while monitoring is disabled, so that enabling it mid-session can start
     * monitoring that session.
     */
    @Nullable
    private String currentSessionId;

    @NotNull
    private final MonitoringStore dataStore;

    @NotNull
    private final SpansDirectoryFactory directoryFactory;

    @NotNull
    private final OrderedExecutorService executor;
    /**
     * Starts from configuration and changes only in handleAvailabilityChange; disable leaves it
     * untouched.
     */
    private boolean isEnabled;

    @NotNull
    private final ReplayMonitor loggingMonitor;

    public SessionReplayMonitor(@NotNull OrderedExecutorService executor, @NotNull ReplayMonitor loggingMonitor, @NotNull MonitoringStore dataStore, @NotNull SpansDirectoryFactory directoryFactory, @NotNull ConfigurationsProvider configurationsProvider, @NotNull GarbageCollector garbageCollector) {
        this.executor = executor;
        this.loggingMonitor = loggingMonitor;
        this.dataStore = dataStore;
        this.directoryFactory = directoryFactory;
        this.isEnabled = configurationsProvider.isMonitoringEnabled();
        // Setup is queued under the same name as every other call instead of running on the
        // constructing thread.
        executor.execute("sr-monitor-exec", () -> startMonitoring(this, garbageCollector));
    }

    private static final void startMonitoring(SessionReplayMonitor monitor, GarbageCollector garbageCollector) {
        // The store is initialized only when the factory returns a directory, but the garbage
        // collector runs either way. initialize's Future is not awaited.
        MonitoringDirectory directory = (MonitoringDirectory) monitor.directoryFactory.invoke();
        if (directory != null) {
            monitor.currentDirectory = directory;
            monitor.dataStore.initialize(directory);
        }
        LogExtensions.logDebug("[Monitoring] Invoking garbage collector", "IBG-SR");
        garbageCollector.invoke();
    }

    @Override // com.instabug.library.sessionreplay.monitoring.ReplayStatusMonitor
    public void startSession(@NotNull String sessionId) {
        this.executor.execute("sr-monitor-exec", () -> startSessionInternal(this, sessionId));
    }

    private static final void startSessionInternal(SessionReplayMonitor monitor, String sessionId) {
        // Stored before the enabled check so that a later enable can pick this session up.
        monitor.currentSessionId = sessionId;
        LogExtensions.logDebug("[Monitoring] New session " + sessionId + " started", "IBG-SR");
        if (monitor.isEnabled) {
            monitor.initializeComponents(sessionId);
        }
    }

    @Override // com.instabug.library.sessionreplay.monitoring.ReplayStatusMonitor
    public void endSession() {
        this.executor.execute("sr-monitor-exec", () -> endSessionInternal(this));
    }

    /**
     * Unlike shutdownComponents, this keeps the span's files: it only unbinds the directory,
     * queues the store's endSpan and stops the logging monitor.
     */
    private static final void endSessionInternal(SessionReplayMonitor monitor) {
        LogExtensions.logDebug("[Monitoring] Session ended", "IBG-SR");
        monitor.currentSessionId = null;
        if (monitor.isEnabled) {
            SpansDirectoryFactory factory = monitor.directoryFactory;
            factory.setCurrentSpanId(null);
            monitor.currentDirectory = (MonitoringDirectory) factory.invoke();
            monitor.dataStore.endSpan();
            monitor.loggingMonitor.shutdown();
        }
    }

    @Override // com.instabug.library.sessionreplay.monitoring.ReplayStatusMonitor
    public void addLog(@NotNull SessionLog log, int screenId) {
        this.executor.execute("sr-monitor-exec", () -> addLogInternal(this, log, screenId));
    }

    private static final void addLogInternal(SessionReplayMonitor monitor, SessionLog log, int screenId) {
        monitor.loggingMonitor.logEntry(log, screenId);
    }

    @Override
    public void deleteLog(int screenId) {
        this.executor.execute("sr-monitor-exec", () -> deleteLogInternal(this, screenId));
    }

    private static final void deleteLogInternal(SessionReplayMonitor monitor, int screenId) {
        // Removing a screen's log is reported to the logging monitor as an event for that screen
        // id.
        monitor.loggingMonitor.recordEvent(screenId);
    }

    @Override // com.instabug.library.sessionreplay.monitoring.ReplayStatusMonitor
    public void logError(Throwable error) {
        this.executor.execute("sr-monitor-exec", () -> logErrorInternal(this, error));
    }

    private static final void logErrorInternal(SessionReplayMonitor monitor, Throwable error) {
        monitor.loggingMonitor.logError(error);
    }

    @Override
    public void updateConfigurations(@NotNull ConfigurationFlags configurations) {
        this.executor.execute("sr-monitor-exec", () -> updateConfigurationsInternal(this, configurations));
    }

    private static final void updateConfigurationsInternal(SessionReplayMonitor monitor, ConfigurationFlags configurations) {
        monitor.loggingMonitor.addConfigurations(configurations);
    }

    @Override
    public void setAvailability(boolean enabled) {
        this.executor.execute("sr-monitor-exec", () -> setAvailabilityInternal(this, enabled));
    }

    private static final void setAvailabilityInternal(SessionReplayMonitor monitor, boolean enabled) {
        monitor.handleAvailabilityChange(enabled);
    }

    /**
     * Does nothing when the flag is unchanged. Enabling with a current session starts components
     * for it, and enabling without one only sets the flag. Disabling shuts components down but
     * keeps currentSessionId, so a later enable resumes that session.
     */
    private final void handleAvailabilityChange(boolean isAvailable) {
        LogExtensions.logDebug(StringsKt.trimIndent(new StringBuilder().append("\n            [Monitoring] Handling configurations:" + "\n            Current availability: ").append(this.isEnabled).append("\n            ").append("New availability: ").append(isAvailable).append("\n        ").toString()), "IBG-SR");
        if (isAvailable == this.isEnabled) {
            return;
        }
        this.isEnabled = isAvailable;
        SessionReplayMonitor enabledMonitor = isAvailable ? this : null;
        if (enabledMonitor != null) {
            String sessionId = enabledMonitor.currentSessionId;
            if (sessionId != null) {
                enabledMonitor.initializeComponents(sessionId);
                return;
            }
            return;
        }
        shutdownComponents();
    }

    /**
     * The factory gets the session id before invoke so currentDirectory points at this session's
     * span. The span directory is created before startSpan is queued, because that store task
     * creates a file inside it.
     */
    private final void initializeComponents(String sessionId) {
        LogExtensions.logDebug("[Monitoring] Initializing monitoring components", "IBG-SR");
        SpansDirectoryFactory factory = this.directoryFactory;
        factory.setCurrentSpanId(sessionId);
        this.currentDirectory = (MonitoringDirectory) factory.invoke();
        this.loggingMonitor.start(sessionId);
        MonitoringDirectory directory = this.currentDirectory;
        // A null directory throws IllegalArgumentException out of the queued task, after the
        // logging monitor has already started.
        if (directory == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        new OperationScopeBuilder<>(new CreateSpanDirectory())
                .onSpan(new CurrentSpanSelector())
                .execute(directory);
        this.dataStore.startSpan(sessionId);
    }

    @Override
    public void disable() {
        this.executor.execute("sr-monitor-exec", () -> disableInternal(this));
    }

    /**
     * isEnabled is not changed here, so if it is still true, a later startSession initializes
     * components again.
     */
    private static final void disableInternal(SessionReplayMonitor monitor) {
        LogExtensions.logDebug("[Monitoring] SR got disabled", "IBG-SR");
        monitor.currentSessionId = null;
        monitor.shutdownComponents();
    }

    private final void shutdownComponents() {
        try {
            LogExtensions.logDebug("[Monitoring] Shutting down monitoring components", "IBG-SR");
            this.loggingMonitor.shutdown();
            // get() blocks this queue until the store has deleted its shutdown spans and reset, so
            // the store's directory is settled before the deletion below.
            this.dataStore.shutdown().get();
            SpansDirectoryFactory factory = this.directoryFactory;
            factory.setCurrentSpanId(null);
            MonitoringDirectory directory = (MonitoringDirectory) factory.invoke();
            this.currentDirectory = directory;
            if (directory != null) {
                new DeleteDirectory().invoke(directory);
            }
        } catch (Throwable error) {
            // Interruption and execution failures from get() are rethrown unchecked out of the
            // queued task.
            throw sneakyThrow(error);
        }
    }

    @Override
    public void cleanse() {
        this.executor.execute("sr-monitor-exec", () -> cleanseDataInternal(this));
    }

    private static final void cleanseDataInternal(SessionReplayMonitor monitor) {
        LogExtensions.logDebug("[Monitoring] Cleansing monitoring data", "IBG-SR");
        // The store's Future is not awaited; the cleanse completes later on the store's own queue.
        monitor.dataStore.cleanse();
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Returns nothing and always throws. It lets the caller write a throw statement while
        // passing checked exceptions through undeclared.
        throw (T) thrown;
    }
}
