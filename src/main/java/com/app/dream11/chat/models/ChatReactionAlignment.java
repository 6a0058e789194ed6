/*
 * Enumerates three alignment choices: LEFT, RIGHT and CENTER.
 */
package com.app.dream11.chat.models;

public enum ChatReactionAlignment {
    LEFT,
    RIGHT,
    CENTER
}
