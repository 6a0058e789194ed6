/*
 * Exposes a scroll listener, a set of integer ids and a count.
 */
package o;

import java.util.HashSet;

public interface ConfigSource {

    ScrollListener scrollListener();

    HashSet<Integer> ids();

    int count();
}
