// Stand-in for React Native's ReactQueueConfiguration: the UI, native-modules and JS threads of an instance.
package com.facebook.react.bridge.queue;

public interface ReactQueueConfiguration {
    MessageQueueThread getUIQueueThread();

    MessageQueueThread getNativeModulesQueueThread();

    MessageQueueThread getJSQueueThread();
}
