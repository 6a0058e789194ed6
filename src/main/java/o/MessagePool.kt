package o

import com.app.dream11.dream11.messagepool.NotifyType
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * In-app messages by type: subscribers register for a [NotifyType] and get every message of that
 * type published afterwards, on the publishing thread, in subscription order.
 */
class MessagePool<T : PoolMessage> {
    interface Subscriber<T> {
        fun onMessage(message: T)
    }

    private val subscribers = ConcurrentHashMap<NotifyType, CopyOnWriteArrayList<Subscriber<T>>>()

    fun subscribe(type: NotifyType, subscriber: Subscriber<T>) {
        val list = subscribers.getOrPut(type) { CopyOnWriteArrayList() }
        if (!list.contains(subscriber)) list.add(subscriber)
    }

    fun unsubscribe(type: NotifyType, subscriber: Subscriber<T>) {
        subscribers[type]?.remove(subscriber)
    }

    fun publish(message: T) {
        subscribers[message.notifyType]?.forEach { it.onMessage(message) }
    }
}
