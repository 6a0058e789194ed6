/*
 * Enumerates two modes: acting on one item at a time, or on several.
 */
package com.alralin.ui;

public enum ActionMode {
    SINGLE_ACTION,
    MULTIPLE_ACTION
}
