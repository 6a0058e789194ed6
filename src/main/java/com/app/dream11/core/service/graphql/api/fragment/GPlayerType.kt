/*
 * Models one player-type record from a GraphQL response and converts it between the response
 * format and a Kotlin object. Reading and writing both use the shared RESPONSE_FIELDS array, so
 * each property is tied to an array index. Reading goes through invoke, or through Mapper, which
 * wraps it. Writing goes through marshaller.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class GPlayerType(
  val `__typename`: String = "PlayerType",
  val id: Int,
  val shortName: String,
  val name: String,
  val minPerTeam: Int,
  val maxPerTeam: Int
) {
  /**
   * Writes each property to the RESPONSE_FIELDS entry at the same index, so this order must stay
   * in step with the reads in invoke.
   */
  fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
    public override fun marshal(writer: ResponseWriter) {
      writer.writeString(RESPONSE_FIELDS[0], this@GPlayerType.`__typename`)
      writer.writeInt(RESPONSE_FIELDS[1], this@GPlayerType.id)
      writer.writeString(RESPONSE_FIELDS[2], this@GPlayerType.shortName)
      writer.writeString(RESPONSE_FIELDS[3], this@GPlayerType.name)
      writer.writeInt(RESPONSE_FIELDS[4], this@GPlayerType.minPerTeam)
      writer.writeInt(RESPONSE_FIELDS[5], this@GPlayerType.maxPerTeam)
    }
  }

  companion object {
    /**
     * The false argument marks each field as non-nullable, and no field takes arguments or
     * conditions.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
        "__typename", null, false, null),ResponseField.forInt("id", "id", null, false, null),ResponseField.forString("shortName",
        "shortName", null, false, null),ResponseField.forString("name", "name", null, false, null),ResponseField.forInt("minPerTeam",
        "minPerTeam", null, false, null),ResponseField.forInt("maxPerTeam", "maxPerTeam", null, false, null))

    public val FRAGMENT_DEFINITION: String = """
        |fragment GPlayerType on PlayerType {
        |  __typename
        |  id
        |  shortName
        |  name
        |  minPerTeam
        |  maxPerTeam
        |  shortName
        |}
        """.trimMargin()

    /**
     * Reads in array order, and each !! throws if the response has no value for that field.
     */
    operator fun invoke(reader: ResponseReader): GPlayerType = reader.run {
      val `__typename` = readString(RESPONSE_FIELDS[0])!!
      val id = readInt(RESPONSE_FIELDS[1])!!
      val shortName = readString(RESPONSE_FIELDS[2])!!
      val name = readString(RESPONSE_FIELDS[3])!!
      val minPerTeam = readInt(RESPONSE_FIELDS[4])!!
      val maxPerTeam = readInt(RESPONSE_FIELDS[5])!!
      GPlayerType(`__typename`, id, shortName, name, minPerTeam, maxPerTeam)
    }

    /**
     * Wraps invoke in the mapper interface Apollo uses when parsing responses.
     */
    fun Mapper(): ResponseFieldMapper<GPlayerType> = ResponseFieldMapper { invoke(it) }
  }
}
