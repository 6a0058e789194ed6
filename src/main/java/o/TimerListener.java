/*
 * Listener called with a date when a timer completes.
 */
package o;

import java.util.Date;

public interface TimerListener {
    void onTimerCompleted(Date date);
}
