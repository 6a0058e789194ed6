package o;

/** The cipher behind encrypted preferences: whether it can be used, and the cipher text of a value. */
public interface SecureStorage {
    boolean isEnabled();

    String encrypt(String value);
}
