/*
 * Closes networkState as a NetworkResult.Closable, but only while the weakly held callback is
 * still reachable. A state that is not Closable then throws ClassCastException.
 */
package o

import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope

internal class WeakCallbackCloseLambda(
    private val iFeatureFlagCallback: WeakReference<FeatureFlagCallback>,
    private val networkState: NetworkResult<Any>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only acts while the callback has not been collected.
        if (iFeatureFlagCallback.get() != null) {
            (networkState as NetworkResult.Closable).close()
        }
    }
}
