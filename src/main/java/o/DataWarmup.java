/*
 * Constructing it runs the target's five setup steps in fixed order.
 */
package o;

public final class DataWarmup {

    public DataWarmup(WarmupTarget activity) {
        activity.initialize();
        activity.prepare();
        activity.load();
        activity.validate();
        activity.trackStart();
    }
}
