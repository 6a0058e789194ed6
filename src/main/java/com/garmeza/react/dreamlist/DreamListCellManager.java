/*
 * Bridges a DreamListCell view group to React Native as RNDDreamListCell. React creates each cell
 * through createViewInstance, hands the bindings prop map to the cell, and listens for the
 * bubbling onBindIndex event declared here. The stored application context is only returned by
 * getContext.
 */
package com.garmeza.react.dreamlist;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;

public final class DreamListCellManager extends ViewGroupManager<DreamListCell> {

    private final ReactApplicationContext context;

    public DreamListCellManager(ReactApplicationContext context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final ReactApplicationContext getContext() {
        return this.context;
    }

    @Override
    protected DreamListCell createViewInstance(ThemedReactContext reactContext) {
        Intrinsics.checkNotNullParameter(reactContext, "reactContext");
        return new DreamListCell((ReactContext) reactContext);
    }

    @ReactProp(
            name = "bindings"
    )
    public final void setBindings(DreamListCell view, ReadableMap bindings) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A null map, which React sends when the prop is removed, is skipped, so the cell keeps
        // whatever binding it already had.
        if (bindings != null) {
            view.setBinding(bindings);
        }

    }

    @Override
    public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
        // Routes the native onBindIndex event to the JavaScript prop of the same name during the
        // bubbling phase.
        Map<String, Object> constants = MapsKt.mapOf(TuplesKt.to("onBindIndex", MapsKt.mapOf(TuplesKt.to("phasedRegistrationNames", MapsKt.mapOf(TuplesKt.to("bubbled", "onBindIndex"))))));
        return constants;
    }

    @Override
    public String getName() {
        return "RNDDreamListCell";
    }
}
