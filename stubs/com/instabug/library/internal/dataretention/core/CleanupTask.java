// Stand-in for Instabug's CleanupTask (SDK code, not served): a cleaning step; Composite runs several in order.
package com.instabug.library.internal.dataretention.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public interface CleanupTask {
    void run();

    final class Composite implements CleanupTask {
        private final List<CleanupTask> tasks;

        public Composite(Collection<CleanupTask> tasks) {
            this.tasks = new ArrayList<>(tasks);
        }

        @Override
        public void run() {
            for (CleanupTask task : tasks) {
                task.run();
            }
        }
    }
}
