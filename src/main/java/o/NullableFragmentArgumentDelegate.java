/*
 * Backs a nullable Kotlin property with an entry under a fixed key in a Fragment's arguments
 * Bundle, returning null when the arguments or the entry are missing. A write makes sure an
 * arguments Bundle is attached, then either stores a non-null value through BundleUtils.put or
 * removes the key, so a later read yields null again.
 */
package o;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class NullableFragmentArgumentDelegate<T> implements ReadWriteProperty<Fragment, T> {
    private final String key;

    public NullableFragmentArgumentDelegate(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    @Override // kotlin.properties.ReadWriteProperty, kotlin.properties.ReadOnlyProperty
    public T getValue(Fragment fragment, KProperty<?> kProperty) {
        Intrinsics.checkNotNullParameter(fragment, "thisRef");
        Intrinsics.checkNotNullParameter(kProperty, "property");
        Bundle arguments = fragment.getArguments();
        // The cast is unchecked, so a value of another type stored under the key is not detected
        // here.
        return (T) (arguments != null ? arguments.get(this.key) : null);
    }

    @Override // kotlin.properties.ReadWriteProperty
    public void setValue(Fragment fragment, KProperty<?> kProperty, T value) {
        Intrinsics.checkNotNullParameter(fragment, "thisRef");
        Intrinsics.checkNotNullParameter(kProperty, "property");
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            fragment.setArguments(arguments);
        }
        // a null value removes the key from the arguments
        Unit result = null;
        // result stays null only when value is null, and that sends control to the removal below.
        if (value != null) {
            BundleUtils.put(arguments, this.key, value);
            result = Unit.INSTANCE;
        }
        if (result == null) {
            arguments.remove(this.key);
        }
    }
}
