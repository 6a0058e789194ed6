/*
 * Keeps one binding to MainProcessServerService for the whole process and exposes its ServiceApi.
 * runWhenBound starts a bind, or joins one already in flight, and then waits. onServiceConnected
 * stores the interface, marks the binder bound and answers the queued callback with true. A failed
 * bindService answers that callback with false. A disconnection or a dead binding clears the
 * state, so the next call binds again.
 */
package o

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.app.dream11.utils.MainProcessServerService
import java.util.concurrent.CountDownLatch

object ServiceBinder : ServiceConnection {

    @Volatile
    private var bound = false
    @Volatile
    private var service: ServiceApi? = null
    /**
     * Queued result handler for the bind in flight. It is read and replaced only under this
     * object's lock and cleared once answered.
     */
    private var callback: ((Boolean) -> Unit)? = null

    // Blocks until the bind attempt reports back, then runs processFunction on success or catchFunction otherwise.
    fun runWhenBound(
        context: Context,
        processFunction: () -> Unit,
        catchFunction: () -> Unit
    ) {
        // With a live binding, the work runs at once on the caller's thread and nothing waits.
        if (bound) return processFunction()
        val countDownLatch = CountDownLatch(1)
        val callback: (Boolean) -> Unit = { connected ->
            if (connected) processFunction()
            else {
                catchFunction()
            }
            countDownLatch.countDown()
        }
        bind(context, callback)
        try {
            // The latch is released by the callback after processFunction or catchFunction has
            // run.
            countDownLatch.await()
        } catch (e: Exception) {
            catchFunction()
        }
    }

    @JvmStatic
    fun isGroupEnabled(groupId: String): Boolean {
        // Returns false while no service is connected.
        return service?.isEnabled(groupId) ?: false
    }

    private fun bind(context: Context, onResult: (Boolean) -> Unit) {
        val (alreadyBound, pending) = synchronized(this) {
            val pending = callback
            // Pending results are chained so every bind before connection is answered.
            if (!bound) callback = if (pending == null) onResult else { connected: Boolean -> pending(connected); onResult(connected) }
            bound to pending
        }
        if (alreadyBound) return onResult(true)
        // A non-null pending value means a bindService call is already in flight. This handler was
        // chained onto it and is answered together with it, so no second bind starts.
        if (pending != null) return
        val intent = Intent(context, MainProcessServerService::class.java)
        // A null application context counts as a failed start.
        val started = context.applicationContext?.bindService(intent, this, Context.BIND_AUTO_CREATE) ?: false
        if (!started) {
            // Takes and clears the queued chain under the lock, then answers it with false outside
            // the lock.
            val failed = synchronized(this) { callback.also { callback = null } }
            failed?.invoke(false)
        }
    }

    override fun onBindingDied(name: ComponentName?) {
        super.onBindingDied(name)
        reset()
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        val pending = synchronized(this) {
            service = ServiceApi.Stub.asInterface(binder)
            bound = true
            callback.also { callback = null }
        }
        // The handlers run after the lock is released, so the callers' work never runs while the
        // lock is held.
        pending?.let {
            it.invoke(true)
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        reset()
    }

    /**
     * Shares the lock with bind, so a reset cannot interleave with the chaining of callbacks.
     */
    @Synchronized
    private fun reset() {
        bound = false
        service = null
        callback = null
    }
}
