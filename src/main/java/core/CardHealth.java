package core;

/**
 * The card's health in a SavedCardResponse (may be null there).
 */
public class CardHealth {
}
