package com.instabug.library

/** A module's job that sends its stored reports when the network allows. */
abstract class InstabugNetworkJob {
    abstract fun start()
}
