// Stand-in for React Native's MessageQueueThreadImpl: a MessageQueueThread over an Android Looper.
package com.facebook.react.bridge.queue;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class MessageQueueThreadImpl implements MessageQueueThread {
    private final String name;
    private final Looper looper;
    private final Handler handler;
    private volatile boolean finished;

    private MessageQueueThreadImpl(String name, Looper looper) {
        this.name = name;
        this.looper = looper;
        this.handler = new Handler(looper);
    }

    public static MessageQueueThreadImpl mainThread(String name) {
        return new MessageQueueThreadImpl(name, Looper.getMainLooper());
    }

    public static MessageQueueThreadImpl startNewBackgroundThread(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.setDaemon(true);
        thread.start();
        return new MessageQueueThreadImpl(name, thread.getLooper());
    }

    @Override
    public boolean runOnQueue(Runnable runnable) {
        if (finished) {
            return false;
        }
        return handler.post(runnable);
    }

    @Override
    public boolean isOnThread() {
        return looper.getThread() == Thread.currentThread();
    }

    @Override
    public void quitSynchronous() {
        // This only quits the looper. React Native's version also joins the thread when called
        // from another thread, so here the method can return while posted work is still running.
        finished = true;
        if (looper != Looper.getMainLooper()) {
            looper.quit();
        }
    }

    public Looper getLooper() {
        return looper;
    }

    public String getName() {
        return name;
    }
}
