/*
 * Backs a non-null Kotlin property with an entry under a fixed key in a Fragment's arguments
 * Bundle. A read falls back to the default when there are no arguments or the key is absent or
 * null. A write creates and attaches an arguments Bundle on first use, then stores the value
 * through BundleUtils.put.
 */
package o;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class FragmentArgumentDelegate<T> implements ReadWriteProperty<Fragment, T> {
    private final T defaultValue;
    private final String key;

    /**
     * Key and default are both required to be non-null, so getValue never returns null.
     */
    public FragmentArgumentDelegate(String key, T defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override // kotlin.properties.ReadWriteProperty, kotlin.properties.ReadOnlyProperty
    public T getValue(Fragment fragment, KProperty<?> kProperty) {
        Intrinsics.checkNotNullParameter(fragment, "thisRef");
        Intrinsics.checkNotNullParameter(kProperty, "property");
        Bundle arguments = fragment.getArguments();
        T t = (T) null;
        Object obj = arguments != null ? arguments.get(this.key) : null;
        if (obj != null) {
            // The cast is unchecked, so the stored value's type is not verified at this point.
            t = (T) obj;
        }
        return t == null ? this.defaultValue : t;
    }

    @Override // kotlin.properties.ReadWriteProperty
    public void setValue(Fragment fragment, KProperty<?> kProperty, T value) {
        Intrinsics.checkNotNullParameter(fragment, "thisRef");
        Intrinsics.checkNotNullParameter(kProperty, "property");
        Intrinsics.checkNotNullParameter(value, "value");
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            // The new Bundle is attached before the write so that later getValue calls on the same
            // fragment see the value.
            fragment.setArguments(arguments);
        }
        BundleUtils.put(arguments, this.key, value);
    }
}
