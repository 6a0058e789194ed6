package sdk;

/**
 * Access to the events table of the in-app flows database. No query of it is called in this app.
 */
public interface EventDao {
}
