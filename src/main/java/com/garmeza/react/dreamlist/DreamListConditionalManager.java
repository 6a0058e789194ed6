/*
 * Registers DreamListConditional with React Native. The name comes from the view's NameHolder, so
 * both classes share one string. createViewInstance builds a view per component, and the
 * conditional prop is copied onto it. The application context is only kept for getContext.
 */
package com.garmeza.react.dreamlist;

import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

import kotlin.jvm.internal.Intrinsics;

public final class DreamListConditionalManager extends ViewGroupManager<DreamListConditional> {

    private final ReactApplicationContext context;

    public DreamListConditionalManager(ReactApplicationContext context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final ReactApplicationContext getContext() {
        return this.context;
    }

    @Override
    public String getName() {
        DreamListConditional.NameHolder holder = DreamListConditional.nameHolder;
        // getName is static, so the result does not depend on the holder instance read above.
        return DreamListConditional.NameHolder.getName();
    }

    @ReactProp(
            name = "conditional"
    )
    public final void setConditional(DreamListConditional view, boolean conditional) {
        Intrinsics.checkNotNullParameter(view, "view");
        // React passes false when the prop is omitted or removed, because a boolean ReactProp
        // defaults to false.
        view.setConditional(conditional);
    }

    @Override
    protected DreamListConditional createViewInstance(ThemedReactContext reactContext) {
        Intrinsics.checkNotNullParameter(reactContext, "reactContext");
        // ThemedReactContext is itself a Context, so this cast only widens the type.
        return new DreamListConditional((Context) reactContext);
    }
}
