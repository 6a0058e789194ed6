package com.app.dream11.core.service;

import com.app.dream11.model.APICategoryResponse;
import com.app.dream11.model.AppInit;
import com.app.dream11.model.ClientConfigResponse;
import com.app.dream11.model.GameConfig;
import com.app.dream11.model.ServerTimeResponse;
import com.app.dream11.model.TokenRequest;

import java.util.List;
import java.util.Map;

import o.FocusStrategy$SequentialComparator;
import o.checkTouchSlop;
import o.dispatchViewReleased;
import o.dragTo;
import o.getAccessibilityFocusedVirtualViewId;
import o.majorAxisDistanceRaw;

import okhttp3.ResponseBody;

import o.DrsExperimentRequest;
import o.ExperimentList;

/**
 * Paths that begin with "/" are endpoint paths, while init names a full URL of its own.
 */
public interface HttpInterface {
    @FocusStrategy$SequentialComparator(values = "/games")
    getAccessibilityFocusedVirtualViewId<List<GameConfig>> games(@dispatchViewReleased(values = "country") int country);

    @FocusStrategy$SequentialComparator(values = "/apicacheconfiguration")
    getAccessibilityFocusedVirtualViewId<APICategoryResponse> getAPICacheConfiguration();

    @FocusStrategy$SequentialComparator(values = "/configData")
    getAccessibilityFocusedVirtualViewId<ClientConfigResponse> getClientConfigData(@dragTo Map<String, Object> map);

    @checkTouchSlop(InstrumentAction = "user/experiments")
    getAccessibilityFocusedVirtualViewId<ExperimentList> getDRSExperiments(@majorAxisDistanceRaw DrsExperimentRequest drsExperimentRequest);

    @FocusStrategy$SequentialComparator(values = "https://www.service.example/init/v3")
    getAccessibilityFocusedVirtualViewId<AppInit> init();

    @checkTouchSlop(InstrumentAction = "/auth/logout")
    getAccessibilityFocusedVirtualViewId<ResponseBody> logoutUser(@majorAxisDistanceRaw TokenRequest tokenRequest);

    @FocusStrategy$SequentialComparator(values = "/timestamp")
    getAccessibilityFocusedVirtualViewId<ServerTimeResponse> serverTime();

    @checkTouchSlop(InstrumentAction = "/refreshToken")
    getAccessibilityFocusedVirtualViewId<ResponseBody> updateToken(@majorAxisDistanceRaw TokenRequest tokenRequest);
}
