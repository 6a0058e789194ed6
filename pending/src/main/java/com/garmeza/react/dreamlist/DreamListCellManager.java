package com.garmeza.react.dreamlist;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.Map;

import common.Maps;
import common.NullChecks;
import common.Pairs;

/**
 * Manages "RNDDreamListCell" views; the bindings map set from JS is handed to the cell.
 */
public final class DreamListCellManager extends ViewGroupManager<DreamListCell> {

    private final ReactApplicationContext context;

    public DreamListCellManager(ReactApplicationContext context) {
        super();
        NullChecks.checkParameter(context, "context");
        this.context = context;
    }

    public final ReactApplicationContext getContext() {
        return this.context;
    }

    @Override
    protected DreamListCell createViewInstance(ThemedReactContext reactContext) {
        NullChecks.checkParameter(reactContext, "reactContext");
        return new DreamListCell((ReactContext) reactContext);
    }

    @ReactProp(
            name = "bindings"
    )
    public final void setBindings(DreamListCell view, ReadableMap bindings) {
        NullChecks.checkParameter(view, "view");
        // A null bindings prop, which is what JS sends when the prop is removed, is ignored, so
        // the cell keeps its last bindings.
        if (bindings != null) {
            view.setBinding(bindings);
        }

    }

    @Override
    public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
        // Declares "onBindIndex" as a bubbling event whose JS handler has the same name.
        Map<String, Object> constants = Maps.mapOf(Pairs.to("onBindIndex", Maps.mapOf(Pairs.to("phasedRegistrationNames", Maps.mapOf(Pairs.to("bubbled", "onBindIndex"))))));
        return constants;
    }

    @Override
    public String getName() {
        return "RNDDreamListCell";
    }
}
