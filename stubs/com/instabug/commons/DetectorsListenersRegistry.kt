// Stand-in for Instabug's DetectorsListenersRegistry (SDK code, not served): written from the callers in this repo.
package com.instabug.commons

/**
 * The registry through which the crash detectors' listeners are reached; the crash locator hands out the
 * one instance CommonsLocator keeps. No caller in this build registers or notifies a listener.
 */
class DetectorsListenersRegistry
