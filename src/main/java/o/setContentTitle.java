package o;

import java.util.ArrayList;

/**
 * Package-private class with no fields; only a no-argument constructor is declared.
 */
final class setContentTitle {
    setContentTitle() {
        new ArrayList<>();
        new ArrayList<>();
    }
}
