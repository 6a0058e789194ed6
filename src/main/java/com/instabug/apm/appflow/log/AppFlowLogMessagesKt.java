/*
 * Builds user-facing messages for app flow API misuse and writes them through an InternalLogger,
 * with one static helper per case that takes the logger as its first argument. Each helper fills a
 * fixed template by literal, case-sensitive replacement of %R-style placeholders through
 * StringsKt.replace, then logs at debug, warning or error level. The character limits quoted in
 * the messages are only text; nothing here measures lengths or counts attributes.
 */
package com.instabug.apm.appflow.log;

import com.instabug.apm.logger.internal.InternalLogger;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class AppFlowLogMessagesKt {
    /**
     * Every helper checks the logger argument for null first, so a null logger throws instead of
     * logging.
     */
    public static final void logEmptyFlowName(InternalLogger internalLogger) {
        Intrinsics.checkNotNullParameter(internalLogger, "<this>");
        internalLogger.logError("flow wasn't created. flow name can't be empty or null.");
    }

    /**
     * This is the only debug-level message; for count 3 it reads "Flows dropped count: 3".
     */
    public static final void logDroppedFlowsCount(InternalLogger internalLogger, int count) {
        Intrinsics.checkNotNullParameter(internalLogger, "<this>");
        internalLogger.logDebug(StringsKt.replace("Flows dropped count: %R", "%R", String.valueOf(count), false));
    }

    /**
     * apiName must be non-null, unlike the flow and key arguments of other helpers, which fall
     * back to an empty string.
     */
    public static final void logApiNotCalled(InternalLogger internalLogger, String apiName) {
        Intrinsics.checkNotNullParameter(internalLogger, "<this>");
        Intrinsics.checkNotNullParameter(apiName, "apiName");
        internalLogger.logError(StringsKt.replace("%R wasn't called. Please make sure to enable APM first by following the instructions at this link: https://docs.instabug.com/reference#enable-or-disable-apm", "%R", apiName, false));
    }

    public static final void logAttributeKeyTooLong(InternalLogger internalLogger, String flowName, String attributeKey) {
        Intrinsics.checkNotNullParameter(internalLogger, "<this>");
        // The key is substituted before the flow name; a null key or name becomes an empty string,
        // giving empty quotes rather than "null".
        internalLogger.logError(StringsKt.replace(StringsKt.replace("Flow attribute \"%R1\" wasn't added to \"%R2\" as it was too long. Please limit attribute key names to 30 characters.", "%R1", attributeKey == null ? "" : attributeKey, false), "%R2", flowName == null ? "" : flowName, false));
    }

    /**
     * For flowName "checkout", key "step" and maxCount 5, the three passes yield: Flow attribute
     * "step" wasn't added to "checkout" ... up to 5 attributes to the same flow.
     */
    public static final void logMaxAttributesReached(InternalLogger internalLogger, String flowName, String attributeKey, int maxCount) {
        Intrinsics.checkNotNullParameter(internalLogger, "<this>");
        internalLogger.logError(StringsKt.replace(StringsKt.replace(StringsKt.replace("Flow attribute \"%R1\" wasn't added to \"%R2\". Max allowed trace attributes reached. Please note that you can add up to %R3 attributes to the same flow", "%R1", attributeKey == null ? "" : attributeKey, false), "%R2", flowName == null ? "" : flowName, false), "%R3", String.valueOf(maxCount), false));
    }

    /**
     * Only the flow name is filled in, since the key this message reports is itself null or empty.
     */
    public static final void logAttributeKeyEmpty(InternalLogger internalLogger, String flowName) {
        Intrinsics.checkNotNullParameter(internalLogger, "<this>");
        internalLogger.logError(StringsKt.replace("Flow attribute wasn't added to \"%R\". Flow attribute key can't be null or empty string.", "%R", flowName == null ? "" : flowName, false));
    }

    public static final void logAttributeValueTooLong(InternalLogger internalLogger, String flowName, String attributeKey) {
        Intrinsics.checkNotNullParameter(internalLogger, "<this>");
        internalLogger.logError(StringsKt.replace(StringsKt.replace("Flow attribute \"%R1\" wasn't added to \"%R2\" as it was too long. Please limit attribute value names to 60 characters.", "%R1", attributeKey == null ? "" : attributeKey, false), "%R2", flowName == null ? "" : flowName, false));
    }

    /**
     * Like the other helpers that take a bare name, a null name throws here rather than becoming
     * an empty string.
     */
    public static final void logNoFlowForAttribute(InternalLogger internalLogger, String name) {
        Intrinsics.checkNotNullParameter(internalLogger, "<this>");
        Intrinsics.checkNotNullParameter(name, "name");
        internalLogger.logError(StringsKt.replace("Can\u2019t set flow attribute, No flow existing with name %R, please start the flow by calling startFlow first.", "%R", name, false));
    }

    public static final void logAttributeValueEmpty(InternalLogger internalLogger, String flowName, String attributeKey) {
        Intrinsics.checkNotNullParameter(internalLogger, "<this>");
        internalLogger.logError(StringsKt.replace(StringsKt.replace("Flow attribute \"%R1\" wasn't added to \"%R2\". Flow attribute value can't be empty string.", "%R1", attributeKey == null ? "" : attributeKey, false), "%R2", flowName == null ? "" : flowName, false));
    }

    /**
     * Same single-placeholder pattern as logApiNotCalled, differing only in the reason given.
     */
    public static final void logFeatureDisabled(InternalLogger internalLogger, String apiName) {
        Intrinsics.checkNotNullParameter(internalLogger, "<this>");
        Intrinsics.checkNotNullParameter(apiName, "apiName");
        internalLogger.logError(StringsKt.replace("%R wasn't called as the feature seems to be disabled for your Instabug company account. Please contact support for more information.", "%R", apiName, false));
    }

    /**
     * Logged as a warning rather than an error, unlike the other messages about flow names.
     */
    public static final void logFlowTruncated(InternalLogger internalLogger, String name) {
        Intrinsics.checkNotNullParameter(internalLogger, "<this>");
        Intrinsics.checkNotNullParameter(name, "name");
        internalLogger.logWarning(StringsKt.replace("Flow %R was truncated as it was too long. Please limit trace names to 150 characters. please refer to the docs (https://docs.instabug.com/docs/android-app-flows)", "%R", name, false));
    }

    public static final void logNoFlowToEnd(InternalLogger internalLogger, String name) {
        Intrinsics.checkNotNullParameter(internalLogger, "<this>");
        Intrinsics.checkNotNullParameter(name, "name");
        internalLogger.logError(StringsKt.replace("Can\u2019t end flow, No flow existing with name %R, please start the flow by calling startFlow first.", "%R", name, false));
    }

    /**
     * Logged at error level even though the text describes going on with a new flow of the same
     * name.
     */
    public static final void logFlowAlreadyStarted(InternalLogger internalLogger, String name) {
        Intrinsics.checkNotNullParameter(internalLogger, "<this>");
        Intrinsics.checkNotNullParameter(name, "name");
        internalLogger.logError(StringsKt.replace("A flow with name %R already started, It will be abandoned and a new flow with the same name will be started.", "%R", name, false));
    }
}
