package common;

/**
 * Marker for the application-wide infrastructure slot that injection may fill.
 */
public class AppInfrastructure {
}
