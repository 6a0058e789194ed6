/*
 * Routes every call to an injected collaborator. execute passes a CacheKey to networkClient. The
 * string and long helpers read and write the cache that databaseInjector.getCache() returns. The
 * entity methods use the dao that forType picks for each EntityType. Every field is lateinit, so
 * injection has to finish before any method runs, or the field access throws. When getCache() is
 * null, writes are skipped and reads fall back to defaults.
 */
package com.dream.sports.pluggermodule.base

import android.content.Context
import com.google.gson.Gson
import javax.inject.Inject
import common.CacheKey
import o.NetworkResult
import o.ConfigProvider
import common.DatabaseInjector
import common.EntityType
import o.EventEntity
import common.NetworkClient

class CoreClient {

    @Inject
    lateinit var networkClient: NetworkClient

    @Inject
    lateinit var databaseInjector: DatabaseInjector

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var configProvider: ConfigProvider

    @Inject
    lateinit var context: Context

    suspend fun execute(key: CacheKey): NetworkResult<out Any> {
        return networkClient.execute(key)
    }

    fun put(mapKey: String, mapValues: String) {
        databaseInjector.getCache()?.put(mapKey, mapValues)
    }

    fun get(mapKey: String): String {
        // Returns "" both when the key holds no value and when getCache() is null, so a caller
        // cannot tell the two cases apart.
        return databaseInjector.getCache()?.get(mapKey) ?: ""
    }

    fun remove(mapKey: String) {
        databaseInjector.getCache()?.remove(mapKey)
    }

    // Falls back to 0 when no cache is available
    fun getLong(mapKey: String): Long {
        return databaseInjector.getCache()?.getLong(mapKey) ?: 0L
    }

    fun putLong(mapKey: String, value: Long) {
        databaseInjector.getCache()?.putLong(mapKey, value)
    }

    suspend fun saveAll(entity: EntityType, items: MutableList<EventEntity>) {
        databaseInjector.forType(entity).dao().insertAll(items)
    }

    // Returns an empty list when nothing matches
    fun query(
        entity: EntityType,
        column: String,
        values: ArrayList<String>
    ): Any {
        // ifEmpty puts a new ArrayList in place of the dao result only when that result is empty.
        // The declared return type is Any, so callers have to cast.
        return databaseInjector.forType(entity).dao().query(column, values).ifEmpty {
            ArrayList<EventEntity>()
        }
    }

    suspend fun update(
        entity: EntityType,
        values: ArrayList<String>,
        column: String,
        columnVal: Int
    ): Int {
        return databaseInjector.forType(entity).dao().update(values, column, columnVal)
    }

    suspend fun delete(
        entity: EntityType,
        values: ArrayList<String>,
        column: String
    ): Int {
        return databaseInjector.forType(entity).dao().delete(values, column)
    }
}
