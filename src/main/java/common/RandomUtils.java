/*
 * Each call draws from a new SecureRandom and passes the int through Math.abs.
 */
package common;

import java.security.SecureRandom;

public class RandomUtils {
    public static int nextRandomInt() {
        return Math.abs(new SecureRandom().nextInt());
    }

    public static int nextRandomInt(int upperBound) {
        // The bound is inclusive: upperBound 5 calls nextInt(6), giving 0 to 5.
        return Math.abs(new SecureRandom().nextInt(upperBound + 1));
    }
}
