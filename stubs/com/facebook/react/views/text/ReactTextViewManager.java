// Stand-in for React Native's ReactTextViewManager: the view manager of JS <Text>.
package com.facebook.react.views.text;

import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

public class ReactTextViewManager extends BaseViewManager<ReactTextView, Object> {
    public static final String REACT_CLASS = "RCTText";

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    public ReactTextView createViewInstance(ThemedReactContext context) {
        return new ReactTextView(context);
    }
}
