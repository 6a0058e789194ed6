/*
 * Creates a new ad object for a template signature. The registry picks the class, and its public
 * no-argument constructor builds it; any failure is printed and gives null.
 */
package com.dorvero.ng.internal

import com.dorvero.ng.core.VmaxRegistry
import com.dorvero.ng.interfaces.VmaxAd

object VmaxAdFactory {
    @JvmStatic
    fun getVmaxAd(signature: String?): VmaxAd? {
        var vmaxAd : VmaxAd? = null
        try {
            VmaxRegistry.instance!!.getClassNameForSignature(signature)?.let {
                vmaxAd = it.getConstructor().newInstance() as VmaxAd
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return vmaxAd
    }

}
