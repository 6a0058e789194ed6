// Stand-in for the local mock server's DRS experiment-mock call (automator and perf builds only; the
// mock server is not part of this build): every call fails, so no mock experiments arrive.
package o

import java.io.IOException
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DrsMockApi {
    /** The mock experiments call for this device id. */
    fun createCall(deviceId: String): Call<ExperimentList> = FailedCall(deviceId)

    private class FailedCall(private val deviceId: String) : Call<ExperimentList> {
        @Volatile
        private var executed = false

        @Volatile
        private var canceled = false

        private fun error() = IOException("DRS mock server is not part of this build (device $deviceId)")

        override fun execute(): Response<ExperimentList> {
            executed = true
            throw error()
        }

        override fun enqueue(callback: Callback<ExperimentList>) {
            executed = true
            callback.onFailure(this, error())
        }

        override fun isExecuted(): Boolean = executed

        override fun cancel() {
            canceled = true
        }

        override fun isCanceled(): Boolean = canceled

        override fun clone(): Call<ExperimentList> = FailedCall(deviceId)

        override fun request(): Request = Request.Builder().url("http://localhost/").build()

        override fun timeout(): Timeout = Timeout.NONE
    }
}
