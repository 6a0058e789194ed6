/*
 * Delivery state of a chat message: pending, sent or failed.
 */
package com.app.dream11.chat.models;

public enum ChatMessageState {
    PENDING,
    SENT,
    FAILED
}
