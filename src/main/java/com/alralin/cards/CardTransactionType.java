/*
 * Enum with two card transaction kinds: ACS and SAVE_CARD_AND_PAY.
 */
package com.alralin.cards;

public enum CardTransactionType {
  ACS,
  SAVE_CARD_AND_PAY;

}
