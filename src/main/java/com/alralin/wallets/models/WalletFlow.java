/*
 * Three wallet flow values, ending with NONE.
 */
package com.alralin.wallets.models;

public enum  WalletFlow {
    LINK_ACCOUNT,
    CHARGE,
    NONE
}
