package o;

/**
 * Outside SDKs the services reach.
 */
public interface ExternalServices {
}
