package sdk;

/**
 * Access to the stored_events table of the in-app flows database. No query of it is called in this app.
 */
public interface StoredEventDao {
}
