package com.app.dream11.core;

/**
 * What the app does with an API error once its error policy is applied.
 */
public enum ErrorActionEnum {
    SHOW_ERROR_MESSAGE
}
