/*
 * Records app flows and their attributes in AppFlowStore under one app launch id, and moves them
 * onto sessions when sessions change. Most public methods first check
 * AppFlowConfigStore.isTracesEnabled and return null, or do nothing, when it is false. Otherwise
 * each calls one store operation and turns its numeric result into a Boolean, usually by checking
 * for a count above zero. The launch id is read from SpanIDProvider on first use and kept for the
 * object's life. Session migration runs three store steps in a fixed order and writes counts into
 * SessionMetaDataCacheHandler.
 */
package com.instabug.apm.appflow.handler

import com.instabug.apm.appflow.configuration.AppFlowConfigStore
import com.instabug.apm.appflow.log.AppFlowLogMessagesKt
import com.instabug.apm.appflow.model.AppFlowInfo
import com.instabug.apm.cache.handler.session.SessionMetaDataCacheHandler
import com.instabug.apm.handler.session.SessionHandler
import com.instabug.apm.logger.internal.InternalLogger
import com.instabug.library.SpanIDProvider

/**
 * Handles app flows: stores flows and their attributes for the current app launch
 * and migrates them to sessions.
 * Most operations return null when app flows are disabled.
 */
internal class AppFlowHandler(
    private val appCacheHandler: AppFlowStore,
    private val sessionMetaDataCacheHandler: SessionMetaDataCacheHandler,
    private val sessionHandler: SessionHandler,
    private val configurations: AppFlowConfigStore,
    private val logger: InternalLogger,
    appLaunchIdProvider: SpanIDProvider
) : AppFlowHandlerContract {

    /**
     * lazy calls the supplier only on the first read, so every store call from this handler uses
     * the same id; the default lazy mode is synchronized, so concurrent first reads still see one
     * value.
     */
    private val appLaunchId: String by lazy(AppLaunchIdSupplier(appLaunchIdProvider))

    override fun endFlow(
        name: String,
        entryTimeStamp: Long,
        exitTimeStamp: Long,
        cleared: Boolean
    ): Boolean? {
        // Null here means the feature is off, and false means insertFlowRecord returned -1.
        if (!configurations.isTracesEnabled()) {
            return null
        }
        return saveFlow(name, entryTimeStamp, exitTimeStamp, cleared)
    }

    override fun isFlowAttributeSet(newSessionId: String, migratedFrom: String?): Boolean? {
        if (!isTracesEnabled()) {
            return null
        }
        // A non-null migratedFrom wins; otherwise the previous session is looked up, and if that
        // is also null nothing is migrated and false is returned.
        val id = resolveSessionId(migratedFrom, newSessionId)
        if (id != null) {
            migrateSession(newSessionId, id)
            return true
        }
        return false
    }

    override fun isEventTypeAllowed(name: String, attrValue: Int): Boolean? {
        return isTracesEnabled().answerOrNull {
            // Any positive count from the insert is success; zero or a negative value gives false.
            appCacheHandler.insertFlowAttribute(name, attrValue, appLaunchId) > 0
        }
    }

    override fun isFlowExpired(name: String, attrValue: Long): Boolean? {
        return isTracesEnabled().answerOrNull {
            appCacheHandler.insertFlowAttributeWithTime(name, attrValue, appLaunchId) > 0
        }
    }

    override fun setActiveFlowsEndReason(duration: Int, cleared: Boolean?): Boolean? {
        return isTracesEnabled().answerOrNull {
            appCacheHandler.updateFlowStatus(duration, cleared, appLaunchId) > 0
        }
    }

    override fun updateCurrentSession(newSession: String) {
        if (!configurations.isTracesEnabled()) {
            return
        }

        // The current session is cached against this launch before the attributes for newSession
        // are deleted; with no current session id, only the delete runs.
        cacheCurrentSession()
        appCacheHandler.deleteFlowAttribute(newSession, appLaunchId)
    }

    override fun isFlowInRange(
        startTime: Long,
        endTime: Long,
        flowId: Int
    ): Boolean? {
        if (!configurations.isTracesEnabled()) {
            return null
        }

        val diff: Long = endTime - startTime

        // The check is strictly greater than: with the default 60000, start 1000 and end 62000
        // give 61000 and are tracked, while a gap of exactly 60000 is not. Both times are compared
        // as they are, so they must share the threshold's unit.
        val isTracked: Boolean = diff > configurations.getIdlingTimeThresholdMs()

        if (isTracked) {
            appCacheHandler.updateFlowCount(appLaunchId, flowId)
        }

        return isTracked
    }

    override fun isKeyAllowed(
        name: String,
        key: String,
        newValue: String
    ): Boolean? {
        return isTracesEnabled().answerOrNull {
            appCacheHandler.insertFlowEvent(name, key, newValue, appLaunchId) > 0
        }
    }

    override fun isValueAllowed(
        name: String,
        key: String,
        value: String
    ): Boolean? {
        return isTracesEnabled().answerOrNull {
            // Here success is any result other than -1, so zero also counts as allowed, unlike the
            // counts above zero checked nearby.
            appCacheHandler.insertFlowDuration(name, key, value, appLaunchId) != -1L
        }
    }

    override fun isFlowAllowed(
        name: String,
        key: String
    ): Boolean? {
        return isTracesEnabled().answerOrNull {
            appCacheHandler.updateFlowAttribute(name, key, appLaunchId) > 0
        }
    }

    override fun setFlowTrackingEnabled(cleared: Boolean): Boolean? {
        return isTracesEnabled().answerOrNull {
            appCacheHandler.updateFlowEnabled(cleared, appLaunchId) > 0
        }
    }

    override fun getFlowLimit(name: String): Int? {
        return isTracesEnabled().answerOrNull {
            appCacheHandler.getFlowAttributeValue(name, appLaunchId)
        }
    }
    override fun resetFlowState() {
        isTracesEnabled().answerOrNull {
            appCacheHandler.getFlowCount(appLaunchId)
        }
    }

    override fun listFlowAttributes(sessionId: String): List<*>? {
        // Not gated on isTracesEnabled, and neither is clear, so both reach the store even while
        // app flows are off.
        return appCacheHandler.getFlowAttributes(sessionId)
    }

    override fun filterActiveFlows(sessionIds: List<*>): List<*>? {
        if (!configurations.isTracesEnabled()) {
            return null
        }
        return appCacheHandler.filterFlows(sessionIds, appLaunchId)
    }

    override fun clear() {
        appCacheHandler.clear()
    }

    // The contract's remaining members have no caller in this app and nothing of the handler above
    // answers them: each gives no answer (null), as the handler does while app flows are off.
    override fun setFlowEnabled(id: String, duration: Int): Boolean? = null

    override fun checkFlowTimeout(flowId: String, duration: Long, i: Long, flag: Boolean): Boolean? = null

    override fun isFlowAttributeValid(maxTraceCount: String, attributes: String, id: String): Boolean? = null

    override fun getFlowDuration(duration: String): Int? = null

    override fun isFlowAttributeDuplicate(id: String, value: String): Boolean? = null

    override fun isFlowAttributeAllowed(id: String, name: String, stringForValueOfSpan: String): Boolean? = null

    override fun getFlowAttributeCount(flowId: String): Int? = null

    private fun resolveSessionId(migratedFrom: String?, sessionId: String): String? {
        return if (migratedFrom == null) {
            sessionHandler.getPreviousSessionId(sessionId)
        } else {
            migratedFrom
        }
    }

    private fun saveFlow(
        flowName: String,
        entryTimeStamp: Long,
        exitTimeStamp: Long,
        cleared: Boolean
    ): Boolean {
        val appLaunchId = appLaunchId
        val sessionId: String? = sessionHandler.getCurrentSession()?.id

        // The arguments are positional, so their order must follow AppFlowInfo's constructor; the
        // inline names mark which slot each value fills.
        val appFlowRecord = AppFlowInfo(
            /* name = */ flowName,
            /* startTimeStampMu = */ entryTimeStamp,
            /* startTimeMu = */ exitTimeStamp,
            /* appLaunchId = */ appLaunchId,
            /* apmSessionId = */ sessionId,
            /* firstCoreSessionId = */ sessionHandler.getCurrentSessionId(),
            /* background = */ cleared
        )

        val response = appCacheHandler.insertFlowRecord(appFlowRecord)
        // Only -1 gives false; any other returned value counts as saved.
        return response != -1L
    }

    /**
     * Runs block only when the receiver is true, so with the feature off the store is never
     * touched and null comes back.
     */
    private fun <T> Boolean.answerOrNull(block: () -> T): T? {
        return if (this) {
            block.invoke()
        } else {
            null
        }
    }

    /**
     * The old id's total is written from deleteFlow first. insertFlow is then called for it with
     * the per-request limit, and a positive result is recorded as dropped. Last, the new session's
     * attributes are counted against the store limit.
     */
    private fun migrateSession(sessionId: String, id: String) {
        updateFlowCount(id)
        updateDuration(id)
        countFlows(sessionId)
    }

    private fun isTracesEnabled() = configurations.isTracesEnabled()

    private fun cacheCurrentSession() {
        sessionHandler.getCurrentSessionId()?.let {
            appCacheHandler
                .updateFlowName(it, appLaunchId)
        }
    }

    private fun updateDuration(id: String): Int? {
        val result = appCacheHandler
            .insertFlow(id, configurations.getLimitPerRequest())
        // Only a positive result is stored and logged as dropped; for example, a result of 3
        // stores 3 for id, while zero or less changes nothing and returns null.
        if (result > 0) {
            sessionMetaDataCacheHandler.setAppFlowsDroppedCount(
                id,
                result
            )
            AppFlowLogMessagesKt.logDroppedFlowsCount(logger, result)
            return result
        }
        return null
    }

    private fun updateFlowCount(id: String) {
        val result = appCacheHandler
            .deleteFlow(id)
        // Whatever deleteFlow returns, zero included, is written as the session's total app-flow
        // count.
        sessionMetaDataCacheHandler.setAppFlowsTotalCount(
            id,
            result
        )
    }

    private fun countFlows(sessionId: String): Int {
        return appCacheHandler
            .countFlowAttributes(
                sessionId,
                configurations
                    .getStoreLimit()
            )
    }

    private class AppLaunchIdSupplier(
        private val provider: SpanIDProvider
    ) : () -> String {
        override fun invoke(): String {
            return provider.getSpanId()
        }
    }
}
