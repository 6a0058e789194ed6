/*
 * Ad event listener for one position (index) in the ad space list, driving a shared
 * VmaxAdsInsertionProcessor through an ad break. Ready callbacks, and errors not tied to a render
 * failure, count responses toward spcCallSize, and the one that reaches it triggers
 * onAllAdSpaceCacheProcessed. Render, error and close callbacks scan processingAdSpaceList forward
 * from readyIndex for the next ready ad. When no ready ad is left they end the lookup, cache a
 * single ad space under REPEAT recurrence, or close the current ad and return to content. All
 * state lives on the processor, so every listener instance reads and changes the same counters and
 * indices.
 */
package com.dorvero.adsinsertionhelper

import com.dorvero.ng.core.VmaxAdSpace
import com.dorvero.ng.enums.AdsRecurrence
import com.dorvero.ng.error.VmaxError
import com.dorvero.ng.interfaces.VmaxAdEventListener
import com.dorvero.ng.utilities.VmaxLogger

/**
 * index is this listener's position in processingAdSpaceList; it becomes showIndex on render and
 * is added to skipIndexList on error.
 */
class VmaxAdsInsertionProcessorCreateAdEventListenersClosure(private val index: Int, private val processor: VmaxAdsInsertionProcessor) : VmaxAdEventListener {

    override fun onAdReady(adSpace: VmaxAdSpace?) {
        VmaxLogger.showErrorLog("Developer callback $index ::  onAdReady() adName:${adSpace?.vmaxAd?.vmaxAdInfo?.adName}")

        // Responses are counted only while the lookup is still running; with spcCallSize 3, the
        // third counted response calls onAllAdSpaceCacheProcessed, and only the exact match
        // triggers it.
        if (!processor.isSpcAdIterationCompleted) {
            processor.apply {
                adSpaceResponseCount++
                if (adSpaceResponseCount == spcCallSize) {
                    onAllAdSpaceCacheProcessed()
                }
            }
        }

    }

    override fun onAdRender(adSpace: VmaxAdSpace?) {
        VmaxLogger.showErrorLog("Developer callback $index ::  onAdRender()")
        // Records which ad space is on screen, so later close and error handling closes that one.
        processor.showIndex = index

        if (processor.processingState == VmaxAdsInsertionProcessor.ProcessingState.PAUSED) {
            processor.pauseProcessing()
        }

        // In an active, non-aborted break the next ready ad is found ahead of time; otherwise the
        // ad just rendered is closed and content resumes.
        if (processor.isBreakInProgress && !processor.isAbortAllBreak) {
            if (processor.performLookupInSpcAds) {
                processor.apply {
                    VmaxLogger.showDebugLog("readyIndex: $readyIndex ")
                    // Scans the indices after readyIndex and stops at the first ready ad, moving
                    // readyIndex to it and caching its media; with readyIndex 1, ad 2 not ready
                    // and ad 3 ready, readyIndex becomes 3, and the range is empty when readyIndex
                    // is the last index.
                    val an = (readyIndex + 1..processingAdSpaceList.size - 1).any { newIndex ->
                        val spc = processingAdSpaceList[newIndex] as VmaxAdSpace
                        VmaxLogger.showDebugLog("newIndex: $newIndex  status: ${spc.isAdReady}")
                        if (spc.isAdReady) {
                            readyIndex = newIndex
                            VmaxLogger.showErrorLog("cachingMediaIfNotCached: $readyIndex")
                            spc.vmaxAd?.cacheMediaIfNotCached()
                            return@any true
                        }
                        return@any false
                    }

                    // With no ready ad left, the lookup ends and later renders skip this scan.
                    if (!an) {
                        isSpcAdIterationCompleted = true
                        performLookupInSpcAds = false
                    }
                }
            }

            // Once the lookup is over, REPEAT recurrence asks the processor to cache a single ad
            // space.
            if (processor.isSpcAdIterationCompleted && processor.recurrence == AdsRecurrence.REPEAT) {
                processor.cacheSingleAdSpace()
            }
        } else {
            VmaxLogger.showDebugLog("Closing the Ad: ${processor.showIndex}")
            // The bounds check keeps an out-of-range showIndex from being read before closing it.
            if (processor.showIndex < processor.processingAdSpaceList.size) {
                val spc = processor.processingAdSpaceList[processor.showIndex] as VmaxAdSpace
                spc.closeAd()
            }
            processor.showContent()
        }

    }

    override fun onAdError(adSpace: VmaxAdSpace?, vmaxError: VmaxError?) {
        VmaxLogger.showErrorLog("Developer callback $index ::  onAdError() :: ${vmaxError?.errorDescription} - ${vmaxError?.errorCode}")
        VmaxLogger.showDebugLog("VmaxAdSpaceState: ${adSpace?.state}  ||  adSpaceResponseCount: ${processor.adSpaceResponseCount}  ||  spcCallSize: ${processor.spcCallSize}")

        processor.apply {
            // The position is marked skipped before any branch runs.
            skipIndexList.add(index)

            // A null vmaxError throws here, after the index has already been added to
            // skipIndexList.
            isExoplayerErrorCode(vmaxError!!.errorCode)

            // An aborted break closes the ad being shown, where showIndex -1 means none, and
            // returns to content.
            if (isBreakInProgress && isAbortAllBreak) {

                if (showIndex != -1 && showIndex < processingAdSpaceList.size) {
                    val showAdSpace = processingAdSpaceList[showIndex] as VmaxAdSpace
                    VmaxLogger.showDebugLog("Closing the Ad: $showIndex")
                    showAdSpace.closeAd()
                }
                showContent()
            } else {
                // After the lookup has finished, REPEAT recurrence recovers by caching a single ad
                // space instead of scanning.
                if (isSpcAdIterationCompleted && processor.recurrence == AdsRecurrence.REPEAT) {
                    processor.cacheSingleAdSpace()
                } else {
                    // A showIndex above -1 means an ad of this break has rendered, so the error is
                    // handled by moving to the next ready ad.
                    if (processor.showIndex > -1) {
                        //Move to the next the AdSpace which is already in READY state
                        val an = (processor.readyIndex + 1..processingAdSpaceList.size - 1).any({ newIndex ->
                            try {
                                val spc = processor.processingAdSpaceList[newIndex] as VmaxAdSpace
                                if (spc.isAdReady) {
                                    processor.readyIndex = newIndex
                                    VmaxLogger.showErrorLog("cachingMediaIfNotCached: ${processor.readyIndex}")
                                    spc.vmaxAd?.cacheMediaIfNotCached()

                                    // The found ad is shown only when this ad failed to render and
                                    // the ad at showIndex is still INITIALIZED, that is, nothing
                                    // is playing.
                                    if (adSpace?.state == VmaxAdSpace.VmaxAdSpaceState.AD_RENDERING_FAILED
                                            && processor.showIndex < processor.processingAdSpaceList.size
                                            && (processor.processingAdSpaceList[processor.showIndex] as VmaxAdSpace).state == VmaxAdSpace.VmaxAdSpaceState.INITIALIZED) {
                                        processor.showAd(spc)
                                    }
                                    return@any true
                                }
                                return@any false
                            } catch (ignored: Exception) {
                                // A cast or lookup failure at one index counts as not ready, so
                                // the scan continues.
                                return@any false
                            }
                        })

                        //Check if all the spc ads iteration is completed
                        if (!an) {
                            processor.isSpcAdIterationCompleted = true
                            processor.performLookupInSpcAds = false
                        }
                    } else {

                        // With no ad rendered yet, a render failure after every ad space has
                        // responded retries with the next ready ad, an earlier render failure
                        // returns straight to content, and any other error counts as one more
                        // response.
                        if (adSpace?.state == VmaxAdSpace.VmaxAdSpaceState.AD_RENDERING_FAILED && adSpaceResponseCount == spcCallSize) {
                            //Move to the next the AdSpace which is already in READY state
                            val an = (processor.readyIndex + 1..processingAdSpaceList.size - 1).any({ newIndex ->
                                try {
                                    val spc = processor.processingAdSpaceList[newIndex] as VmaxAdSpace
                                    if (spc.isAdReady) {

                                        processor.readyIndex = newIndex
                                        VmaxLogger.showErrorLog("cachingMediaIfNotCached: ${processor.readyIndex}")
                                        spc.vmaxAd?.cacheMediaIfNotCached()

                                        // The found ad is shown only during an active break;
                                        // outside one, only its media is cached.
                                        if (processor.isBreakInProgress) {
                                            processor.showAd(spc)
                                        }
                                        return@any true
                                    }
                                    return@any false
                                } catch (ignored: Exception) {
                                    return@any false
                                }
                            })

                            //Check if another AdSpace found in READY state
                            if (!an) {

                                // With no ready ad left, an active break closes the ad at
                                // readyIndex and resumes content; otherwise
                                // isAllMediaPreparationAttempted is set instead.
                                if (isBreakInProgress) {
                                    if (processor.readyIndex != -1 && processor.readyIndex < processor.processingAdSpaceList.size) {
                                        VmaxLogger.showDebugLog("Closing the Ad: ${processor.readyIndex}")
                                        (processor.processingAdSpaceList[processor.readyIndex] as VmaxAdSpace).closeAd()
                                    }
                                    processor.showContent()
                                } else {
                                    isAllMediaPreparationAttempted = true
                                }
                            }
                        } else if (adSpace?.state == VmaxAdSpace.VmaxAdSpaceState.AD_RENDERING_FAILED) {
                            processor.showContent()
                        } else {
                            // A failed ad space still counts as a response, so the count can reach
                            // spcCallSize.
                            processor.adSpaceResponseCount++
                            if (processor.adSpaceResponseCount == processor.spcCallSize) {
                                processor.onAllAdSpaceCacheProcessed()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onAdClose(adSpace: VmaxAdSpace?) {
        VmaxLogger.showErrorLog("Developer callback $index ::  onAdClose()")

        processor.apply {
            if (isBreakInProgress && !isAbortAllBreak) {
                // When the lookup is over or readyIndex is past the list, REPEAT plays the ad at
                // cacheIndex if it is ready and otherwise content resumes; in all other cases the
                // ad at readyIndex plays next.
                if (isSpcAdIterationCompleted || readyIndex >= processingAdSpaceList.size) {
                    if (recurrence == AdsRecurrence.REPEAT && cacheIndex < processingAdSpaceList.size
                            && (processingAdSpaceList[cacheIndex] as VmaxAdSpace).isAdReady) {
                        val spc = processingAdSpaceList[cacheIndex] as VmaxAdSpace
                        showAd(spc)
                        return
                    } else {
                        showContent()
                        return
                    }
                } else {
                    val spc = processingAdSpaceList[readyIndex] as VmaxAdSpace
                    showAd(spc)
                    return
                }
            } else {
                showContent()
            }
        }
    }

    /**
     * Clicks are only logged, and refresh events are ignored.
     */
    override fun onAdClick(adSpace: VmaxAdSpace?) {
        VmaxLogger.showErrorLog("Developer callback $index ::  onAdClick()")
    }

    override fun onAdRefresh(adSpace: VmaxAdSpace?) {
    }
}
