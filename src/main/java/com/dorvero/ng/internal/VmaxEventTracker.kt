/*
 * Forwards ad playback and interaction callbacks to an optional VmaxEventMeta by firing named
 * events; when no meta is given, every call does nothing.
 */
package com.dorvero.ng.internal

class VmaxEventTracker(private val eventMeta: VmaxEventMeta?) {

    /**
     * Impression, click and complete fire fixed names; every other callback fires whatever name
     * its caller passes as method.
     */
    fun onImpression() { eventMeta?.fireEvent("impression") }
    fun onClick() { eventMeta?.fireEvent("click") }
    fun onStart(method: String) { eventMeta?.fireEvent(method) }
    fun onFirstQuartile(method: String) { eventMeta?.fireEvent(method) }
    fun onMidpoint(method: String) { eventMeta?.fireEvent(method) }
    fun onThirdQuartile(method: String) { eventMeta?.fireEvent(method) }
    fun onComplete() { eventMeta?.fireEvent("complete") }

    fun onPause(method: String) { eventMeta?.fireEvent(method) }
    fun onResume(method: String) { eventMeta?.fireEvent(method) }
    fun onClose(method: String) { eventMeta?.fireEvent(method) }
    fun onSkip(method: String) { eventMeta?.fireEvent(method) }
    /**
     * Only this callback forwards extra details; code and message stay null when the caller omits
     * them.
     */
    fun onError(method: String, errorCode: String? = null, errorMessage: String? = null) { eventMeta?.fireEvent(method, errorCode, errorMessage) }
    fun logCustomEvent(method: String) { eventMeta?.fireEvent(method) }

    fun onMute(method: String) { eventMeta?.fireEvent(method) }
    fun onUnmute(method: String) { eventMeta?.fireEvent(method) }
    fun stop(method: String) { eventMeta?.fireEvent(method) }
    fun onFullscreen(method: String) { eventMeta?.fireEvent(method) }
    fun onExitFullscreen(method: String) { eventMeta?.fireEvent(method) }
}
