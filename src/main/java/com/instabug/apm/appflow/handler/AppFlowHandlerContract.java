/*
 * Declares a contract of flow-handling queries and updates, most returning a nullable Boolean,
 * Integer or List, so callers that unbox a result may get null. It also nests a static helper that
 * fills in an omitted second argument to setActiveFlowsEndReason and then delegates to the given
 * implementation.
 */
package com.instabug.apm.appflow.handler;

import java.util.List;

public interface AppFlowHandlerContract {
    abstract class DefaultImpls {
        /**
         * Fills in defaults, then calls the instance method. Bit 2 of defaultsMask marks value as
         * omitted, so mask 2 turns any passed value into null, while mask 0 forwards it unchanged.
         */
        public static Boolean setActiveFlowsEndReason$default(AppFlowHandlerContract appFlowHandlerContract, int status, Boolean value, int defaultsMask, Object superCall) {
            // A non-null superCall is rejected before any default is applied, so this helper only
            // serves plain calls.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setActiveFlowsEndReason");
            }
            if ((defaultsMask & 2) != 0) {
                value = null;
            }
            return appFlowHandlerContract.setActiveFlowsEndReason(status, value);
        }
    }

    Boolean setActiveFlowsEndReason(int status, Boolean value);

    Boolean isFlowInRange(long session_id, long attributes_sum, int count);

    Boolean setFlowEnabled(String id, int duration);

    Boolean isFlowExpired(String name, long current);

    Boolean checkFlowTimeout(String flowId, long duration, long i, boolean flag);

    Boolean isFlowAttributeSet(String name, String value);

    Boolean isFlowAttributeValid(String maxTraceCount, String attributes, String id);

    Boolean setFlowTrackingEnabled(boolean status);

    Integer getFlowDuration(String duration);

    List filterActiveFlows(List selection);

    void resetFlowState();

    Boolean isFlowAttributeDuplicate(String id, String value);

    Boolean isFlowAttributeAllowed(String id, String name, String stringForValueOfSpan);

    Integer getFlowAttributeCount(String flowId);

    List listFlowAttributes(String name);

    void clear();

    Boolean isFlowAllowed(String name, String key);

    Boolean isKeyAllowed(String name, String key, String value);

    Boolean isValueAllowed(String name, String key, String value);

    Integer getFlowLimit(String name);

    Boolean isEventTypeAllowed(String name, int eventType);

    Boolean endFlow(String name, long timeStampMicro, long microTime, boolean isBackground);

    /** The core session now running; flows started from here on belong to it. */
    void updateCurrentSession(String sessionId);
}
