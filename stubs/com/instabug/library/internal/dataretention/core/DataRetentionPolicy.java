// Stand-in for Instabug's DataRetentionPolicy (SDK code, not served): a policy gives its cleaning steps.
package com.instabug.library.internal.dataretention.core;

import java.util.Collection;

public interface DataRetentionPolicy {
    Collection<CleanupTask> getTasks();
}
