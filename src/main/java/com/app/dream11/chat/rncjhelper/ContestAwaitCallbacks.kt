/*
 * A data class holding one string id, awaitCallbackUuid, compared by value.
 */
package com.app.dream11.chat.rncjhelper

data class ContestAwaitCallbacks(val awaitCallbackUuid: String)
