package com.alneren.video.base

/**
 * Which Google DAI integration plays a DAI stream; NO_SDK plays the stream without ad handling.
 */
enum class DAISDKType(val value: String) {
    IMA_DAI_CORE("IMA_DAI_CORE"),
    IMA_DAI_EXTENSION("IMA_DAI_EXTENSION"),
    NO_SDK("NO_SDK");

    companion object {
        /** Case-insensitive; null or unknown values give NO_SDK. */
        @JvmStatic
        fun fromValue(value: String?): DAISDKType =
            values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: NO_SDK
    }
}
