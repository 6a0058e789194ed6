/*
 * Callback that receives each Event passed to onEvent.
 */
package o;

public interface EventHandler {
    void onEvent(Event event);
}
