/*
 * Models a folder named sr-monitoring under a parent directory, holding one subfolder per session
 * id, and remembers which session is current. getSessionDirectory and getDirectory point at the
 * current session's folder. listSessionDirectories returns the folders of the other sessions, so
 * that data left from earlier sessions can be found. The nested provider builds instances on
 * demand from a context supplier and a root-folder function, using the session id last given to
 * setCurrentSpanId.
 */
package com.instabug.library.sessionreplay.monitoring;

import android.content.Context;

import com.instabug.library.internal.filestore.Directory;
import com.instabug.library.internal.filestore.SpansDirectory;
import com.instabug.library.internal.filestore.SpansDirectoryFactory;
import com.instabug.library.util.extenstions.FileExtKt;
import com.instabug.library.util.extenstions.LoggingExtKt;
import com.instabug.library.util.extenstions.ResultExtKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Result;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

/**
 * This class represents the monitoring directory that holds a directory per session
 */
public final class MonitoringDirectory extends SpansDirectory {
    /**
     * May be null. Then there is no current session folder, and listing excludes no folder by
     * name.
     */
    private final String currentSessionId;

    public MonitoringDirectory(String currentSessionId, Directory parent) {
        super(parent, "sr-monitoring");
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.currentSessionId = currentSessionId;
    }

    /**
     * Only builds a path object; it does not check whether the folder exists on disk.
     */
    public SessionDirectory getSessionDirectory() {
        String sessionId = this.currentSessionId;
        return sessionId != null ? new SessionDirectory(sessionId, this) : null;
    }

    @Override
    public Directory getDirectory() {
        return this.getSessionDirectory();
    }

    @Override
    public List listSessionDirectories() {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            // File.listFiles returns null when the directory cannot be listed, for example when it
            // does not exist yet. The branch below turns that null into an empty list.
            File[] files = this.listFiles(candidate -> listSessionDirectories$lambda$1(this, candidate));
            Collection directories;
            if (files != null) {
                Collection mapped = new ArrayList(files.length);

                for (int index = 0, count = files.length; index < count; ++index) {
                    File file = files[index];
                    String name = file.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "file.name");
                    mapped.add(new SessionDirectory(name, this));
                }

                directories = mapped;
            } else {
                directories = null;
            }

            if (directories == null) {
                directories = CollectionsKt.emptyList();
            }

            result = directories;
        }
        catch (Throwable throwable) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(throwable);
        }

        String message = "[Monitoring] Error retrieving monitoring old spans directories";
        return (List) ResultExtKt.getOrReportError(result, CollectionsKt.emptyList(), LoggingExtKt.formatMessage(message), true, "IBG-SR");
    }

    // Accepts session directories other than the current one
    private static final boolean listSessionDirectories$lambda$1(MonitoringDirectory directory, File file) {
        Intrinsics.checkNotNullParameter(directory, "$this_runCatching");
        boolean accepted;
        // Plain files are rejected. When currentSessionId is null every subdirectory is accepted,
        // because a real file name never equals null.
        if (file.isDirectory() && !Intrinsics.areEqual(file.getName(), directory.currentSessionId)) {
            accepted = true;
        } else {
            accepted = false;
        }

        return accepted;
    }

    public static final class MonitoringDirectoryProvider implements SpansDirectoryFactory {
        private final Function0 contextGetter;
        private final Function1 rootDirGetter;

        public MonitoringDirectoryProvider(Function0 ctxGetter, Function1 rootDirGetter) {
            Intrinsics.checkNotNullParameter(ctxGetter, "ctxGetter");
            Intrinsics.checkNotNullParameter(rootDirGetter, "rootDirGetter");
            this.contextGetter = ctxGetter;
            this.rootDirGetter = rootDirGetter;
        }

        private String sessionId;

        /**
         * Returns null in three cases: the context supplier gives null, the root function gives
         * null, or the root cannot be turned into a Directory. If setCurrentSpanId was never
         * called, the new directory has no current session.
         */
        public MonitoringDirectory create() {
            Context context = (Context) this.contextGetter.invoke();
            if (context != null) {
                File root = (File) this.rootDirGetter.invoke(context);
                if (root != null) {
                    Directory rootDir = FileExtKt.toDirectory(root);
                    if (rootDir != null) {
                        return new MonitoringDirectory(this.sessionId, rootDir);
                    }
                }
            }

            return null;
        }

        @Override
        public Directory invoke() {
            return this.create();
        }

        /**
         * Affects only directories created after this call. Instances made earlier keep the
         * session id they were built with.
         */
        @Override
        public void setCurrentSpanId(String sessionId) {
            this.sessionId = sessionId;
        }
    }
}
