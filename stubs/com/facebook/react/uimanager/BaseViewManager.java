// Stand-in for React Native's BaseViewManager: a ViewManager with the common view props (only testID here).
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.uimanager.annotations.ReactProp;

public abstract class BaseViewManager<T extends View, C> extends ViewManager<T, C> implements BaseViewManagerInterface<T> {
    @Override
    @ReactProp(name = "testID")
    public void setTestId(T view, String testId) {
        view.setTag(testId);
    }
}
