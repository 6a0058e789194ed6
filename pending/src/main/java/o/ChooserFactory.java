/*
 * Builds a Chooser over an array of executors, whose next() returns one EventExecutor on each
 * call.
 */
package o;

public interface ChooserFactory {
    Chooser newChooser(EventExecutor[] executors);

    interface Chooser {

        EventExecutor next();
    }
}
