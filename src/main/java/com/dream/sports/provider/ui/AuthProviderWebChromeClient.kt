package com.dream.sports.provider.ui

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

/**
 * Differs from the default WebChromeClient only in console handling.
 */
class AuthProviderWebChromeClient internal constructor() : WebChromeClient() {

    // Reports every console message as handled so none is logged
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean = true
}
