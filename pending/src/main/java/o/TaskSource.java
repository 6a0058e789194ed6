/*
 * Schedulable unit that offers either a count or a scheduled task.
 */
package o;

public interface TaskSource extends Schedulable {

    public interface CountProvider extends TaskSource {
        int count();
    }

    public interface TaskProvider extends TaskSource {
        ScheduledTask task();
    }
}
