package com.instabug.apm.networkinterception.configuration

/**
 * Query-parameter names stripped from logged URLs until the server sends its own keyword list.
 */
object SanitizationDefaults {
    @JvmStatic
    fun defaultKeywords(): Set<String> = setOf("token", "access_token", "api_key", "key", "secret", "password")
}
