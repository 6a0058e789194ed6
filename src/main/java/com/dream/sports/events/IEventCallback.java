/*
 * Serializable callback that takes either an error Throwable or a string-keyed map of EventValue
 * entries.
 */
package com.dream.sports.events;

import java.io.Serializable;
import java.util.HashMap;

import common.EventValue;

public interface IEventCallback extends Serializable {
    void error(Throwable throwable);

    void sendEventToDestinations(HashMap<String, EventValue> eventValues);
}
