// Stand-in for React Native's JavaScriptContextHolder: the pointer to the JS runtime (0 when there is none).
package com.facebook.react.bridge;

public class JavaScriptContextHolder {
    private long context;

    public JavaScriptContextHolder(long context) {
        this.context = context;
    }

    public synchronized long get() {
        return context;
    }

    public synchronized void clear() {
        context = 0;
    }
}
