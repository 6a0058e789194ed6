/*
 * Timer task that cancels and clears timerTaskEnd and logs, then on the handler fires onCueIn and
 * clears lastDashAdEvent.
 */
package com.dorvero.adsinsertionhelper

import java.util.TimerTask

internal class VmaxLibraryAddSCTE35ListenerOnTimelineChangedClosure2x1x1(private val library: VmaxLibrary) : TimerTask() {

    override fun run() {

        library.timerTaskEnd?.cancel()
        library.timerTaskEnd = null

        library.log("scte>>>>>>>>adEvent>>>>> on end>>>>>>>")
        library.handler.post {
            library.scte35Listener?.onCueIn()
            library.lastDashAdEvent = null
        }

    }
}
