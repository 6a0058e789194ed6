package o

import android.os.Bundle
import com.facebook.react.ReactActivity
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap

/**
 * Activity delegate that fetches the intent of the host to provide props to the react native app.
 *
 * @property activity: ReactActivity
 *
 * @property mainComponentName: String
 */
class LaunchOptionsProvider(activity: ReactActivity, mainComponentName: String?) :
    BaseActivityDelegate(activity, mainComponentName) {
    override val launchOptions: Bundle?
        /**
         * Fetches intent extras from the activity on instance.
         *
         * @return Bundle
         */
        get() {
            val args = activity.intent.extras

            if (args != null) {
                try {
                    // Make sure intent doesn't contain android support keys.
                    val keys = args.keySet().toList()
                    for (key in keys) {
                        if (key.contains("android.support")) {
                            // Keys are iterated from a copy, so removing from the Bundle leaves
                            // the iteration intact.
                            args.remove(key)
                        }
                    }

                    // convert bundle to writable map and then translate into bundle for react native.
                    return Arguments.toBundle(convertBundleToMap(args))
                } catch (ex: Throwable) {
                    // Any failure, including during conversion, is logged and swallowed so launch
                    // still gets props.
                    ex.printStackTrace()
                }
            }

            // Reached with no extras or after a failure: an empty Bundle is returned, never null.
            return Bundle()
        }

    /**
     * recursively iterates to convert bundle branches
     * into react native supported types.
     *
     * @param source Bundle
     * @return WritableMap
     */
    fun convertBundleToMap(source: Bundle): WritableMap {
        val newMap = Arguments.createMap()
        val i: MutableIterator<*> = source.keySet().iterator()
        while (i.hasNext()) {
            val key = i.next() as String
            val value = source.get(key)
            if (value == null) {
                newMap.putNull(key)
            } else if (value.javaClass.isArray) {
                newMap.putArray(key, Arguments.fromArray(value))
            } else if (value is String) {
                newMap.putString(key, value)
            } else if (value is Number) {
                // Only Int keeps an integer type; Long, Float, Short and Byte all become doubles,
                // so large Long values can lose precision.
                if (value is Int) {
                    newMap.putInt(key, value)
                } else {
                    newMap.putDouble(key, value.toDouble())
                }
            } else if (value is Boolean) {
                newMap.putBoolean(key, (value as Boolean?)!!)
            } else if (value is Bundle) {
                // Nested Bundles recurse, giving nested maps of any depth.
                newMap.putMap(key, convertBundleToMap(value))
            } else if (value is List<*>) {
                // Value types matching no branch (Parcelable, Serializable and others) are dropped
                // without a key.
                newMap.putArray(key, Arguments.fromList(value))
            }
        }

        return newMap
    }
}
