package o;

/**
 * Content fetched from the server and cached on the device.
 */
public interface MultipleContents {
}
