/*
 * Fixed set of five wallet constants; reordering them changes each constant's ordinal().
 */
package com.alralin.commons.wallets;

public enum Wallet {
    AMAZONPAY, PAYTM, MOBIKWIK, PHONEPE, ALRALIN
}
