package com.instabug.library.tracking

/**
 * The tracking module's tracker; TrackingFactory builds a new one on every call, so a caller that
 * wants one instance keeps it. The callers in this build only create it.
 */
internal class w
