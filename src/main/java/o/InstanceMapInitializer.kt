package o

import java.util.HashMap
import kotlin.Function0 as NoArgFunction

/**
 * Supplies the empty map that backs the holder registry on first use.
 */
object InstanceMapInitializer : NoArgFunction<HashMap<Int, HttpCacheHolder>> {
    override fun invoke() = HashMap<Int, HttpCacheHolder>()

}
