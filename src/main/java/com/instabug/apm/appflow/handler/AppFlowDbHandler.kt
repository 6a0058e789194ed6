/*
 * Stores APM app flows and their key/value attributes in the SQLite tables apm_flow and
 * apm_flow_attribute, behind the AppFlowStore interface. Each public operation runs one SQL
 * statement through safeDb or safeDbOrNull, except insertFlowDuration, which runs two, and
 * filterFlows, which wraps its query in its own runCatching. A failure is logged, reported as
 * non-fatal and replaced by a fallback such as 0, -1 or an empty list, so callers never see the
 * exception. Most writes touch only flows of the given app launch whose is_ended is 0, and
 * attribute operations pick the newest such flow by name, meaning the highest id. Injected mappers
 * build the rows to write, and the injected parser turns query cursors back into AppFlowInfo.
 */
package com.instabug.apm.appflow.handler

import android.content.ContentValues
import android.database.Cursor
import com.instabug.apm.appflow.model.AppFlowInfo
import com.instabug.apm.appflow.model.FlowAttribute
import com.instabug.apm.logger.internal.InternalLogger
import com.instabug.library.diagnostics.IBGDiagnostics
import com.instabug.library.internal.storage.cache.db.DatabaseManager
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper
import com.instabug.library.internal.storage.cache.db.contract.apm.ApmAppFlowEntry
import com.instabug.library.internal.storage.cache.dbv2.joinToArgs
import com.instabug.library.map.Mapper
import com.instabug.library.parse.Parser

/**
 * Some statements below spell apm_flow literally instead of using this constant, so renaming the
 * table means changing both.
 */
private const val TABLE = "apm_flow"

class AppFlowDbHandler(
    private val databaseManager: DatabaseManager,
    private val logger: InternalLogger,
    private val appFlowContentValuesMapper: Mapper<AppFlowInfo, ContentValues>,
    private val attributeContentValuesMapper: Mapper<FlowAttribute, ContentValues>,
    private val parser: Parser<Cursor?, List<AppFlowInfo>>
) : AppFlowStore {

    /**
     * A getter, not a stored field, so every access calls openDatabase again and no connection is
     * kept by this class.
     */
    private val database: SQLiteDatabaseWrapper
        get() = databaseManager.openDatabase()

    private fun logDatabaseError(throwable: Throwable, context: String?) {
        // With context "insert new app flow" the message becomes "APM app flow database error :
        // insert new app flow".
        val message = buildString { append("APM app flow database error "); append(context?.let { ": $it" }) }
        logger.logError(message, throwable)
        IBGDiagnostics.reportNonFatal(throwable, message)
    }

    /**
     * runCatching catches any Throwable, including one thrown while opening the database, and
     * replaces it with default after logging.
     */
    private inline fun <T> safeDb(action: String, default: T, block: SQLiteDatabaseWrapper.() -> T): T =
        runCatching { database.block() }
            .onFailure { logDatabaseError(it, action) }
            .getOrDefault(default)

    /**
     * Returns null on failure, so a caller cannot tell a failed query from a query that
     * legitimately found nothing.
     */
    private inline fun <T> safeDbOrNull(action: String, block: SQLiteDatabaseWrapper.() -> T?): T? =
        runCatching { database.block() }
            .onFailure { logDatabaseError(it, action) }
            .getOrNull()

    // Core session ids among the given ones that still have an active flow in the given launch
    private fun buildUnreadySessionQuery(sessionIds: List<String>) =
        buildString {
            // DISTINCT keeps a core session with several active flows from appearing more than
            // once in the result.
            append("SELECT DISTINCT apm_session_table.core_session_id FROM apm_session_table INNER JOIN $TABLE ON ")
            append("$TABLE.apm_session_id = apm_session_table.session_id")
            // Bound arguments must come in this order: one per session id, then the launch id,
            // then the version, as filterFlows supplies them.
            append(" WHERE apm_session_table.core_session_id IN ${sessionIds.joinToArgs()}")
            append(" AND $TABLE.app_launch_id = ? AND $TABLE.is_ended = 0")
            append(" AND apm_session_table.core_session_version = ? ")
        }

    /**
     * Appends the first column of every row to sessionIds; use closes the cursor, so the returned
     * cursor is already closed and the list is the real output. A null cursor adds nothing.
     */
    private fun readFirstColumn(sessionIds: MutableList<String>, sql: String, args: Array<String>): Cursor? {
        val cursor = database.rawQuery(sql, args)
        cursor?.use {
            if (it.moveToFirst()) {
                do {
                    sessionIds.add(it.getString(0))
                } while (it.moveToNext())
            }
        }
        return cursor
    }

    /**
     * Selection arguments are strings, and booleans are stored as integers, so true becomes "1"
     * and false becomes "0" for the comparison.
     */
    private fun booleanToDbValue(value: Boolean): String = if (value) "1" else "0"

    /**
     * Returns the id of the newest active flow with this name in the launch, or null when none
     * exists or the query fails.
     */
    private fun findLatestFlowId(name: String, appLaunchId: String): Long? = safeDbOrNull("get app flow by name") {
        rawQuery(
            "SELECT id FROM apm_flow WHERE apm_flow.name = ? AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0 ORDER BY id DESC LIMIT 1",
            arrayOf(name, appLaunchId)
        )?.use { cursor -> if (cursor.moveToFirst()) cursor.getLong(cursor.getColumnIndexOrThrow("id")) else null }
    }

    /**
     * Sets the end reason on every active flow of the launch but leaves is_ended at 0; a null
     * isBackground leaves that column unchanged. Returns the number of rows updated.
     */
    override fun updateFlowStatus(endReason: Int, isBackground: Boolean?, appLaunchId: String): Int = safeDb("set active app flows end reason", 0) {
        update(
            TABLE,
            ContentValues().apply {
                put("end_reason", endReason)
                isBackground?.let { put("is_background", it) }
            },
            "apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0",
            arrayOf(appLaunchId)
        )
    }

    /**
     * Keeps only the newest limit flows of the session. Example: ids 1 to 7 and limit 5 delete ids
     * 1 and 2 and return 2.
     */
    override fun insertFlow(sessionId: String, limit: Int): Int = safeDb("trim app flows", 0) {
        delete(
            TABLE,
            "apm_session_id = ? AND id NOT IN (SELECT id FROM apm_flow WHERE apm_session_id = ? ORDER BY id DESC LIMIT ?)",
            arrayOf(sessionId, sessionId, limit.toString())
        )
    }

    /**
     * Ends every active flow with this name in the launch, not just the newest, and records the
     * reason.
     */
    override fun insertFlowAttribute(name: String, endReason: Int, appLaunchId: String): Int = safeDb("end app flow with reason", 0) {
        update(
            TABLE,
            ContentValues().apply {
                put("end_reason", endReason)
                put("is_ended", true)
            },
            "apm_flow.name = ? AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0",
            arrayOf(name, appLaunchId)
        )
    }

    /**
     * Ends every active flow with this name in the launch and stores the end time in microseconds.
     */
    override fun insertFlowAttributeWithTime(name: String, endTimeMicros: Long, appLaunchId: String): Int = safeDb("end app flow with duration", 0) {
        update(
            TABLE,
            ContentValues().apply {
                put("end_time_mu", endTimeMicros)
                put("is_ended", true)
            },
            "apm_flow.name = ? AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0",
            arrayOf(name, appLaunchId)
        )
    }

    /**
     * Only flows whose first_core_session_id is still null are stamped, so the first core session
     * assigned to a flow is kept.
     */
    override fun updateFlowName(coreSessionId: String, appLaunchId: String): Int = safeDb("set active flows coreSessionId", 0) {
        update(
            TABLE,
            ContentValues().apply { put("first_core_session_id", coreSessionId) },
            "first_core_session_id IS NULL AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0",
            arrayOf(appLaunchId)
        )
    }

    /**
     * The LIMIT 1 subquery restricts the delete to the newest active flow with this name; the same
     * key on older flows survives.
     */
    override fun updateFlowAttribute(name: String, key: String, appLaunchId: String): Int = safeDb("remove app flow attribute", 0) {
        delete(
            "apm_flow_attribute",
            "flow_id IN (SELECT id FROM apm_flow " +
                    "WHERE apm_flow.name = ? AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0 ORDER BY id DESC LIMIT 1) " +
                    "AND key = ?",
            arrayOf(name, appLaunchId, key)
        )
    }

    /**
     * Only overwrites an existing attribute row; when the key is absent nothing is inserted and 0
     * is returned.
     */
    override fun insertFlowEvent(name: String, key: String, newValue: String, appLaunchId: String): Int = safeDb("update app flow attribute", 0) {
        update(
            "apm_flow_attribute",
            ContentValues().apply { put("value", newValue) },
            "flow_id IN (SELECT id FROM apm_flow " +
                    "WHERE apm_flow.name = ? AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0 ORDER BY id DESC LIMIT 1) " +
                    "AND key = ?",
            arrayOf(name, appLaunchId, key)
        )
    }

    /**
     * Skips rows already in the requested state, so the count returned is the number of flows that
     * actually changed.
     */
    override fun updateFlowEnabled(isBackground: Boolean, appLaunchId: String): Int = safeDb("set active flows background state", 0) {
        update(
            TABLE,
            ContentValues().apply { put("is_background", isBackground) },
            "is_background != ? AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0",
            arrayOf(booleanToDbValue(isBackground), appLaunchId)
        )
    }

    /**
     * Returns the new row id, or -1 when the insert fails.
     */
    override fun insertFlowRecord(insertionModel: AppFlowInfo): Long = safeDb("insert new app flow", -1L) {
        insert(TABLE, null, appFlowContentValuesMapper.map(insertionModel))
    }

    /**
     * The LEFT JOIN yields one row per attribute, plus one row with null key and value for a flow
     * with no attributes; ordering by id keeps each flow's rows adjacent.
     */
    override fun getFlowAttributes(sessionId: String): List<AppFlowInfo> = safeDb("retrieve app flows", emptyList()) {
        rawQuery(
            "SELECT apm_flow.*, apm_flow_attribute.key," +
                    " apm_flow_attribute.value" +
                    " FROM apm_flow LEFT JOIN apm_flow_attribute" +
                    " ON apm_flow_attribute.flow_id = apm_flow.id" +
                    " WHERE apm_flow.apm_session_id = ? ORDER BY apm_flow.id",
            arrayOf(sessionId)
        ).use(parser::parse)
    }

    /**
     * Each selection element is converted with toString. If the query fails, whatever ids were
     * read before the failure are returned.
     */
    override fun filterFlows(selection: List<*>, launchId: String): List<String> {
        val sessionIds = selection.map { it.toString() }
        val unreadySessionIds = ArrayList<String>()
        runCatching {
            readFirstColumn(unreadySessionIds, buildUnreadySessionQuery(sessionIds), arrayOf(*sessionIds.toTypedArray(), launchId, "V3"))
        }.onFailure { logDatabaseError(it, "get unready core session ids") }
        return unreadySessionIds
    }

    /**
     * Returns 0 for a null cursor, for no row, or on failure.
     */
    override fun deleteFlow(sessionId: String): Int = safeDb("get app flows count", 0) {
        rawQuery("SELECT COUNT(*) FROM apm_flow WHERE apm_session_id = ?", arrayOf(sessionId))?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getInt(0) else 0
        } ?: 0
    }

    /**
     * Ends only active flows of the launch whose stored end_reason equals endReason, which is
     * passed as a string argument.
     */
    override fun updateFlowCount(appLaunchId: String, endReason: Int): Int = safeDb("end abandoned active app flows", 0) {
        update(
            TABLE,
            ContentValues().apply { put("is_ended", true) },
            "apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0 AND end_reason = ?",
            arrayOf(appLaunchId, endReason.toString())
        )
    }

    /**
     * Moves every active flow of the launch to the session newSession.
     */
    override fun deleteFlowAttribute(newSession: String, appLaunchId: String): Int = safeDb("migrate app flows", 0) {
        update(
            TABLE,
            ContentValues().apply { put("apm_session_id", newSession) },
            "apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0",
            arrayOf(appLaunchId)
        )
    }

    /**
     * Inserts nothing and returns -1 when no active flow with this name exists in the launch.
     */
    override fun insertFlowDuration(name: String, key: String, value: String, appLaunchId: String): Long {
        val flowId = findLatestFlowId(name, appLaunchId) ?: return -1L
        return safeDb("add app flow attribute", -1L) {
            insert("apm_flow_attribute", null, attributeContentValuesMapper.map(FlowAttribute(flowId, key, value)))
        }
    }

    /**
     * Deletes session-less flows from other launches and ended session-less flows; active
     * session-less flows of the current launch are kept.
     */
    override fun getFlowCount(launchId: String): Int = safeDb("drop dangling flows", 0) {
        delete(
            TABLE,
            "apm_session_id IS NULL AND (app_launch_id != ? OR is_ended == 1)",
            arrayOf(launchId)
        )
    }

    /**
     * Flows of sessionId are never touched; among all other flows, including session-less ones,
     * only the newest limit by id are kept.
     */
    override fun countFlowAttributes(sessionId: String, limit: Int): Int = safeDb("trim app flows", 0) {
        delete(
            TABLE,
            "(apm_session_id != ? OR apm_session_id IS NULL)  AND id NOT IN " +
                    "(SELECT id FROM apm_flow WHERE (apm_session_id != ? OR apm_session_id IS NULL) ORDER BY id DESC LIMIT ?)",
            arrayOf(sessionId, sessionId, limit.toString())
        )
    }

    /**
     * Counts the attributes of the newest active flow with this name; 0 when none exist or the
     * query fails.
     */
    override fun getFlowAttributeValue(name: String, appLaunchId: String): Int = safeDb("getting attribute count", 0) {
        rawQuery(
            "SELECT COUNT(*) FROM apm_flow_attribute WHERE flow_id IN (" +
                    "SELECT id FROM apm_flow WHERE apm_flow.name = ? AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0 ORDER BY id DESC LIMIT 1)",
            arrayOf(name, appLaunchId)
        )?.use { cursor -> if (cursor.moveToFirst()) cursor.getInt(0) else 0 } ?: 0
    }

    override fun clear() {
        // Runs the delete statement from ApmAppFlowEntry; any failure is logged and ignored.
        safeDb("clear app flows", Unit) { execSQL(ApmAppFlowEntry.DELETE_ALL) }
    }
}
