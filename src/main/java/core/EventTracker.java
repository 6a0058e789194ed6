package core;

/**
 * Type of the payment SDK's analytics tracker (its events go out through TrackerHolder).
 */
public interface EventTracker {
}
