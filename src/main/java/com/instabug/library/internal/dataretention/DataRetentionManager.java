package com.instabug.library.internal.dataretention;

import com.instabug.library.internal.dataretention.core.DataRetentionPolicy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * The main entry point to setup and use {@link DataRetentionManager}
 *
 * <p>Example of usage:</p>
 * <pre>
 * {@link DataRetentionManager#newBuilder()}
 *     .addPolicy(new MyRetentionPolicy())
 *     .build()
 *     .buildCleanupTask();
 * </pre>
 */
public final class DataRetentionManager {

    /**
     * Held as given by the builder, so policies added to the builder after build also appear here.
     */
    final Set policies;

    /**
     * Creates a new manager with the known data retention policies, use {@link #newBuilder()}
     * instead
     *
     */
    DataRetentionManager(Set policies) {
        this.policies = policies;
    }

    /**
     * Creates a new manager builder
     *
     * @return a manager builder
     */
    public static DataRetentionBuilder newBuilder() {
        return new DataRetentionBuilder();
    }

    /**
     * Creates a retention cleaner with the default set of tasks
     *
     * @return a cleaner with the default tasks
     */
    public static RetentionCleaner createDefault() {
        // The user data task comes first, followed by every task the plugin registry supplies.
        List tasks = new ArrayList<RetentionTask>();
        // user cached data
        tasks.add(com.instabug.library.user.UserDataRetention.getRetentionTask());

        tasks.addAll(com.instabug.library.core.plugin.PluginRegistry.getRetentionTasks());

        return new RetentionCleaner(tasks);
    }

    /**
     * Builds the cleaning task that combines the tasks of all the known policies
     *
     * @return a cleaner task
     */
    public com.instabug.library.internal.dataretention.core.CleanupTask buildCleanupTask() {
        // Tasks are combined in the set's iteration order, which a HashSet does not fix.
        Collection allTasks = new LinkedList<>();

        DataRetentionPolicy policy;
        for (DataRetentionPolicy policyInstance : (Set<DataRetentionPolicy>) policies) {
            policy = policyInstance;
            allTasks.addAll(policy.getTasks());
        }

        return new com.instabug.library.internal.dataretention.core.CleanupTask.Composite(allTasks);
    }

    /**
     * Builder implementation for creating a new {@link DataRetentionManager}
     *
     */
    public static class DataRetentionBuilder {

        private final Set policies;

        DataRetentionBuilder() {
            // A HashSet, so adding an equal policy twice keeps one copy.
            this.policies = new HashSet();
        }

        /**
         * Adds a new policy to the manager of data-retention policies
         *
         * @param policy a new policy
         * @return this builder
         */
        public DataRetentionBuilder addPolicy(DataRetentionPolicy policy) {
            policies.add(policy);

            return this;
        }

        /**
         * Builds {@link DataRetentionManager}
         *
         * @return a new DataRetentionManager
         */
        public DataRetentionManager build() {
            return new DataRetentionManager(policies);
        }
    }
}
