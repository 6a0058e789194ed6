package o;

/**
 * The value InstanceProvider supplies; each provide call makes a new one.
 */
public final class SizePreset {
    public SizePreset() {
    }
}
