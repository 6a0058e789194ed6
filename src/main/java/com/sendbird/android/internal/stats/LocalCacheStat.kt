/*
 * Keeps one daily record of local-cache use. update merges stats from the same day, and toJson
 * writes the result under "data".
 */
package com.sendbird.android.internal.stats

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.sendbird.android.collection.MessageCollectionInitPolicy

/**
 * Daily record of local-cache use: whether caching was on and which collection interfaces were
 * initialized with which policy.
 */
internal class LocalCacheStat(
    @SerializedName("source") private val source: Boolean,
    @SerializedName("collection_interface") private val interfaceStat: CollectionInterfaceStat? = null,
) : DailyRecordStat(StatType.FEATURE_LOCAL_CACHE) {

    class CollectionInterfaceStat(
        @SerializedName("initialized") val initialized: Boolean,
        @SerializedName("policy") val policy: MessageCollectionInitPolicy?,
    )

    /**
     * source becomes true if either record had caching on, and the newer interface stat wins
     * unless it is null: (true, A) merged with (false, null) gives (true, A). A stat of another
     * class leaves this record as it is.
     */
    override fun update(other: DailyRecordStat): DailyRecordStat {
        if (other !is LocalCacheStat) return this
        return LocalCacheStat(source || other.source, other.interfaceStat ?: interfaceStat)
    }

    override fun toJson(): JsonObject = super.toJson().apply {
        add("data", JsonObject().apply {
            addProperty("use_local_cache", source)
            interfaceStat?.let {
                addProperty("collection_interface_initialized", it.initialized)
                // The policy enum name is written in lower case, or as null when no policy was
                // given.
                addProperty("message_init_policy", it.policy?.name?.lowercase())
            }
        })
    }
}
