/*
 * Builds a CancellationException that carries both a message and a cause.
 */
package o;

import java.util.concurrent.CancellationException;

public final class CancellationExceptions {

    public static final CancellationException newCancellationException(String message, Throwable cause) {
        final CancellationException cancellationException = new CancellationException(message);
        // CancellationException has no constructor that takes a cause, so the cause is attached
        // after construction.
        cancellationException.initCause(cause);
        return cancellationException;
    }

}
