// Stand-in for React Native's ReactApplicationContext: the ReactContext over the application context that modules get.
package com.facebook.react.bridge;

import android.content.Context;

public class ReactApplicationContext extends ReactContext {
    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    ReactApplicationContext(ReactContext sharedWith) {
        super(sharedWith.getBaseContext(), sharedWith);
    }
}
