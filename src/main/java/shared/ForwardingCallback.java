/*
 * Adapts a Task to ResultListener, so any result, whatever its value, simply runs the task.
 */
package shared;

public final class ForwardingCallback implements ResultListener {
    public final Task delegate;

    public ForwardingCallback(Task delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onResult(Object obj) {
        this.delegate.run();
    }
}
