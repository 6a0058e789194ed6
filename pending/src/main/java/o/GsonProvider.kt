/*
 * Supplies DMockMapper's Gson: passes MockEntry's class and a new DMockDeserializer to valueOf,
 * then returns Instrument()'s result.
 */
package o

import com.app.dream11.payment.dmock.DMockDeserializer
import com.google.gson.Gson
import o.isInMultiWindowMode

object GsonProvider : Function0<Gson> {
    override operator fun invoke(): Gson {
        return isInMultiWindowMode().valueOf(MockEntry::class.java,
            DMockDeserializer()).Instrument()
    }
}
