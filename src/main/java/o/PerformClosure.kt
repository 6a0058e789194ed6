/*
 * Wraps a no-argument factory as a function that calls it on every invocation.
 */
package o

public class PerformClosure(private val factory: () -> Any?) : () -> Any? {
    override fun invoke() = factory()
}
