/*
 * While the weakly held callback is still reachable, reads the HTTP status code and message from a
 * NetworkResult.Failure's error response. The state must then be a Failure, or the cast throws
 * ClassCastException.
 */
package o

import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope

internal class WeakCallbackLogLambda(
    private val iFeatureFlagCallback: WeakReference<FeatureFlagCallback>,
    private val networkState: NetworkResult<Any>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only acts while the callback has not been collected.
        if (iFeatureFlagCallback.get() != null) {
            (networkState as NetworkResult.Failure).error().response().code()
            (networkState as NetworkResult.Failure).error().response().message()
        }
    }
}
