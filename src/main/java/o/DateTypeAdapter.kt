package o

import com.apollographql.apollo.api.CustomTypeAdapter as ScalarTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue as ScalarValue
import java.util.Date

class DateTypeAdapter : ScalarTypeAdapter<Date> {

    /**
     * Both directions use the same UTC-suffixed millisecond pattern, so encode and decode
     * round-trip.
     */
    override fun decode(value: ScalarValue<*>): Date {
        return Date(TimeUtil.parse("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", value.value.toString()))
    }

    override fun encode(value: Date): ScalarValue<*> {
        return ScalarValue.fromRawValue(TimeUtil.getDateInString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", value.time))
    }
}
