package core;

/**
 * The card's type in a SavedCardResponse (may be null there).
 */
public class CardType {
}
