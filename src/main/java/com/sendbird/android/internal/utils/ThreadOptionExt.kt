package com.sendbird.android.internal.utils

/** Receiver form of [runOnThreadOption]: hands this handler to [block] on the callback thread. */
fun <T> T?.runOnThreadOption(block: (T) -> Unit) = runOnThreadOption(this, block)
