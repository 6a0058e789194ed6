package com.sendbird.android.internal.utils

import com.sendbird.android.params.common.MessagePayloadParams

/** Puts the entry only when the value is non-null. */
fun <K, V> MutableMap<K, V>.putIfNonNull(key: K, value: V?) {
    if (value != null) this[key] = value
}

/** Puts the entry only when [predicate] accepts the value. */
fun <K, V> MutableMap<K, V>.putIf(key: K, value: V, predicate: (V) -> Boolean) {
    if (predicate(value)) this[key] = value
}

/** Adds the query fields that ask for the message payload parts the params name. */
fun MutableMap<String, String>.put(params: MessagePayloadParams) {
    putIfNonNull("include_meta_array", params.includeMetaArray?.toString())
    putIfNonNull("include_reactions", params.includeReactions?.toString())
    putIfNonNull("include_parent_message_info", params.includeParentMessageInfo?.toString())
    putIfNonNull("include_thread_info", params.includeThreadInfo?.toString())
}

/** Adds the query fields that ask for the message parts the filter names. */
fun MutableMap<String, String>.put(filter: com.sendbird.android.params.common.MessagePayloadFilter) {
    this["include_meta_array"] = filter.includeMetaArray.toString()
    this["include_reactions"] = filter.includeReactions.toString()
    this["include_parent_message_info"] = filter.includeParentMessageInfo.toString()
    this["include_thread_info"] = filter.includeThreadInfo.toString()
}
