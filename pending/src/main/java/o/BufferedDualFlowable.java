/*
 * Applies buffering to a two-stream flowable: plain subscribers get the source's own buffer
 * operator, while dual subscribers get a DualFlowableAdapter-buffered pair, both using the same
 * supplier, delay-error flag and size.
 */
package o;

public class BufferedDualFlowable<F, S> extends DualFlowableOperator<F, S, F, S> {
    private final BufferSupplier bufferSupplier;
    private final boolean delayError;
    private final int bufferSize;

    public BufferedDualFlowable(DualFlowable<F, S> source,
                                 BufferSupplier bufferSupplier, boolean delayError, int bufferSize) {
        super(source);
        this.bufferSupplier = bufferSupplier;
        this.delayError = delayError;
        this.bufferSize = bufferSize;
    }

    @Override
    protected void subscribeActual(FlowSubscriber<? super F> t) {
        source.buffer(this.bufferSupplier, this.delayError, this.bufferSize).subscribe(t);
    }

    @Override
    protected void subscribeBothActual(DualSubscriber<? super F, ? super S> t) {
        // A fresh adapter wraps the source on every dual subscription, so subscriptions share no
        // adapter state.
        DualFlowableAdapter.subscribeBoth(new DualFlowableAdapter(this.source).bufferBoth(this.bufferSupplier, this.delayError, this.bufferSize), t);
    }
}
