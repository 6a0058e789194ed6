/*
 * Event payload whose fields Gson maps to the JSON keys eventName and props, both defaulting to
 * empty; toString labels it EventBody.
 */
package o

import com.google.gson.annotations.SerializedName
import java.util.HashMap

public data class EventBody2(

  @SerializedName(value = "eventName")
  private val eventName: String = "",

  @SerializedName(value = "props")
  private var params: Map<String, Any?> = HashMap()
) {

  override fun toString(): String = "EventBody(eventName=$eventName, params=$params)"
}
