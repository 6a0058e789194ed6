/*
 * Three kinds of UI component used to show pending requests.
 */
package com.app.dream11.social.pendingrequest;

public enum RequestComponentType {
    REQUEST_BAND,
    REQUEST_INDICATOR_ICON,
    REQUEST_CAROUSAL
}
