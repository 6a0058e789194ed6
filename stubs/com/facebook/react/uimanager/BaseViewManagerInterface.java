// Stand-in for React Native's BaseViewManagerInterface: the props every view manager handles; only those this app uses.
package com.facebook.react.uimanager;

import android.view.View;

public interface BaseViewManagerInterface<T extends View> {
    void setTestId(T view, String testId);
}
