/*
 * Turns a completion event into a call on a target. When the observed future completes, it hands
 * the stored listener and callback to the target. The future itself is never inspected, so success
 * and failure are handled the same way.
 */
package o;

public final class CompletionOperation implements OperationListener {
    public final OperationCallback callback;
    public final OperationTarget target;
    public final ListenerAction listener;

    public CompletionOperation(OperationTarget target, ListenerAction listener, OperationCallback callback) {
        this.target = target;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public final void operationComplete(OperationFuture future) throws Exception {
        this.target.complete(this.listener, this.callback);
    }
}
