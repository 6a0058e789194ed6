package o

import com.google.gson.Gson

/** Shared pieces of the experiment (DRS) client: the Gson it parses experiment data with. */
object DRSClient {
    @JvmStatic
    val gson: Gson = Gson()
}
