package o

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.io.Serializable

/**
 * The user properties fetched for a user: the id known before, the fetched user's id and the
 * properties by name.
 */
data class UserPropertiesEvent(
    val previousUserId: String,
    val userId: String,
    val properties: Map<String, Serializable?>?
)

/** Hands each [UserPropertiesEvent] to whoever observes (e.g. the analytics SDK joins). */
object UserPropertiesPublisher {
    private val events = PublishSubject.create<UserPropertiesEvent>().toSerialized()

    @JvmStatic
    fun publish(event: UserPropertiesEvent) = events.onNext(event)

    @JvmStatic
    fun observe(): Observable<UserPropertiesEvent> = events
}
