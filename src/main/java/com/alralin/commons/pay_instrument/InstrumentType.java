/*
 * Payment instrument kinds, with UNKNOWN for anything outside the four others.
 */
package com.alralin.commons.pay_instrument;

public enum InstrumentType {
    WALLET, UPI, CARD, NET_BANKING, UNKNOWN
}
