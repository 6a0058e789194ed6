// Stand-in for Instabug's NetworkTimeProvider (SDK code, not served): wall-clock and monotonic times in
// microseconds.
package com.instabug.library.apm_okhttp_event_listener

class NetworkTimeProvider {
    fun wallClockMicros(): Long = System.currentTimeMillis() * 1000L

    fun monotonicMicros(): Long = System.nanoTime() / 1000L
}
