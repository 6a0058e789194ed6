/*
 * Subscriptions are keyed by System.identityHashCode of the ad space, so lookups follow object
 * identity and not equals. Every subscribed ad space gets the same two advisor instances, so state
 * those advisors keep is shared across ad spaces. Every public method locks on the manager.
 * getAdvisorList hands out a copy, so callers iterate without holding the lock. release empties
 * the subscriptions and the shared dampening storage but keeps the advisor instances.
 */
package com.dorvero.ng.request.advisor

import com.dorvero.ng.core.VmaxAdSpace

/**
 * Keeps the request advisors each ad space is subscribed to: the response cache and the no-fill
 * dampening, shared by all ad spaces.
 */
class VmaxRequestAdvisorManager private constructor() {
    private val cacheRequestAdvisor = CacheRequestAdvisor()
    private val dampeningRequestAdvisor = DampeningRequestAdvisor()
    private val subscriptions = HashMap<Int, MutableList<VmaxAdRequestAdvisor>>()

    @Synchronized
    fun subscribeAll(adSpace: VmaxAdSpace) {
        // Subscribing the same ad space again replaces its list rather than adding a second one.
        subscriptions[System.identityHashCode(adSpace)] = mutableListOf(cacheRequestAdvisor, dampeningRequestAdvisor)
    }

    @Synchronized
    fun unsubscribe(adSpace: VmaxAdSpace) {
        subscriptions.remove(System.identityHashCode(adSpace))
    }

    @Synchronized
    fun getAdvisorList(adSpace: VmaxAdSpace): List<VmaxAdRequestAdvisor>? =
        subscriptions[System.identityHashCode(adSpace)]?.toList()

    @Synchronized
    fun release() {
        subscriptions.clear()
        DampeningStorage.getInstance()?.clear()
    }

    companion object {
        private var instance: VmaxRequestAdvisorManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): VmaxRequestAdvisorManager? {
            if (instance == null) instance = VmaxRequestAdvisorManager()
            return instance
        }
    }
}
