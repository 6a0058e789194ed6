package com.dorvero.ng.internal

import com.dorvero.ng.interfaces.IVmaxAdsInsertionProcessor

/** The app's handle on a running ad insertion: pause, resume or end it. */
class VmaxAdsInsertionHandler(private val processor: IVmaxAdsInsertionProcessor) {
    fun pause() = processor.pauseProcessing()

    fun resume() = processor.resumeProcessing()

    fun destroy() = processor.stopProcessing()
}
