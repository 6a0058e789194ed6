// Stand-in for Instabug's ContextHelper (SDK code, not served): keeps the application context.
package com.instabug.library.util;

import android.content.Context;

public final class ContextHelper {
    private final Context context;

    public ContextHelper(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
