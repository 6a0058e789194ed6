/*
 * Does the same work as NotifyDestinationsJob: when it is invoked, it wraps each event in an
 * EventValue and passes the map to the callback.
 */
package o

import com.dream.sports.events.IEventCallback
import common.EventValue
import kotlinx.coroutines.CoroutineScope
import java.lang.ref.SoftReference

internal class NotifyDestinationsRetryJob(
    private val callbackRef: SoftReference<IEventCallback>?,
    private val map: HashMap<String, MelvofenEvent>,

) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // mapValues builds a new map, which is then copied into a HashMap, so the callback never
        // gets the job's own map.
        this.callbackRef?.get()?.sendEventToDestinations(
            HashMap(map.mapValues { EventValue(it.value) })
        )
    }
}
