package com.instabug.library.user

/**
 * The SDK's user holder; UserFactory builds a fresh one with no dependencies on every call. The
 * callers in this build only create it.
 */
internal class a
