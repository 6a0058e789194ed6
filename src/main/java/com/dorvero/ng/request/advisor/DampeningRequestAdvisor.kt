/*
 * Tracks repeated no-fill failures per tag id and attribute set, and refuses requests for a set
 * once it has been dampened. Stored entries live in the map returned by DampeningStorage, and this
 * class mutates that map and its lists in place. onRequestFailed records a failure and, when an
 * entry's maxNoFillCount is 0 after an update, starts a DampeningRequest that has this class as
 * its listener. isRequestAllowed then refuses matching requests until attemptAdRequest marks the
 * entry allowed, and onResponseReceived forgets the entry and releases its DampeningRequest.
 */
package com.dorvero.ng.request.advisor

import com.dorvero.ng.kotlin.io.swagger.client.models.ResponseBid
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute
import com.dorvero.ng.utilities.VmaxLogger

/**
 * Request Advisor class to check whether to allow a particular adRequest or not. On the basis of Request Attribute key and values
 * Class will decide whether to Dampening or not
 */

class DampeningRequestAdvisor : VmaxAdRequestAdvisor, DampeningRequestListener {

    private val dampeningStorage: DampeningStorage = DampeningStorage.getInstance()!!
    /**
     * DampeningRequest objects started here, at most one per stored entry, found again by equality
     * of their requestAttributes.
     */
    private var dampenRequest: MutableList<DampeningRequest> = mutableListOf()

    /**
     * Checking whether the DampeningAttribut and VmaxAttribute is the same or not
     *
     * @param dampeningRequestAttribute - dampeningAttribute
     * @param vmaxRequestAttribute      - vmaxRequestAttribute
     *
     */
    private fun checkIfAttributesAreSame(
        dampeningRequestAttribute: DampeningRequestAttribute,
        vmaxRequestAttribute: List<VmaxRequestAttribute>
    ): Boolean {
        val dampeningRequestAttributes = dampeningRequestAttribute.reqAttributes

        // The check runs one way, because stored keys absent from the request are never looked at.
        // Stored {a=1, b=2} therefore matches a request of {a=1}, and an empty request list
        // matches every stored entry.
        for (vmaxRequestAttributes in vmaxRequestAttribute) {
            // A key missing from the stored attributes counts as a mismatch;
            // callers only get true when every request attribute has an equal stored one.
            if (dampeningRequestAttributes.firstOrNull { it.key == vmaxRequestAttributes.key } != vmaxRequestAttributes
            ) return false
        }

        return true
    }

    /**
     * Marks the stored attribute of the given dampened request as allowed again
     *
     * @param dampeningRequest
     *
     */
    override fun attemptAdRequest(dampeningRequest: DampeningRequest) {
        VmaxLogger.showErrorLog("Request Dampened successfully.")
        val dampeningRequestAttributes = dampeningStorage.getDampeningRequest()[dampeningRequest.tagId]

        if (dampeningRequestAttributes == null) {
            VmaxLogger.showErrorLog("Couldn't find the Dampening Request")
            return
        }

        // Finds the stored entry equal to the one the DampeningRequest was created with. Once it
        // is flagged, isRequestAllowed lets that set through even though this method leaves
        // maxNoFillCount untouched.
        dampeningRequestAttributes.first { it == dampeningRequest.requestAttributes }.isRequestAllowed = true
    }

    /**
     * @param tagId             - input string
     * @param requestAttributes - vmaxRequestAttribute
     */
    override fun isRequestAllowed(
        tagId: String,
        requestAttributes: List<VmaxRequestAttribute>
    ): Boolean {
        // A tag id with no recorded failures is always allowed.
        val dampenedRequests = dampeningStorage.getDampeningRequest()[tagId] ?: return true
        for (dampenedRequest in dampenedRequests) {
            // A request is refused only when an equal entry is not yet flagged allowed and its
            // maxNoFillCount is exactly 0; any other match moves on to the next entry.
            if (checkIfAttributesAreSame(dampenedRequest, requestAttributes) && !dampenedRequest.isRequestAllowed) {
                if (dampenedRequest.maxNoFillCount == 0.toLong()) {
                    VmaxLogger.showErrorLog("The request can't be processed because it was Dampened due to multiple no fill.")
                    return false
                }
            }
        }
        return true
    }

    /**
     * @param tagId         - input string
     * @param reqAttributes - vmaxRequestAttribute
     */
    override fun onRequestFailed(
        tagId: String,
        reqAttributes: List<VmaxRequestAttribute>
    ) {
        VmaxLogger.showErrorLog("Adding request in Dampening Queue")

        // A first failure stores the set without calling updateMaxNoFillCount, so counting starts
        // with the second failure of the same set.
        val initialDampeningRequestAttribute = DampeningRequestAttribute(reqAttributes)


        val dampeningRequestAttributes = dampeningStorage.getDampeningRequest()[tagId]

        if (dampeningRequestAttributes == null) {
            VmaxLogger.showErrorLog("No tagId were found for given Dampening requestAttribute so we're adding them.")
            // Puts a fresh list into the storage map, which later calls extend and shrink in
            // place.
            dampeningStorage.getDampeningRequest()[tagId] = mutableListOf(
                initialDampeningRequestAttribute
            )
            return
        }

        for (dampeningRequestAttributeIt in dampeningRequestAttributes) {
            if (checkIfAttributesAreSame(dampeningRequestAttributeIt, reqAttributes)) {
                VmaxLogger.showErrorLog("Found the given Dampening requestAttribute in the map.")
                // The count is read right after the update, and only an entry whose count equals 0
                // gets a DampeningRequest.
                dampeningRequestAttributeIt.updateMaxNoFillCount()
                if (dampeningRequestAttributeIt.maxNoFillCount == 0L) {
                    VmaxLogger.showErrorLog("Dampening requestAttribute maxNoFill count reach to zero so now we're dampening the request.")
                    // Reuses the DampeningRequest already tied to an equal entry and calls
                    // dampenAdRequest on it again, instead of adding a duplicate.
                    val alreadyDampenedRequestIt: DampeningRequest? =
                        dampenRequest.firstOrNull { it.requestAttributes == dampeningRequestAttributeIt }

                    if (alreadyDampenedRequestIt == null) {
                        VmaxLogger.showErrorLog("Creating a new DampeningRequest object.")
                        val newDampeningRequest = DampeningRequest()
                        // attemptAdRequest reads tagId and requestAttributes from the request it
                        // is handed, so both are set here before dampenAdRequest is called.
                        newDampeningRequest.dampeningRequestListener = this
                        newDampeningRequest.tagId = tagId
                        newDampeningRequest.setRequestAttribute(dampeningRequestAttributeIt)
                        newDampeningRequest.dampenAdRequest()
                        dampenRequest.add(newDampeningRequest)
                    } else {
                        VmaxLogger.showErrorLog("Using the existing DampeningRequest object.")
                        alreadyDampenedRequestIt.dampenAdRequest()
                    }
                } else {
                    VmaxLogger.showErrorLog("Dampening requestAttribute maxNoFill count has not reached to zero.")
                }
                // Stops at the first equal entry, so each failure updates at most one stored
                // entry.
                return
            }
        }
        VmaxLogger.showErrorLog("Given tagId already existed but the DampeningRequestAttribute is different so we're adding them.")
        // The same tag id with a different attribute set gets its own entry and its own count.
        dampeningRequestAttributes.add(initialDampeningRequestAttribute)
    }

    /**
     * Dampening state is cleared when a response is received, not when it is consumed.
     */
    override fun onResponseConsumed(tagId: String) {

    }

    override fun onResponseReceived(
        tagId: String,
        reqAttributes: List<VmaxRequestAttribute>,
        response: ResponseBid
    ) {
        // A successful response erases the failure history of its attribute set, so a later
        // failure of that set counts as a first failure again.
        val dampeningRequestAttributes = dampeningStorage.getDampeningRequest()[tagId] ?: return

        for (dampeningRequestAttributeIt in dampeningRequestAttributes) {
            if (checkIfAttributesAreSame(dampeningRequestAttributeIt, reqAttributes)) {
                val indexOfDampeningRequestAttributeIt : Int = dampeningRequestAttributes.indexOf(dampeningRequestAttributeIt)
                if (indexOfDampeningRequestAttributeIt >= 0) {
                    VmaxLogger.showErrorLog("Dampened request received response from server so we're removing it from the Queue.")
                    dampeningRequestAttributes.removeAt(indexOfDampeningRequestAttributeIt)
                    // Looks up the DampeningRequest tied to the removed entry by equality, calls
                    // releaseObject on it, and then drops it from dampenRequest.
                    val dampeningRequestIt : DampeningRequest? = dampenRequest.firstOrNull { it.requestAttributes == dampeningRequestAttributeIt }

                    if(dampeningRequestIt != null) {
                        dampeningRequestIt.releaseObject()
                        dampenRequest.removeAll { it == dampeningRequestIt }
                    } else {
                        VmaxLogger.showErrorLog("Couldn't find the dampenRequest object in Array.")
                    }
                } else {
                    VmaxLogger.showErrorLog("Couldn't find the given index in dampeningRequests.")
                }
                // The list was just modified, so iterating further would fail
                return
            }
        }
    }
}
