package core;

/**
 * The card's expiry in a SavedCardResponse (may be null there).
 */
public class CardExpiry {
}
