package o

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.app.dream11.utils.MainProcessServerService
import java.util.concurrent.CountDownLatch

object ServiceBinder : ServiceConnection {

    private var bound = false
    private var service: ServiceApi? = null
    private var callback: ((Boolean) -> Unit)? = null

    // Blocks until the bind attempt reports back, then runs processFunction on success or catchFunction otherwise.
    fun runWhenBound(
        context: Context,
        processFunction: () -> Unit,
        catchFunction: () -> Unit
    ) {
        // Already bound: processFunction runs directly on the caller without waiting.
        if (bound) return processFunction()
        // The calling thread must not be the one receiving connection callbacks, or await never
        // returns.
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
        if (bound) return onResult(true)
        // Only one pending result is kept; a second bind before connection replaces it.
        callback = onResult
        val intent = Intent(context, MainProcessServerService::class.java)
        // The application context keeps the binding independent of the caller's lifetime.
        context.applicationContext?.bindService(intent, this, Context.BIND_AUTO_CREATE)
    }

    override fun onBindingDied(name: ComponentName?) {
        super.onBindingDied(name)
        // Clearing bound lets the next runWhenBound bind again.
        reset()
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        service = ServiceApi.Stub.asInterface(binder)
        bound = true
        callback?.let {
            it.invoke(true)
        }
        // Cleared after one use so a later reconnect does not rerun it.
        callback = null
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        reset()
    }

    private fun reset() {
        bound = false
        service = null
        callback = null
    }
}
