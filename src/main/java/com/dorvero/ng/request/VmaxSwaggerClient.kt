/*
 * Takes ad spaces and first checks that signatures are registered. It then merges each space's
 * request attributes with the common ones and lets advisors refuse individual spaces. The
 * remaining spaces are validated and sent as one query on a shared pool thread. The response goes
 * to VmaxAdspotFactory with this client as its listener, and the outcome reaches the caller's
 * VmaxRequestListener on the main thread. requestAdSpaceList and adspaceAllAttributeMap live on
 * the instance: addAll appends on every call, and map entries are overwritten by tag.
 */
package com.dorvero.ng.request

import android.os.Handler
import android.os.Looper
import com.dorvero.ng.core.VmaxAdSpace
import com.dorvero.ng.error.VmaxCoreError
import com.dorvero.ng.error.VmaxError
import com.dorvero.ng.internal.VmaxAdSpot
import com.dorvero.ng.internal.VmaxAdspotFactory
import com.dorvero.ng.kotlin.io.swagger.client.apis.DefaultApi
import com.dorvero.ng.kotlin.io.swagger.client.infrastructure.ClientException
import com.dorvero.ng.kotlin.io.swagger.client.infrastructure.ServerException
import com.dorvero.ng.kotlin.io.swagger.client.models.RequestBody
import com.dorvero.ng.request.advisor.VmaxRequestAdvisorManager
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute
import com.dorvero.ng.utilities.VmaxLogger
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class VmaxSwaggerClient : VmaxRequestClient, VmaxAdSpot.VmaxAdspotListener {
    /**
     * Null until a call passes the signature check; after that it holds the processor's common
     * attributes.
     */
    private var commonRequestAttributes: List<VmaxRequestAttribute>? = null
    /**
     * Keyed by tagId, so when two spaces share a tag the later one overwrites the earlier entry.
     * The same map goes to the factory and to onProcessSuccess.
     */
    private val adspaceAllAttributeMap: MutableMap<String, List<VmaxRequestAttribute>>
    private val requestAdSpaceList: MutableList<VmaxAdSpace>
    private var vmaxRequestListener: VmaxRequestListener? = null

    init {
        adspaceAllAttributeMap = HashMap()
        requestAdSpaceList = ArrayList()
    }

    override fun processAdRequest(vmaxAdSpaceList: List<VmaxAdSpace>, vmaxRequestListener: VmaxRequestListener?) {
        requestAdSpaceList.addAll(vmaxAdSpaceList)
        this.vmaxRequestListener = vmaxRequestListener
        //check if the signatures are registered
        val vmaxRequestProcessor = VmaxRequestProcessor()
        // Fails fast with code 1020 before any attribute merging. The listener has already been
        // stored by this point.
        if (!vmaxRequestProcessor.checkIfSignaturesRegistered()) {
            VmaxLogger.showDebugLog("VmaxAd Signature is not registered")
            val mError = VmaxCoreError(1020)
            vmaxRequestListener?.onProcessFailure(mError)
            return
        }

        //signature is registered, go ahead and fetch common request attribute
        commonRequestAttributes = vmaxRequestProcessor.commonRequestAttributes

        var isAdRemoved = false
        val vmaxAdSpacesDisAllowed: MutableList<VmaxAdSpace> = ArrayList()
        val vmaxTagsRequestRemoved = ArrayList<String>()
        // Iterates the accumulated list, so spaces added by earlier calls on this instance are
        // checked again.
        for (adSpace in requestAdSpaceList) {
            val vmaxRequestAttributeList: MutableList<VmaxRequestAttribute> = ArrayList()
            // Each space's own attributes come first, followed by the common ones. Advisors and
            // the factory both see this order.
            vmaxRequestAttributeList.addAll(adSpace.vmaxRequestAttributes)
            vmaxRequestAttributeList.addAll(commonRequestAttributes as ArrayList<VmaxRequestAttribute>)
            adspaceAllAttributeMap[adSpace.tagId] = vmaxRequestAttributeList
            val vmaxRequestAdvisorManager = VmaxRequestAdvisorManager.getInstance()!!
            val advisorList = vmaxRequestAdvisorManager.getAdvisorList(adSpace)
            // A space with no advisor list is always kept.
            if (advisorList != null) {
                // Advisors are asked until the first refusal, so a refused space gets
                // onLoadFailure once.
                for (advisor in advisorList) {
                    val isDataChecked = advisor.isRequestAllowed(adSpace.tagId, vmaxRequestAttributeList)
                    if (!isDataChecked) {
                        isAdRemoved = true
                        vmaxAdSpacesDisAllowed.add(adSpace)
                        vmaxTagsRequestRemoved.add(adSpace.tagId)
                        val vmaxCoreError = VmaxCoreError(1019)
                        adSpace.onLoadFailure(adSpace.vmaxAd, vmaxCoreError)
                        break
                    }
                }
            }
        }
        // Removal happens after the loop because removing from requestAdSpaceList while iterating
        // it would throw ConcurrentModificationException. Refused tags are also dropped from the
        // map, so only allowed spaces reach the factory.
        if (isAdRemoved == true) {
            requestAdSpaceList.removeAll(vmaxAdSpacesDisAllowed)
            for (removedAdSpaceTag in vmaxTagsRequestRemoved) {
                adspaceAllAttributeMap.remove(removedAdSpaceTag)
            }
        }


        //check if all the request data is valid
        if (requestAdSpaceList.isNotEmpty()) {
            vmaxRequestProcessor.vmaxAdSpaceList = requestAdSpaceList
            val validateResult = vmaxRequestProcessor.validateRequestParams()
            val isRequestAllowed = validateResult.first
            val reason = validateResult.second
            VmaxLogger.showDebugLog("isRequestAllowed :: $isRequestAllowed")
            if (isRequestAllowed) {
                //call query API here
                makeAdRequest(vmaxRequestProcessor.requestBody)
            } else {
                val vmaxCoreError = VmaxCoreError(1008, reason)
                vmaxRequestListener?.onProcessFailure(vmaxCoreError)
            }
        } else {
            // If every space was refused, the request listener gets no callback here. Each space
            // has already had onLoadFailure with 1019.
            VmaxLogger.showErrorLog("No AdSpace left to make ad request")
        }
    }

    /**
     * Runs the network query on a pool thread so the caller's thread is not blocked. Every outcome
     * reaches the listener through a main-looper post.
     */
    private fun makeAdRequest(requestBody: RequestBody) {
        //Make a network call here with the request body
        //Once response receive, pass to the ad layer factory along with map of VmaxAdSpace Tags
        executorService.execute {
            try {
                val apiInstance = DefaultApi()
                VmaxLogger.showDebugLog("Making ad request : demoapp")
                val adQueryPostResponse = apiInstance.adspotQueryPost(requestBody)
                VmaxLogger.showDebugLog("Response : $adQueryPostResponse")
                //build the ad spots from the response
                val vmaxAdSpotFactory = VmaxAdspotFactory(this)
                // Hands over the same attribute map and ad space list that were filtered above.
                vmaxAdSpotFactory.set(adspaceAllAttributeMap, requestAdSpaceList)
                vmaxAdSpotFactory.getAdspots(adQueryPostResponse)
            } catch (e: ClientException) {
                //Handle Client Exceptions
                Handler(Looper.getMainLooper()).post {
                    VmaxLogger.showErrorLog("Vmax Client Exception")
                    if (vmaxRequestListener != null) {
                        var mError: VmaxError? = null
                        // A null exception message falls back to fixed text. All three catch paths
                        // use code 1005.
                        mError = if (e.message != null) {
                            VmaxCoreError(1005, e.message.toString())
                        } else {
                            VmaxCoreError(1005, "Vmax Request Client exception")
                        }
                        vmaxRequestListener?.onProcessFailure(mError)
                    }
                }
            } catch (e: ServerException) {
                //Handle Server Exceptions
                Handler(Looper.getMainLooper()).post {
                    VmaxLogger.showErrorLog("Vmax Server Exception " + e.message)
                    if (vmaxRequestListener != null) {
                        var mError: VmaxError? = null
                        mError = if (e.message != null) {
                            VmaxCoreError(1005, e.message.toString())
                        } else {
                            VmaxCoreError(1005, "Vmax Request Server exception")
                        }
                        vmaxRequestListener?.onProcessFailure(mError)
                    }
                }
            } catch (e: Exception) {
                //Handle other failures such as I/O errors
                Handler(Looper.getMainLooper()).post {
                    VmaxLogger.showErrorLog("Vmax Request Exception " + e.message)
                    vmaxRequestListener?.onProcessFailure(VmaxCoreError(1005, e.message ?: "Vmax Request exception"))
                }
            }
        }
    }

    /**
     * Called by the factory, possibly on the pool thread. Posting moves onProcessSuccess to the
     * main thread.
     */
    override fun onAdSpotsReceived(vmaxAdSpots: List<VmaxAdSpot>) {
        //Pass it to the listener
        Handler(Looper.getMainLooper()).post {
            vmaxRequestListener?.onProcessSuccess(vmaxAdSpots, adspaceAllAttributeMap)
        }
    }

    /**
     * Factory failures are relayed unchanged, also on the main thread.
     */
    override fun onFailure(errorObj: VmaxError) {
        Handler(Looper.getMainLooper()).post {
            vmaxRequestListener?.onProcessFailure(errorObj)
        }
    }

    companion object {
        /**
         * Ten fixed threads are shared by every client instance. Requests beyond ten at once wait
         * in the pool's queue.
         */
        private val executorService: ExecutorService = Executors.newFixedThreadPool(10)
    }
}
