/*
 * Singleton FlagProvider whose isEnabled always returns false; the constructor is private, so use
 * INSTANCE.
 */
package o;

public class NoOpFlag implements FlagProvider {
    public static final NoOpFlag INSTANCE = new NoOpFlag();

    private NoOpFlag() {
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
