package com.instabug.library.user

/**
 * The user attributes holder; UserAttributesFactory builds a new one with no arguments on every
 * call, so nothing is shared between calls. The callers in this build only create it.
 */
internal class d
