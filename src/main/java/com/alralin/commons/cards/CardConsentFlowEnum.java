/*
 * Three card consent flows: add card, add and pay, saved card.
 */
package com.alralin.commons.cards;

public enum CardConsentFlowEnum {
    ADD_CARD,
    ADD_CARD_AND_PAY,
    SAVED_CARD
}
