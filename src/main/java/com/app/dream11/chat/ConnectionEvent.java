/*
 * Seven constants naming connection, reconnection, invalid-token, error and disconnection events.
 */
package com.app.dream11.chat;

public enum ConnectionEvent {
    CONNECTION_STARTED,
    CONNECTION_SUCCESS,
    RECONNECTION_STARTED,
    RECONNECTION_SUCCESS,
    INVALID_TOKEN,
    CONNECTION_ERROR,
    CONNECTION_DISCONNECTED
}
