package o

import com.google.gson.Gson

/**
 * Creates the [Gson] instance used for event serialisation.
 */
object GsonFactory : () -> Gson {
    /**
     * A fresh default Gson per call; the batcher calls this once via lazy.
     */
    override fun invoke(): Gson = Gson()
}
