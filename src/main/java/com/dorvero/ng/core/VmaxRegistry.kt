/*
 * Keeps one shared list of ad classes and one viewability class, and finds them by reflection. Ad
 * classes are added with addVmaxAd or addVmaxAds. A template lookup calls each class's static
 * getSignatures method and returns the first class whose array holds the name. The viewability
 * lookup reads the static INSTANCE field of the class passed to registerViewability. Both values
 * live in the companion object, so every caller sees the same state, and classes must be
 * registered before lookups can find them.
 */
package com.dorvero.ng.core

import com.dorvero.ng.interfaces.viewability.VmaxViewability
import com.dorvero.ng.utilities.VmaxLogger

class VmaxRegistry private constructor() {

    companion object {
        /**
         * The getter is synchronized, so concurrent first calls create a single registry; after
         * the first access it never returns null.
         */
        @get:Synchronized
        @JvmStatic
        var instance: VmaxRegistry? = null
            get() {
                if (field == null)
                    field = VmaxRegistry()
                return field
            }
            private set

        /**
         * Created on the first add; while it stays null, getAllSignatures returns an empty array
         * and getClassNameForSignature returns null.
         */
        private var classNames: ArrayList<Class<*>>? = null
        private var viewabilityClass: Class<*>? = null
    }

    fun addVmaxAd(signature: Class<*>) {
        if (classNames == null) classNames = ArrayList()
        classNames!!.add(signature)
    }

    fun addVmaxAds(signatures: List<Class<*>>) {
        if (classNames == null) classNames = ArrayList()
        classNames!!.addAll(signatures)
    }

    fun getAllSignatures(): Array<String> {
        val signatures = ArrayList<String>()
        classNames?.forEach { name ->
            try {
                // A class with no getSignatures method, or whose call throws, returns null or is
                // not a string array, is skipped silently by the empty catch.
                val signature = name.getDeclaredMethod("getSignatures")?.invoke(null) as Array<String>
                if (signature != null) {
                    signatures.addAll(signature)
                }
            } catch (e: Exception) {
            }
        }
        return signatures.toTypedArray()
    }

    fun getClassNameForSignature(templateName: String?): Class<*>? {
        // Classes are checked in registration order, so when two classes list the same template
        // the one registered first wins.
        classNames?.forEach { name ->
            try {
                val signature = name.getDeclaredMethod("getSignatures")?.invoke(null) as Array<String>
                if (signature?.contains(templateName) == true) {
                    VmaxLogger.showDebugLog("Template name found in class : $name")
                    return name
                }
            } catch (e: Exception) {
            }
        }
        return null
    }


    /**
     * Returns null when no class was registered, when the class does not implement
     * VmaxViewability, when it has no static INSTANCE field, or when reading that field fails.
     */
    fun getVmaxViewabilityInstance(): VmaxViewability? {
        return try {
            VmaxLogger.showDebugLog("Attempting to retrieve VmaxViewability instance")
            viewabilityClass?.let { clazz ->
                if (VmaxViewability::class.java.isAssignableFrom(clazz)) {
                    val instance = clazz.getDeclaredField("INSTANCE").get(null) as? VmaxViewability
                    VmaxLogger.showDebugLog(
                        if (instance != null) "Successfully retrieved VmaxViewability instance: $instance"
                        else "Failed to retrieve VmaxViewability instance: INSTANCE field is null"
                    )
                    instance
                } else {
                    VmaxLogger.showDebugLog("Class is not assignable from VmaxViewability")
                    null
                }
            } ?: run {
                VmaxLogger.showDebugLog("viewabilityClass is null")
                null
            }
        } catch (e: Exception) {
            VmaxLogger.showDebugLog("Exception while retrieving VmaxViewability instance: ${e.message}")
            e.printStackTrace()
            null
        }
    }

    fun registerViewability(viewabilityCls: Class<*>) {
        viewabilityClass = viewabilityCls
    }

    /**
     * Only the first matching entry is removed, so a class added twice stays registered once.
     */
    fun removeVmaxAd(signature: Class<*>) {
        classNames?.remove(signature)
    }
}
