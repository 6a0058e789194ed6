// Stand-in for Instabug's OkHttpEventListener (SDK code, not served): an OkHttp event listener that
// captures APM network logs.
package com.instabug.library.apm_okhttp_event_listener

import okhttp3.EventListener

abstract class OkHttpEventListener : EventListener()
