/*
 * Seven outcomes of an availability check, one of them SUCCESS.
 */
package com.alralin.commons;

public enum AvailabilityCode {
    APP_NOT_INSTALLED, UPI_NOT_REGISTERED, HEALTH_DOWN, SUCCESS, REQUEST_FAILED, HEALTH_FLUCTUATING, NOT_ELIGIBLE

}
