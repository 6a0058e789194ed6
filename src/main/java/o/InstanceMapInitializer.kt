/*
 * Supplies the empty map in which HttpCacheHolder stores its holders.
 */
package o

import java.util.HashMap
import kotlin.Function0

object InstanceMapInitializer : Function0<HashMap<Int, HttpCacheHolder>> {
    override fun invoke() = HashMap<Int, HttpCacheHolder>()

}
