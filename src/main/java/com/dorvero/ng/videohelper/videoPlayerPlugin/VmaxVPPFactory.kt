/*
 * Creates a video player plugin from a key by looking up a class name in a fixed two-entry map and
 * instantiating it reflectively; unknown or null keys, or any load failure, give null.
 */
package com.dorvero.ng.videohelper.videoPlayerPlugin

import com.dorvero.ng.utilities.VmaxLogger

/** Gives the video player plugin registered under a key (loaded by class name). */
object VmaxVPPFactory {
    private val plugins = mapOf(
        "InstreamExoVPP" to "com.dorvero.ng.videohelper.videoPlayerPlugin.VmaxInstreamExoVPP",
        "OutstreamExoVPP" to "com.dorvero.ng.videohelper.videoPlayerPlugin.VmaxOutStreamExoVPP"
    )

    @JvmStatic
    fun getVPP(key: String?): VmaxVPP? {
        val className = plugins[key] ?: return null
        return try {
            // Needs a public no-argument constructor; a missing class, a missing constructor, or a
            // class that isn't a VmaxVPP all throw, and the error is logged and null is returned.
            Class.forName(className).getConstructor().newInstance() as VmaxVPP
        } catch (e: Exception) {
            VmaxLogger.showErrorLog("Video player plugin $key not available: ${e.message}")
            null
        }
    }
}
