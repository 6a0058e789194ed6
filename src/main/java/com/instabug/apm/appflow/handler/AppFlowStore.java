/*
 * Declares operations on flows, their attributes, events and durations, plus a whole-store clear.
 * Updates, deletes and counts return int, while insertFlowRecord and insertFlowDuration return
 * long; each implementation decides what those numbers hold.
 */
package com.instabug.apm.appflow.handler;

import com.instabug.apm.appflow.model.AppFlowInfo;

import java.util.List;

public interface AppFlowStore {
    int updateFlowStatus(int status, Boolean value, String id);

    int insertFlow(String name, int count);

    int insertFlowAttribute(String trace_id, int attribute_count, String name);

    int insertFlowAttributeWithTime(String trace_id, long attribute_count, String name);

    int updateFlowName(String flowName, String id);

    int updateFlowAttribute(String name, String value, String flowId);

    int insertFlowEvent(String flowId, String eventType, String timestamp, String sessionId);

    int updateFlowEnabled(boolean isEnabled, String id);

    /**
     * The only insert that takes a whole AppFlowInfo model rather than separate fields.
     */
    long insertFlowRecord(AppFlowInfo flowData);

    List getFlowAttributes(String flowId);

    /**
     * Takes a list plus one string argument and returns a raw List, so element types are
     * unchecked.
     */
    List filterFlows(List selection, String selectionArgs);

    int deleteFlow(String id);

    int updateFlowCount(String flowName, int newCount);

    int deleteFlowAttribute(String flowId, String attributeName);

    long insertFlowDuration(String flowId, String value, String duration, String flowName);

    int getFlowCount(String id);

    int countFlowAttributes(String flowId, int attributeName);

    int getFlowAttributeValue(String flowId, String attributeName);

    void clear();
}
