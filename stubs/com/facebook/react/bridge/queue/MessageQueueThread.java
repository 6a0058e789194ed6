// Stand-in for React Native's MessageQueueThread: a thread that runs posted work in order.
package com.facebook.react.bridge.queue;

public interface MessageQueueThread {
    boolean runOnQueue(Runnable runnable);

    boolean isOnThread();

    void quitSynchronous();
}
