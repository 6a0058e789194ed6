/*
 * Holds one lazily created shared instance and gives out a read-only view of its set of
 * CoreComponentFactory entries.
 */
package o

import java.util.Collections
import java.util.HashSet

open class ComponentActivityExtraData internal constructor() {

    companion object {
        @Volatile
        private var instance: ComponentActivityExtraData? = null

        @JvmStatic
        fun getInstance(): ComponentActivityExtraData {
            // This fast path takes no lock; the volatile field lets other threads see an instance
            // once it is published.
            instance?.let { return it }
            synchronized(ComponentActivityExtraData::class.java) {
                // The second check under the class lock means two racing first callers still
                // create only one instance.
                if (instance == null) instance = ComponentActivityExtraData()
                return instance!!
            }
        }
    }

    private val entries: MutableSet<CoreComponentFactory> = HashSet()

    internal fun snapshot(): Set<CoreComponentFactory> {
        synchronized(entries) {
            // This wraps the set rather than copying it, so later changes to entries show through
            // the returned view.
            return Collections.unmodifiableSet(entries)
        }
    }
}
