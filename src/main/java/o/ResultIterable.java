/*
 * Source of results that hands out an Iterator over values of type T.
 */
package o;

import java.util.Iterator;

public interface ResultIterable<T> {
    Iterator<T> iterator();
}
