/*
 * Holds the local cache settings: optional encryption config, a size limit, a clear order, an
 * optional comparator for that order, and an auto-resend flag. copy builds a fresh instance with
 * any field overridden, and copyWithValidation uses it to return a normalized config while leaving
 * the receiver unchanged. Equality and hashing leave out the comparator.
 */
package com.sendbird.android.caching

import com.sendbird.android.internal.log.Logger
import java.util.Comparator
import kotlin.math.max

class LocalCacheConfig {
    var sqlCipherConfig: SqlcipherConfig? = null
    /**
     * The lower bound of 64 is applied only by copyWithValidation, not when this property is set.
     */
    var maxSize: Long = 256
    var clearOrder: CachedDataClearOrder = CachedDataClearOrder.MESSAGE_COLLECTION_ACCESSED_AT
    var customClearOrderComparator: Comparator<CachedBaseChannelInfo>? = null
    var enableAutoResend: Boolean = true

    @JvmOverloads
    fun copy(
        sqlCipherConfig: SqlcipherConfig? = this.sqlCipherConfig,
        maxSize: Long = this.maxSize,
        clearOrder: CachedDataClearOrder = this.clearOrder,
        customClearOrderComparator: Comparator<CachedBaseChannelInfo>? = this.customClearOrderComparator,
        enableAutoResend: Boolean = this.enableAutoResend
    ): LocalCacheConfig = LocalCacheConfig().also {
        it.sqlCipherConfig = sqlCipherConfig
        it.maxSize = maxSize
        it.clearOrder = clearOrder
        it.customClearOrderComparator = customClearOrderComparator
        it.enableAutoResend = enableAutoResend
    }

    override fun toString(): String {
        return "LocalCacheConfig(sqlCipherConfig=$sqlCipherConfig, maxSize=$maxSize, clearOrder=$clearOrder, customClearOrderComparator=$customClearOrderComparator, enableAutoResend=$enableAutoResend)"
    }

    /**
     * Compares every field except customClearOrderComparator, so two configs that differ only in
     * their comparator count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LocalCacheConfig

        if (sqlCipherConfig != other.sqlCipherConfig) return false
        if (maxSize != other.maxSize) return false
        if (clearOrder != other.clearOrder) return false
        if (enableAutoResend != other.enableAutoResend) return false

        return true
    }

    /**
     * Uses only the encryption config, maxSize and clearOrder, so configs that are equal under
     * equals always hash alike.
     */
    override fun hashCode(): Int {
        var result = sqlCipherConfig?.hashCode() ?: 0
        result = 31 * result + maxSize.hashCode()
        result = 31 * result + clearOrder.hashCode()
        return result
    }
}

fun LocalCacheConfig.copyWithValidation(): LocalCacheConfig {
    // Clamps from below: a maxSize of 32 becomes 64, while 256 stays 256.
    val maxSize = max(maxSize, 64L)
    // CUSTOM with no comparator falls back to MESSAGE_COLLECTION_ACCESSED_AT and logs a warning.
    return if (this.clearOrder == CachedDataClearOrder.CUSTOM && this.customClearOrderComparator == null) {
        Logger.w("LocalCacheConfig.clearOrder is set to 'custom', but the LocalCacheConfig.customClearOrderComparator was not set. SDK will use default clearOrder.")
        copy(
            sqlCipherConfig = sqlCipherConfig,
            maxSize = maxSize,
            clearOrder = CachedDataClearOrder.MESSAGE_COLLECTION_ACCESSED_AT,
            customClearOrderComparator = null,
            enableAutoResend = enableAutoResend
        )
    } else {
        // Every other field, including any comparator, carries over unchanged.
        copy(maxSize = maxSize)
    }
}
