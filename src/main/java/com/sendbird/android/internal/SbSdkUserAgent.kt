/*
 * Builds the SDK identification string sent as URL query parameters. It combines the fixed chat
 * SDK info, the OS platform and the OS version with any registered extension SDKs and
 * caller-supplied custom pairs. Callers can fill the two mutable maps at any time before
 * toQueryParamFormat reads them.
 */
package com.sendbird.android.internal

import com.sendbird.android.SendbirdChat
import com.sendbird.android.internal.sb.SendbirdPlatform
import com.sendbird.android.internal.sb.SendbirdProduct
import com.sendbird.android.internal.sb.SendbirdSdkInfo

internal class SbSdkUserAgent {
    val extensionSdks: MutableMap<SendbirdProduct, SendbirdSdkInfo> = mutableMapOf()

    val mainSdkInfo: SendbirdSdkInfo = SendbirdSdkInfo(SendbirdProduct.CHAT, SendbirdPlatform.ANDROID, SendbirdChat.getSdkVersion())
    val deviceOsPlatform = "android"
    val osVersion: String = SendbirdChat.getOsVersion()

    val customData: MutableMap<String, String> = mutableMapOf()

    fun toQueryParamFormat(): String {
        val params = mutableListOf(
            "main_sdk_info" to mainSdkInfo.toString(),
            "device_os_platform" to deviceOsPlatform,
            "os_version" to osVersion
        ).apply {
            // The extension_sdk_info key is left out entirely when no extension is registered.
            // Otherwise the infos are joined with commas.
            if (extensionSdks.isNotEmpty()) {
                add(
                    "extension_sdk_info" to extensionSdks.values.joinToString(
                        separator = ","
                    ) { it.toString() }
                )
            }
            // Custom pairs come last. A custom key that matches a built-in key adds a second pair
            // rather than replacing the first.
            addAll(customData.toList())
        }

        // Keys and values are joined as they are, for example
        // main_sdk_info=X&device_os_platform=android&os_version=Y.
        return params.joinToString(separator = "&") { "${it.first}=${it.second}" }
    }
}
