/*
 * Abstract operation that reads and writes values through an attached OperationState. Subclasses
 * supply read and write, and setState must run before getState is called.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public abstract class AtomicOperation {
    public OperationState<?> state;

    public abstract Object read(OperationState<?> operationState);

    public abstract void write(OperationState<?> operationState, Object obj);

    public final OperationState<?> getState() {
        OperationState<?> operationState = this.state;
        if (operationState != null) {
            return operationState;
        }
        // An unset state throws the Kotlin uninitialized-property exception named atomicOp, so the
        // null return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("atomicOp");
        return null;
    }

    public final void setState(OperationState<?> operationState) {
        this.state = operationState;
    }
}
