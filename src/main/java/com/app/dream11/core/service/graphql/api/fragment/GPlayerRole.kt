/*
 * Converts a player-role GraphQL fragment between Apollo's response reader and writer and
 * immutable Kotlin data classes, including a nested list of artwork entries. The outer class and
 * the nested class each keep a private RESPONSE_FIELDS array. Reading goes through Mapper or
 * invoke, which read those fields by index. Writing goes through marshaller, which writes the same
 * fields back in the same index order. FRAGMENT_DEFINITION holds the fragment text that selects
 * these fields.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class GPlayerRole(
  val `__typename`: String = "PlayerRole",
  val id: Int,
  val pointMultiplier: Double,
  val shortName: String,
  val name: String,
  val artwork: List<Artwork>,
  val color: String
) {
  /**
   * Each write uses a fixed RESPONSE_FIELDS index, so reordering that array silently attaches
   * values to the wrong field names.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this.__typename)
    writer.writeInt(RESPONSE_FIELDS[1], this.id)
    writer.writeDouble(RESPONSE_FIELDS[2], this.pointMultiplier)
    writer.writeString(RESPONSE_FIELDS[3], this.shortName)
    writer.writeString(RESPONSE_FIELDS[4], this.name)
    // Each artwork item is written as a nested object through its own marshaller, mirroring how
    // invoke reads it with readObject.
    writer.writeList(RESPONSE_FIELDS[5], this.artwork) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
    writer.writeString(RESPONSE_FIELDS[6], this.color)
  }

  data class Artwork(
    val `__typename`: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this.src)
    }

    companion object {
      /**
       * Every field is declared non-optional here, matching the non-null properties of Artwork.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
            "__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Artwork = run {
        // The !! makes a missing or null field throw NullPointerException instead of producing a
        // partially filled Artwork.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        Artwork(
            __typename = __typename,
            src = src    )
      }

      /**
       * Mapper wraps invoke in a ResponseFieldMapper so Apollo can build Artwork from a reader.
       */
      fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  companion object {
    /**
     * This selection must stay in step with RESPONSE_FIELDS, because invoke reads only the fields
     * listed there.
     */
    val FRAGMENT_DEFINITION: String = """
        fragment GPlayerRole on PlayerRole {
          __typename
          id
          pointMultiplier
          shortName
          name
          artwork {
            __typename
            src
          }
          color
        }
        """.trimIndent()

    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("id", "id", null, false, null),
      ResponseField.forDouble("pointMultiplier", "pointMultiplier", null, false, null),
      ResponseField.forString("shortName", "shortName", null, false, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forList("artwork", "artwork", null, false, null),
      ResponseField.forString("color", "color", null, false, null)
    )

    operator fun invoke(reader: ResponseReader): GPlayerRole = run {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readInt(RESPONSE_FIELDS[1])!!
      val pointMultiplier = reader.readDouble(RESPONSE_FIELDS[2])!!
      val shortName = reader.readString(RESPONSE_FIELDS[3])!!
      val name = reader.readString(RESPONSE_FIELDS[4])!!
      // An empty list yields an empty artwork list, while a null list or any null item fails
      // through !! or map { it!! }.
      val artwork = reader.readList<Artwork>(RESPONSE_FIELDS[5]) { listItemReader ->
        listItemReader.readObject<Artwork> { reader ->
          Artwork(reader)
        }
      }!!.map { it!! }
      val color = reader.readString(RESPONSE_FIELDS[6])!!
      GPlayerRole(
        __typename = __typename,
          id = id,
          pointMultiplier = pointMultiplier,
          shortName = shortName,
          name = name,
          artwork = artwork,
          color = color  )
    }

    /**
     * Mapper is the entry point for parsing a GPlayerRole, and it delegates to invoke.
     */
    fun Mapper(): ResponseFieldMapper<GPlayerRole> = ResponseFieldMapper { reader ->
      invoke(reader)
    }
  }
}
