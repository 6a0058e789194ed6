/*
 * Holds an SDK's product, platform and version, joins them with slashes, and checks the version
 * string's format.
 */
package com.sendbird.android.internal.sb

data class SendbirdSdkInfo(
    val product: SendbirdProduct,
    val platform: SendbirdPlatform = SendbirdPlatform.ANDROID,
    val version: String
) {

    override fun toString(): String = "${product.value}/${platform.value}/$version"

    /**
     * Accepts major.minor.patch with optional -prerelease and +build parts, and rejects leading
     * zeros in numeric parts, so 1.2.0-beta.1 passes but 1.02.0 fails.
     */
    fun isValidSdkVersion(): Boolean =
        Regex(
            "^(0|[1-9]\\d*)\\.(0|[1-9]\\d*)\\.(0|[1-9]\\d*)" +
                    "(?:-((?:0|[1-9]\\d*|\\d*[a-zA-Z-][0-9a-zA-Z-]*)" +
                    "(?:\\.(?:0|[1-9]\\d*|\\d*[a-zA-Z-][0-9a-zA-Z-]*))*))?" +
                    "(?:\\+([0-9a-zA-Z-]+(?:\\.[0-9a-zA-Z-]+)*))?$"
        ).matches(version)

}
