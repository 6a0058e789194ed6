package o;

/**
 * The value IntentProvider supplies; each provide call makes a new one.
 */
public final class BigPicture {
    public BigPicture() {
    }
}
