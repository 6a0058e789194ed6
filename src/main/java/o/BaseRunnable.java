/*
 * Runnable whose run only delegates to the subclass's execute.
 */
package o;

public abstract class BaseRunnable implements Runnable {
    public abstract void execute();

    @Override // java.lang.Runnable
    public void run() {
        execute();
    }
}
