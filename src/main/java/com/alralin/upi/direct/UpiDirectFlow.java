/*
 * Four UPI direct flow values, ending with UNKNOWN.
 */
package com.alralin.upi.direct;

public enum UpiDirectFlow {
    ONBOARD,
    PAY,
    MANAGE,
    UNKNOWN
}
