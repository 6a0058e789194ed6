/*
 * Joins NotifyingFuture and ScheduledFuture without adding members of its own.
 */
package o;

import java.util.concurrent.ScheduledFuture;

public interface Delay<V> extends NotifyingFuture<V>, ScheduledFuture<V> {
}
