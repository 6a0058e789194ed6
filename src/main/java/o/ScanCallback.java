package o;

/**
 * Asks for a new watermark timeline, with the hash of the one in force (null for none); false when
 * the fetch could not be started.
 */
public interface ScanCallback {
    boolean sendToken(String timelineHash);
}
