package com.dorvero.adsinsertionhelper

/** Ad break signals read from the content stream (SCTE-35 cues and date ranges). */
interface VmaxSCTE35Listener {
    fun onCueOut(elapsedMillis: Long, durationMillis: Long)
    fun onCueIn()
    fun onDateRange(payLoad: MutableMap<String, String>)
    fun onCueCont(elapsedMs: Long, durationMs: Long, payLoad: MutableMap<String, String>)
    fun onError(vmaxSCTE35Error: VmaxLibrary.VmaxSCTE35Error)
    fun willCueOut(p0: Long)
    fun willCueIn(p0: Long)
}
