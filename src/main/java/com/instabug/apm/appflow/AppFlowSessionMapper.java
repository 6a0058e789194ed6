/*
 * Writes a session's execution traces, app flows and their dropped-item counts into a "ts" object
 * on the session JSON. populateJson first uses the session counters to decide whether anything
 * needs reporting. It then derives, separately for traces and for flows, how many items were
 * dropped beyond what is stored and how many were dropped by the per-request limit. It sums each
 * kind across both into "dcsl" and "dcrl" and writes the combined serialized lists as "tl". The
 * two injected mappers do the list-to-JSON work, and the flow counters it reads are the ones
 * AppFlowSessionUpdater fills in.
 */
package com.instabug.apm.appflow;

import com.instabug.apm.appflow.model.AppFlowSpan;
import com.instabug.apm.cache.model.SessionCacheModel;
import com.instabug.apm.cache.model.SessionCounters;
import com.instabug.apm.networking.mapping.sessions.SessionJsonMapper;
import com.instabug.library.map.Mapper;
import com.instabug.library.util.extenstions.JsonExtKt;

import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppFlowSessionMapper implements SessionJsonMapper {
    public static final Companion Companion = new Companion(null);
    /**
     * Turns the session's app flow list into JSON; its result is cast to JSONArray.
     */
    private final Mapper appFlowMapper;
    /**
     * Same role for the session's execution trace list.
     */
    private final Mapper executionTraceMapper;

    public AppFlowSessionMapper(Mapper appFlowMapper, Mapper executionTraceMapper) {
        Intrinsics.checkNotNullParameter(appFlowMapper, "appFlowMapper");
        Intrinsics.checkNotNullParameter(executionTraceMapper, "executionTraceMapper");
        this.appFlowMapper = appFlowMapper;
        this.executionTraceMapper = executionTraceMapper;
    }

    /**
     * True when the dropped-flow count, the dropped-trace count and the number of flows held by
     * the session add up to more than zero. Execution traces held by the session are not part of
     * this sum, so a session with traces, no flows and zero counters gets no "ts" entry.
     */
    private final boolean hasPendingChanges(SessionCounters counters, int currentItemCount) {
        return counters.getDroppedFlowsLimit() + counters.getDroppedTracesLimit() + currentItemCount > 0;
    }
    /**
     * Does nothing when the session has no counters or hasPendingChanges is false. Otherwise it
     * always puts "ts", which can be an empty object when every count works out to zero and both
     * lists serialize to empty arrays.
     */
    @Override
    public void populateJson(SessionCacheModel sessionCacheModel, JSONObject sessionJsonObject) throws JSONException {
        Intrinsics.checkNotNullParameter(sessionCacheModel, "model");
        Intrinsics.checkNotNullParameter(sessionJsonObject, "sessionJsonObject");
        SessionCounters sessionCountersModel = sessionCacheModel.getSessionCounters();

        if (sessionCountersModel != null) {
            List<AppFlowSpan> currentFlowSpans = sessionCacheModel.getAppFlows();
            int currentSpansSize = currentFlowSpans != null ? currentFlowSpans.size() : 0;

            Pair<Integer, Integer> dcslRange;
            Pair<Integer, Integer> dcsrRange;

            if (!hasPendingChanges(sessionCountersModel, currentSpansSize)) {
                sessionCountersModel = null;
            }
            if (sessionCountersModel != null) {
                // Trace counts: dropped by the storage limit and dropped by the request limit
                Number dcslLimit = sessionCountersModel.getDroppedTracesLimit();
                // A non-positive dropped-trace count skips the whole trace calculation and yields
                // (0, 0).
                if (!(dcslLimit.intValue() > 0)) {
                    dcslLimit = null;
                }
                if (dcslLimit != null) {
                    int limit = dcslLimit.intValue();
                    Collection attributes = sessionCacheModel.getExecutionTraces();
                    // The dropped count minus the traces still attached to the session; a result
                    // of zero or less falls back to (0, 0).
                    Number dcsl = limit - (attributes != null ? attributes.size() : 0);
                    if (!(dcsl.intValue() > 0)) {
                        dcsl = null;
                    }
                    if (dcsl != null) {
                        Pair<Integer, Integer> dcslReq = TuplesKt.to(dcsl.intValue(), sessionCountersModel.getDroppedTracesReq());
                        Pair<Integer, Integer> dcslRange2 = dcslReq;
                        if (dcslReq != null) {
                            // The request-limited share must fit inside that remainder; when it is
                            // larger, traces add nothing to either key instead of a negative
                            // value.
                            if (!(dcslRange2.getFirst().intValue() >= dcslRange2.getSecond().intValue())) {
                                dcslRange2 = null;
                            }
                            Pair<Integer, Integer> dcsl2 = dcslRange2;
                            if (dcsl2 != null) {
                                int first = dcsl2.component1().intValue();
                                int component2 = dcsl2.component2().intValue();
                                // Splits the remainder into (dropped for storage, dropped by
                                // request). Example: droppedTracesLimit 10 with 4 traces kept
                                // leaves 6, and droppedTracesReq 2 gives (4, 2).
                                dcslRange= TuplesKt.to(first - component2, component2);
                                Pair<Integer, Integer> dcslRange3 = dcslRange;
                                if (dcslRange3 == null) {
                                    dcslRange3 = TuplesKt.to(0, 0);
                                }
                                dcslRange = dcslRange3;
                            } else {
                                dcslRange = TuplesKt.to(0, 0);
                            }
                        } else {
                            dcslRange = TuplesKt.to(0, 0);
                        }
                    } else {
                        dcslRange = TuplesKt.to(0, 0);
                    }
                } else {
                    dcslRange = TuplesKt.to(0, 0);
                }
                int dScl = dcslRange.component1().intValue();
                int dClu = dcslRange.component2().intValue();
                // App flow counts, computed the same way as the trace counts
                Number dcsrLimit = sessionCountersModel.getDroppedFlowsLimit();
                if (!(dcsrLimit.intValue()> 0)) {
                    dcsrLimit = null;
                }
                if (dcsrLimit != null) {
                    int limit = dcsrLimit.intValue();
                    Collection<AppFlowSpan> flowSpans = sessionCacheModel.getAppFlows();
                    // With counters set by AppFlowSessionUpdater, the limit is the total flow
                    // count and the request count is the total minus the kept flows. Example: 12
                    // flows with 5 kept give 12 − 5 = 7 against a request count of 7, yielding (0,
                    // 7), so every dropped flow lands in "dcrl".
                    Number dcsr = limit - (flowSpans != null ? flowSpans.size() : 0);
                    if (!(dcsr.intValue() > 0)) {
                        dcsr = null;
                    }
                    if (dcsr != null) {
                        Pair<Integer, Integer> dcsRequested = TuplesKt.to(dcsr.intValue(), sessionCountersModel.getDroppedFlowsReq());
                        Pair<Integer, Integer> dcsr2 = dcsRequested;
                        if (dcsRequested != null) {
                            if (!(dcsr2.getFirst().intValue() >= dcsr2.getSecond().intValue())) {
                                dcsr2 = null;
                            }
                            Pair<Integer, Integer> dcsRequestedPayloads2 = dcsr2;
                            if (dcsRequestedPayloads2 != null) {
                                int first = dcsRequestedPayloads2.component1().intValue();
                                int component2 = dcsRequestedPayloads2.component2().intValue();
                                dcsrRange = TuplesKt.to(first - component2, component2);
                                Pair<Integer, Integer> dcsrRange2 = dcsrRange;
                                if (dcsrRange2 == null) {
                                    dcsrRange2 = TuplesKt.to(0, 0);
                                }
                                dcsrRange= dcsrRange2;
                            } else {
                                dcsrRange = TuplesKt.to(0, 0);
                            }
                        } else {
                            dcsrRange = TuplesKt.to(0, 0);
                        }
                    } else {
                        dcsrRange = TuplesKt.to(0, 0);
                    }
                } else {
                    dcsrRange = TuplesKt.to(0, 0);
                }
                int dcsr1 = dcsrRange.component1().intValue();
                int dcsr = dcsrRange.component2().intValue();

                // Both lists are serialized even when nothing was dropped; JsonExtKt.plus joins
                // them into the single array written as "tl".
                JSONArray serializedPayloads1 = (JSONArray) executionTraceMapper.map(sessionCacheModel.getExecutionTraces());
                JSONArray serializedPayloads2 = (JSONArray) appFlowMapper.map(sessionCacheModel.getAppFlows());

                JSONArray serializedPayloads = JsonExtKt.plus(serializedPayloads1,serializedPayloads2);

                // Build the "ts" JSON object
                JSONObject jsonObject = new JSONObject();

                // Add dcsl, dcrl and tl to "ts"
                Number payloadValue = dScl + dcsr1;

                // "dcsl" is the trace storage share plus the flow storage share, written only when
                // positive; (4, 2) for traces and (0, 7) for flows give dcsl 4 and dcrl 9.
                if (!(payloadValue.intValue() > 0)) {
                    payloadValue = null;
                }
                if (payloadValue != null) {
                    int payloadsValue1 = payloadValue.intValue();
                    jsonObject.put("dcsl", payloadsValue1);
                }
                // Same positive-only rule for the request-limited shares.
                Number payloadReq = dClu + dcsr;
                if (!(payloadReq.intValue() > 0)) {
                    payloadReq = null;
                }
                if (payloadReq != null) {
                    int payloadsReq1 = payloadReq.intValue();
                    jsonObject.put("dcrl", payloadsReq1);
                }

                if (serializedPayloads != null) {
                    JSONArray payloadsArray = serializedPayloads;
                    // An empty combined array leaves "tl" out, so the key appears only when at
                    // least one trace or flow was serialized.
                    JSONArray payloadsArray2 = Boolean.valueOf(payloadsArray.length() > 0) ? serializedPayloads : null;
                    if (payloadsArray2 != null) {
                        jsonObject.put("tl", payloadsArray2);
                    }
                }

                // Add "ts" object to the session JSON
                sessionJsonObject.put("ts", jsonObject);
            }
        }
    }


    /**
     * Holds no members. The public constructor taking a DefaultConstructorMarker only forwards to
     * the private one, and the single instance lives in the static Companion field.
     */
    public static final class Companion {
        private Companion() {}

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
