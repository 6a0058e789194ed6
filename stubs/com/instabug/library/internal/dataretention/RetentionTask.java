// Stand-in for Instabug's RetentionTask (SDK code, not served): which table to clean, under which policy,
// and which rows to keep whatever their age.
package com.instabug.library.internal.dataretention;

import java.util.Collections;
import java.util.List;

public final class RetentionTask {
    private final RetentionTarget target;
    private final RetentionPolicy2 policy;
    private final List<RetentionStatement> exclusions;

    public RetentionTask(RetentionTarget target, RetentionPolicy2 policy, List<RetentionStatement> exclusions) {
        this.target = target;
        this.policy = policy;
        this.exclusions = exclusions == null ? Collections.emptyList() : exclusions;
    }

    public RetentionTarget getTarget() {
        return target;
    }

    public RetentionPolicy2 getPolicy() {
        return policy;
    }

    public List<RetentionStatement> getExclusions() {
        return exclusions;
    }
}
