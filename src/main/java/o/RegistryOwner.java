package o;

/**
 * Owner of the services' listener registrations.
 */
public class RegistryOwner {
}
