package o

import o.getImportance
import java.util.HashMap

/**
 * The annotations give the field names eventName and props used for these properties.
 */
public data class EventBody2(

  @getImportance(Instrument = "eventName")
  private val eventName: String = "",

  @getImportance(Instrument = "props")
  private var params: Map<String, Any> = HashMap()
) {

  /**
   * Printed as EventBody, not EventBody2, overriding the data class default.
   */
  override fun toString(): String = "EventBody(eventName=$eventName, params=$params)"
}
