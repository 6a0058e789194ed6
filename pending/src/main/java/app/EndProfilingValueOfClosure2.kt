/*
 * Wraps any given map into a MapView through MapViews.of.
 */
package app

import kotlin.jvm.internal.Lambda

object EndProfilingValueOfClosure2 : Lambda<MapView>(1), (Map<*, *>) -> MapView {

    override fun invoke(it: Map<*, *>): MapView {
        return MapViews.of(it)
    }
}
