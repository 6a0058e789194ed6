// Stand-in for Instabug's OkHttpEventListenerImpl (SDK code, not served): fills the call's log with
// url, method, DNS / connect / total durations, sizes and the status or error; the finished log is
// handed to the repository through the task poster.
package com.instabug.library.apm_okhttp_event_listener

import com.instabug.library.apm_network_log_repository.NetworkLogRepository
import okhttp3.Call
import okhttp3.Connection
import okhttp3.Protocol
import okhttp3.Response
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.concurrent.ConcurrentHashMap

class OkHttpEventListenerImpl(
    private val taskPoster: (Runnable) -> Unit,
    private val timeProvider: NetworkTimeProvider,
    private val repository: NetworkLogRepository
) : OkHttpEventListener() {

    private val marks = ConcurrentHashMap<String, Long>()

    private fun mark(call: Call, name: String) {
        marks[System.identityHashCode(call).toString() + name] = timeProvider.monotonicMicros()
    }

    private fun since(call: Call, name: String): Long {
        val start = marks.remove(System.identityHashCode(call).toString() + name) ?: return 0L
        return timeProvider.monotonicMicros() - start
    }

    override fun callStart(call: Call) {
        val log = repository.getOrCreate(call)
        log.url = call.request().url.toString()
        log.method = call.request().method
        log.startTimeMicros = timeProvider.wallClockMicros()
        mark(call, "call")
    }

    override fun dnsStart(call: Call, domainName: String) = mark(call, "dns")

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        repository.getOrCreate(call).dnsDurationMicros = since(call, "dns")
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) = mark(call, "connect")

    override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {
        repository.getOrCreate(call).connectDurationMicros = since(call, "connect")
    }

    override fun connectionAcquired(call: Call, connection: Connection) {}

    override fun requestBodyEnd(call: Call, byteCount: Long) {
        repository.getOrCreate(call).requestBodySize = byteCount
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        repository.getOrCreate(call).responseCode = response.code
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        repository.getOrCreate(call).responseBodySize = byteCount
    }

    override fun callEnd(call: Call) = finish(call, null)

    override fun callFailed(call: Call, ioe: IOException) = finish(call, ioe)

    private fun finish(call: Call, error: IOException?) {
        val log = repository.getOrCreate(call)
        log.totalDurationMicros = since(call, "call")
        error?.let { log.errorMessage = it.javaClass.simpleName + ": " + it.message }
        taskPoster(Runnable { repository.complete(call) })
    }
}
