/*
 * Singleton dispatcher that forwards every task to SharedScheduler with BlockingTaskContext,
 * ignoring the given context. The two methods differ only in the final flag, true for
 * dispatchYield.
 */
package o;

final class UnboundedIoDispatcher extends TaskDispatcher {

    public static final UnboundedIoDispatcher INSTANCE = new UnboundedIoDispatcher();

    private UnboundedIoDispatcher() {
        super();
    }

    @Override
    public void dispatch(TaskContext context, Runnable block) {
        SharedScheduler.INSTANCE.dispatchWithContext(block, BlockingTaskContext.INSTANCE, false);
    }

    @Override
    public void dispatchYield(TaskContext context, Runnable block) {
        SharedScheduler.INSTANCE.dispatchWithContext(block, BlockingTaskContext.INSTANCE, true);
    }

}
