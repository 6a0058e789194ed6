/*
 * Backs a Kotlin property on a Fragment with a Parcelable list stored under a fixed key in the
 * fragment's arguments Bundle. A read falls back to the default list when the fragment has no
 * arguments or the key holds no list. A write creates and attaches an arguments Bundle when none
 * exists, so a later read finds the value.
 */
package o;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ParcelableListArgument<T extends Parcelable> implements kotlin.properties.ReadWriteProperty {
    private final String key;
    private final ArrayList<T> defaultValue;

    public ParcelableListArgument(String str, ArrayList<T> arrayList) {
        Intrinsics.checkNotNullParameter(str, "key");
        Intrinsics.checkNotNullParameter(arrayList, "defaultValue");
        this.key = str;
        this.defaultValue = arrayList;
    }

    /**
     * These untyped delegate entry points cast the owner to Fragment, so using the delegate on any
     * other owner type throws ClassCastException.
     */
    @Override
    public Object getValue(Object obj, kotlin.reflect.KProperty property) {
        return getValue((Fragment) obj, property);
    }

    @Override
    public void setValue(Object obj, kotlin.reflect.KProperty property, Object obj2) {
        setValue((Fragment) obj, property, (ArrayList) obj2);
    }

    public ArrayList<T> getValue(Fragment fragment, kotlin.reflect.KProperty<?> property) {
        ArrayList<T> parcelableArrayList;
        Intrinsics.checkNotNullParameter(fragment, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            parcelableArrayList = arguments.getParcelableArrayList(key);
        } else {
            parcelableArrayList = null;
        }
        // The default list instance itself is returned, not a copy, so changes a caller makes to
        // it show up in every later fallback read.
        return parcelableArrayList == null ? defaultValue : parcelableArrayList;
    }

    public void setValue(Fragment fragment, kotlin.reflect.KProperty<?> property, ArrayList<T> arrayList) {
        Intrinsics.checkNotNullParameter(fragment, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        Bundle arguments = fragment.getArguments();
        // Without this step the value would have nowhere to be stored, and a later read would
        // return the default.
        if (arguments == null) {
            arguments = new Bundle();
            fragment.setArguments(arguments);
        }
        arguments.putParcelableArrayList(key, arrayList);
    }
}
