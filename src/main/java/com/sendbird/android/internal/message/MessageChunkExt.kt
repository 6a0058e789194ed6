@file:JvmName("MessageChunkExt")
package com.sendbird.android.internal.message

/** Kotlin form of [MessageChunkKt.mergedOrNew]: merges [other] into this chunk, or gives [other] when this is null. */
internal infix fun MessageChunk?.mergedOrNew(other: MessageChunk?): MessageChunk? = MessageChunkKt.mergedOrNew(this, other)
