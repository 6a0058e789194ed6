package o

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object SuspendLoop {
    // Suspends on waitUntil again and again for as long as it delivers true.
    @JvmStatic
    suspend fun repeatWhile(waitUntil: (ResultCallback<Boolean>) -> Unit) {
        do {
            // Each round either returns a Boolean at once or suspends until the callback resolves;
            // false ends the loop.
            val again = suspendCoroutineUninterceptedOrReturn<Boolean> { continuation ->
                val callback = SafeResultCallback<Boolean>(continuation)
                try {
                    waitUntil(callback)
                } catch (e: Throwable) {
                    callback.failWith(e)
                }
                callback.getResult()
            }
        } while (again)
    }
}
