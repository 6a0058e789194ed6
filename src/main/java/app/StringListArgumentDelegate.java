/*
 * Acts as a Kotlin property delegate that reads and writes a string list in a Fragment's arguments
 * Bundle under a fixed key. The untyped getValue and setValue cast their arguments and pass them
 * to resolve and store, so the owner must be a Fragment.
 */
package app;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class StringListArgumentDelegate implements ReadWriteProperty {
    private final String key;
    private final ArrayList<String> defaultValue;

    public StringListArgumentDelegate(String key, ArrayList<String> defaultValue) {
        Intrinsics.checkNotNull(key, "key");
        Intrinsics.checkNotNull(defaultValue, "defaultValue");
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        return resolve((Fragment) thisRef, property);
    }

    @Override
    public void setValue(Object thisRef, KProperty property, Object value) {
        store((Fragment) thisRef, property, (ArrayList) value);
    }

    public ArrayList<String> resolve(Fragment thisRef, KProperty<?> property) {
        Intrinsics.checkNotNull(thisRef, "thisRef");
        Intrinsics.checkNotNull(property, "property");
        Bundle args = thisRef.getArguments();
        ArrayList<String> value = args != null ? args.getStringArrayList(key) : null;
        // The default is returned both when the fragment has no arguments and when the key is
        // missing.
        return value == null ? defaultValue : value;
    }

    public void store(Fragment thisRef, KProperty<?> property, ArrayList<String> value) {
        Intrinsics.checkNotNull(thisRef, "thisRef");
        Intrinsics.checkNotNull(property, "property");
        Bundle args = thisRef.getArguments();
        // A fresh Bundle is attached before writing, so a store works even before any arguments
        // exist.
        if (args == null) {
            args = new Bundle();
            thisRef.setArguments(args);
        }
        args.putStringArrayList(key, value);
    }
}
