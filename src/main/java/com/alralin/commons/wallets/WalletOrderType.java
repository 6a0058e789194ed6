/*
 * Marks a wallet order as either CREDIT or DEBIT, the only two values.
 */
package com.alralin.commons.wallets;

public enum WalletOrderType {
    CREDIT, DEBIT;
}
