package com.sendbird.android.internal.message

import com.sendbird.android.internal.caching.MessageUpsertResult

/**
 * One page a [MessageRepository] loaded: the messages, what storing them did to the local cache,
 * where they came from, whether the cache answered alone and whether the synced chunk grew.
 */
internal data class RepositoryLoadResult(
    val messagesResult: GetMessagesResult,
    val upsertResults: List<MessageUpsertResult> = emptyList(),
    val source: LoadSource = LoadSource.Api,
    val isCacheHit: Boolean = false,
    val isChunkExtended: Boolean = false,
)
