/*
 * Tells a normal payment flow apart from a manage-payments flow.
 */
package com.alralin.commons.cards;

public enum BinDetailsPaymentFlow {
    NORMAL, MANAGE_PAYMENTS
}
