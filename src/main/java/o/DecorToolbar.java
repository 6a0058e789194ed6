/*
 * Contract to schedule a Runnable after a delay and release resources.
 */
package o;

public interface DecorToolbar {
    void release();

    Handle schedule(Runnable runnable, int delay);
}
