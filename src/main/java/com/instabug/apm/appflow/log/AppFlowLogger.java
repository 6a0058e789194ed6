/*
 * Static forwarders from app flow log events to message functions in AppFlowLogMessagesKt, each
 * writing through the InternalLogger it is given. A method's name doesn't always match what it
 * logs, so the forwarded call decides the text. For example, logMetric reports that a flow's
 * attribute limit was reached, and logFlowRejected reports that there was no flow to end.
 */
package com.instabug.apm.appflow.log;

import com.instabug.apm.logger.internal.InternalLogger;

/**
 * App flow log calls used by the use cases and validators, each sent to its message in
 * AppFlowLogMessagesKt.
 */
public final class AppFlowLogger {
    /**
     * Only static methods, so no instances.
     */
    private AppFlowLogger() {
    }

    public static void logApmDisabled(InternalLogger logger, String apiName) {
        AppFlowLogMessagesKt.logApiNotCalled(logger, apiName);
    }

    public static void logConfigDisabled(InternalLogger logger, String apiName) {
        AppFlowLogMessagesKt.logFeatureDisabled(logger, apiName);
    }

    public static void logEmptyValue(InternalLogger logger) {
        AppFlowLogMessagesKt.logEmptyFlowName(logger);
    }

    public static void logFlowRejected(InternalLogger logger, String flowName) {
        AppFlowLogMessagesKt.logNoFlowToEnd(logger, flowName);
    }

    /**
     * The only method that skips the message functions: it writes the given text as is, at error
     * level.
     */
    public static void logMessage(InternalLogger logger, String message) {
        logger.logError(message);
    }

    /**
     * limit is only passed on for the message text; nothing is checked against it here.
     */
    public static void logMetric(InternalLogger logger, String flowName, String key, int limit) {
        AppFlowLogMessagesKt.logMaxAttributesReached(logger, flowName, key, limit);
    }

    public static void logNameEmpty(InternalLogger logger, String flowName) {
        AppFlowLogMessagesKt.logAttributeKeyEmpty(logger, flowName);
    }

    public static void logNameLengthExceeded(InternalLogger logger, String flowName, String key) {
        AppFlowLogMessagesKt.logAttributeKeyTooLong(logger, flowName, key);
    }

    public static void logValueEmpty(InternalLogger logger, String flowName, String key) {
        AppFlowLogMessagesKt.logAttributeValueEmpty(logger, flowName, key);
    }

    public static void logValueLengthExceeded(InternalLogger logger, String flowName, String key) {
        AppFlowLogMessagesKt.logAttributeValueTooLong(logger, flowName, key);
    }

    /**
     * name is passed on as the truncated flow's name.
     */
    public static void logTruncated(InternalLogger logger, String name) {
        AppFlowLogMessagesKt.logFlowTruncated(logger, name);
    }
}
