package core;

/**
 * The card's meta data in a SavedCardResponse (may be null there).
 */
public class CardMeta {
}
