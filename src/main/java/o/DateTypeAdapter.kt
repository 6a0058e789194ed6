/*
 * Converts Apollo custom scalar values to and from java.util.Date with one millisecond timestamp
 * pattern, whose quoted 'Z' is a literal rather than a zone offset.
 */
package o

import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue
import java.util.Date

class DateTypeAdapter : CustomTypeAdapter<Date> {

    override fun decode(value: CustomTypeValue<*>): Date {
        return Date(TimeUtil.parse("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", value.value.toString()))
    }

    override fun encode(value: Date): CustomTypeValue<*> {
        return CustomTypeValue.fromRawValue(TimeUtil.getDateInString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", value.time))
    }
}
