// Stand-in for React Native's CatalystInstance: here only the queue threads of an instance.
package com.facebook.react.bridge;

import com.facebook.react.bridge.queue.ReactQueueConfiguration;

public interface CatalystInstance {
    ReactQueueConfiguration getReactQueueConfiguration();
}
