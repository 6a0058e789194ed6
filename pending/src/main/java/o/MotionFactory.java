/*
 * Static factory that builds a JobEventScheduler from the given context, event storage and
 * scheduler config.
 */
package o;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

public abstract class MotionFactory {
    static EventScheduler create(Context context, EventStorage motion, SchedulerConfig schedulerConfig) {
        return new JobEventScheduler(context, motion, schedulerConfig);
    }
}
