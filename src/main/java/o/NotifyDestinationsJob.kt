/*
 * A coroutine block that sends each event in the map to the callback, wrapped in an EventValue
 * under the same key.
 */
package o

import com.dream.sports.events.IEventCallback
import common.EventValue
import kotlinx.coroutines.CoroutineScope
import java.lang.ref.SoftReference

internal class NotifyDestinationsJob(
    private val callbackRef: SoftReference<IEventCallback>?,
    private val map: HashMap<String, MelvofenEvent>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing is sent if the reference is null or its callback has already been cleared.
        this.callbackRef?.get()?.sendEventToDestinations(
            HashMap(map.mapValues { EventValue(it.value) })
        )
    }
}
