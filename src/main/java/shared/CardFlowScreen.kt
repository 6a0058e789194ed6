package shared

/**
 * Marks a screen hosted by the card flow (CardActivity): add card, save-and-pay, CVV for a token.
 */
interface CardFlowScreen
