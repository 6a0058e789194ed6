/*
 * Converts an object of type T into an Android Bundle.
 */
package o;

import android.os.Bundle;

public interface BundleConverter<T> {
    Bundle toBundle(T object);
}
