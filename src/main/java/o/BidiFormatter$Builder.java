/*
 * A Callable whose call method declares no checked exception.
 */
package o;

import java.util.concurrent.Callable;

public interface BidiFormatter$Builder<T> extends Callable<T> {
    @Override
    T call();
}
