/*
 * Carries a tag, message and optional metadata, and when run as a coroutine body sends them as a
 * WARN entry with the session traceId.
 */
package com.dream.sports.pluggermodule

import kotlinx.coroutines.CoroutineScope

internal class MelvofenLogInstrumentClosure5(
        private val tag: Any,
        private val log: String,
        private val meta: HashMap<String, String>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Does nothing until attach has set a callback.
        MelvofenLog.logger?.invoke(
                MelvofenLog.LogType.WARN,
                MelvofenLog.LogDetail(
                        MelvofenLog.tagOf(tag), MelvofenLog.traceId, log, meta = meta
                )
        )
    }

}
