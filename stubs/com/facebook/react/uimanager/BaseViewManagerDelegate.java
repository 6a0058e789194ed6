// Stand-in for React Native's BaseViewManagerDelegate: sets a prop by name on a view through its view manager.
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;

public class BaseViewManagerDelegate<T extends View, U extends BaseViewManagerInterface<T>> {
    protected final U mViewManager;

    public BaseViewManagerDelegate(U viewManager) {
        this.mViewManager = viewManager;
    }

    @SuppressWarnings("unchecked")
    public void setProperty(T view, String propName, Object value) {
        if (mViewManager instanceof ViewManager) {
            ((ViewManager<T, ?>) mViewManager).setProperty(view, propName, value);
        } else if ("testID".equals(propName)) {
            mViewManager.setTestId(view, (String) value);
        }
    }

    public void receiveCommand(T view, String commandName, ReadableArray args) {
    }
}
