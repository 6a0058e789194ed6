/*
 * Enumerates three list directions: TOP, BOTTOM and INITIAL.
 */
package com.app.dream11.chat.models;

public enum ListDirection {
    TOP,
    BOTTOM,
    INITIAL;
}
