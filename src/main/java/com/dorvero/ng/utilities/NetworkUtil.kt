/*
 * Sends fire-and-forget POST requests to tracking URLs and reports whether the device has a usable
 * network connection. hitUrl formats the URL, wraps it in a VmaxHttpClientModel and hands that to
 * a VmaxHttpClientController. The controller's listener only logs success or failure, so callers
 * never learn the outcome. isNetworkAvailable takes one of two paths depending on the Android
 * version.
 */
package com.dorvero.ng.utilities

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build

import com.dorvero.ng.enums.VmaxHttpMethod
import com.dorvero.ng.error.VmaxError
import com.dorvero.ng.interfaces.VmaxHttpClientStatusListener
import com.dorvero.ng.network.VmaxHttpClientController
import com.dorvero.ng.network.VmaxHttpClientModel

import o.UrlFormatter

object NetworkUtil {
    @JvmStatic
    fun hitUrl(url: String?) {
        try {
            // Null or empty URLs return early, so no request is built for them.
            if (url == null || url.length == 0) {
                return
            }
            // The formatted result, not the raw input string, is the URL that gets requested.
            val encodedURL = UrlFormatter.format(url).toString()
            val vmaxHttpClientModel =
                VmaxHttpClientModel(encodedURL, null, VmaxHttpMethod.POST)
            val httpClientController =
                VmaxHttpClientController(vmaxHttpClientModel, object : VmaxHttpClientStatusListener {
                    override fun onSuccess(response: String, headerMap: java.util.HashMap<String,kotlin.String>?) {
                        VmaxLogger.showDebugLog("Url hit success")
                    }

                    override fun onFailure(error: VmaxError?) {
                       VmaxLogger.showDebugLog("Url hit failure")
                    }
                })
            // Any Exception thrown while building or starting the request is swallowed by the
            // catch below.
            httpClientController.request()
        } catch (e: Exception) {
            // no op
        }
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // On Q and later, only Wi-Fi, cellular or Ethernet transports on the active network count,
        // and any other transport gives false. A missing active network or missing capabilities
        // also falls through to false through the elvis default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val activeNetwork: Network? = connectivityManager.activeNetwork
            return connectivityManager.getNetworkCapabilities(activeNetwork)?.run {
                when {
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                    else -> false
                }
            } ?: false
        } else {
            // Below Q, the deprecated NetworkInfo is used, and any connected active network counts
            // whatever its transport.
            val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
            return activeNetworkInfo != null && activeNetworkInfo.isConnected
        }
    }
}
