package core

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Fragment properties kept in the fragment's arguments bundle under a key, so they survive
 * recreation. Writing creates the bundle when the fragment has none.
 */
fun <T> argument(key: String, default: T): ReadWriteProperty<Fragment, T> =
    object : ReadWriteProperty<Fragment, T> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            return (thisRef.arguments?.get(key) as T?) ?: default
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) =
            thisRef.putArgument(key, value)
    }

/** A property that is null while its key is absent. */
fun <T> nullableArgument(key: String): ReadWriteProperty<Fragment, T?> = argument(key, null)

/** A Parcelable or Serializable value; null while its key is absent. */
fun <T> parcelableArgument(key: String): ReadWriteProperty<Fragment, T?> = argument(key, null)

private fun Fragment.putArgument(key: String, value: Any?) {
    val bundle = arguments ?: Bundle().also { arguments = it }
    when (value) {
        null -> bundle.remove(key)
        is String -> bundle.putString(key, value)
        is Boolean -> bundle.putBoolean(key, value)
        is Int -> bundle.putInt(key, value)
        is Long -> bundle.putLong(key, value)
        is Double -> bundle.putDouble(key, value)
        is Parcelable -> bundle.putParcelable(key, value)
        is Serializable -> bundle.putSerializable(key, value)
        else -> throw IllegalArgumentException("Argument '$key' of type ${value.javaClass.name} can't be stored in a Bundle")
    }
}
