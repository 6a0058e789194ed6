package com.instabug.library.tracking

/**
 * The tracking module's state holder; it takes no dependencies and TrackingStateFactory builds a
 * separate one on every call. The callers in this build only create it.
 */
internal class c0
