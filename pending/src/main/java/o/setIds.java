/*
 * Adds one method to ExecutorService that takes a Callable and returns a convertReferenceString of
 * its result type.
 */
package o;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public interface setIds extends ExecutorService {
    <T> convertReferenceString<T> values(Callable<T> callable);
}
