/*
 * Three result constants named for a permission outcome, with no fields or behaviour.
 */
package com.app.dream11.core.service;

public enum PermissionEnum {
    SUCCESS,
    FAILED,
    PREVIOUSLY_DISABLED
}
