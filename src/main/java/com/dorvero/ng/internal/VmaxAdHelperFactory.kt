/*
 * Creates an ad helper for a helper type by loading one fixed class name per type and calling its
 * no-argument constructor.
 */
package com.dorvero.ng.internal

import com.dorvero.ng.interfaces.VmaxAdHelper
import com.dorvero.ng.interfaces.VmaxAdHelper.VmaxAdHelperType

internal object VmaxAdHelperFactory {
    fun getAdHelper(vmaxAdHelperType: VmaxAdHelperType?): VmaxAdHelper? {
        try {
            // A null or unlisted type gives null. A class that is missing from the classpath, or
            // is not a VmaxAdHelper, throws; the exception is printed and null is returned.
            return when (vmaxAdHelperType) {
                VmaxAdHelperType.INSTREAM_VIDEO -> Class.forName("com.dorvero.ng.videohelper.videoAdHelper.internal.VmaxInstreamVideoAdHelper").newInstance() as VmaxAdHelper
                VmaxAdHelperType.OUTSTREAM_VIDEO -> Class.forName("com.dorvero.ng.videohelper.videoAdHelper.internal.VmaxOutstreamVideoHelper").newInstance() as VmaxAdHelper
                VmaxAdHelperType.DISPLAY -> Class.forName("com.dorvero.ng.displayhelper.VmaxDisplayAdHelper").newInstance() as VmaxAdHelper
                else -> null
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
