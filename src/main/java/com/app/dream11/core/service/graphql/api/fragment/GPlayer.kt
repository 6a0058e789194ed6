/*
 * Converts a GraphQL Player object between Apollo's ResponseReader and ResponseWriter and an
 * immutable tree of Kotlin data classes, and also holds the fragment's query text. The companion
 * invoke reads the top-level fields in RESPONSE_FIELDS order and hands each nested object to that
 * nested class's own invoke. It then reads the PlayerLineupStatus spread through Fragments, and
 * marshaller writes the same tree back out in the same order. Each class keeps a private
 * RESPONSE_FIELDS array whose indices its reader and writer share, so the array order, invoke and
 * marshaller must change together. Each Mapper() wraps invoke so Apollo can call it as a
 * ResponseFieldMapper.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * One parsed player. Every property except role must be present in the response, because invoke
 * applies !! to each of them and throws NullPointerException on a missing or null value. The
 * __typename default matters only when the class is built by hand; invoke always passes the value
 * it read.
 */
data class GPlayer(
  val __typename: String = "Player",
  val id: Int,
  val name: String,
  val nameInitial: String,
  val playerProfileDisplay: String,
  val points: Double,
  val credits: Double,
  val artwork: List<Artwork>,
  val squad: Squad,
  val isSelected: Boolean,
  val role: Role?,
  val type: Type,
  val fragments: Fragments
) {
  /**
   * Writes this player back through Apollo's writer using the same RESPONSE_FIELDS entries as
   * invoke, so field names and types match on a round trip. Nested objects write themselves
   * through their own marshaller.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeInt(RESPONSE_FIELDS[1], id)
    writer.writeString(RESPONSE_FIELDS[2], name)
    writer.writeString(RESPONSE_FIELDS[3], nameInitial)
    writer.writeString(RESPONSE_FIELDS[4], playerProfileDisplay)
    writer.writeDouble(RESPONSE_FIELDS[5], points)
    writer.writeDouble(RESPONSE_FIELDS[6], credits)
    // Each list item is written as an object by Artwork.marshaller; for an empty list nothing is
    // written inside the list.
    writer.writeList(RESPONSE_FIELDS[7], artwork) { value, listItemWriter ->
      value?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
    writer.writeObject(RESPONSE_FIELDS[8], squad.marshaller())
    writer.writeBoolean(RESPONSE_FIELDS[9], isSelected)
    // When role is null, role?.marshaller() yields null, so writeObject receives null for the
    // optional role field instead of throwing.
    writer.writeObject(RESPONSE_FIELDS[10], role?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[11], type.marshaller())
    // Runs last and writes into the same writer rather than into a nested object. This places the
    // PlayerLineupStatus fields beside the player's own fields, matching the ...PlayerLineupStatus
    // spread in FRAGMENT_DEFINITION.
    fragments.marshaller().marshal(writer)
  }

  /**
   * Image entry of the player itself. It has the same fields and wire names as Artwork1, which is
   * kept as a separate class for the artwork nested inside Role.
   */
  data class Artwork(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Reads the two fields in array order. A missing or null value throws NullPointerException
       * from !!, which aborts parsing of the whole enclosing GPlayer.
       */
      operator fun invoke(reader: ResponseReader): Artwork {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Artwork(
          __typename = __typename,
          src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<Artwork> {
        return ResponseFieldMapper.invoke { reader ->
          Artwork.invoke(reader)
        }
      }
    }
  }

  /**
   * The player's squad object; all four fields are required, and invoke enforces this with !!.
   */
  data class Squad(
    val __typename: String = "Squad",
    val id: Int,
    val name: String,
    val shortName: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], shortName)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("shortName", "shortName", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Squad {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val shortName = reader.readString(RESPONSE_FIELDS[3])!!
        return Squad(
          __typename = __typename,
          id = id,
          name = name,
          shortName = shortName
        )
      }

      fun Mapper(): ResponseFieldMapper<Squad> {
        return ResponseFieldMapper.invoke { reader ->
          Squad.invoke(reader)
        }
      }
    }
  }

  /**
   * Same fields and wire names as Artwork, but only Role.artwork uses this class, so changing one
   * class leaves the other as it is.
   */
  data class Artwork1(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Artwork1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Artwork1(
          __typename = __typename,
          src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<Artwork1> {
        return ResponseFieldMapper.invoke { reader ->
          Artwork1.invoke(reader)
        }
      }
    }
  }

  /**
   * Optional on GPlayer, but when a role object is present every field is required, including the
   * artwork list and each of its items.
   */
  data class Role(
    val __typename: String = "PlayerRole",
    val id: Int,
    val pointMultiplier: Double,
    val name: String,
    val shortName: String,
    val artwork: List<Artwork1>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeDouble(RESPONSE_FIELDS[2], pointMultiplier)
      writer.writeString(RESPONSE_FIELDS[3], name)
      writer.writeString(RESPONSE_FIELDS[4], shortName)
      // Writes each role image through Artwork1.marshaller, mirroring the readList call in invoke.
      writer.writeList(RESPONSE_FIELDS[5], artwork) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forDouble("pointMultiplier", "pointMultiplier", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("shortName", "shortName", null, false, null),
          ResponseField.forList("artwork", "artwork", null, false, null)
      )

      /**
       * Each list item is parsed with Artwork1.invoke. The inner !! throws on a null item and the
       * outer !! throws if the list itself is null.
       */
      @Suppress("UNCHECKED_CAST")
      operator fun invoke(reader: ResponseReader): Role {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val pointMultiplier = reader.readDouble(RESPONSE_FIELDS[2])!!
        val name = reader.readString(RESPONSE_FIELDS[3])!!
        val shortName = reader.readString(RESPONSE_FIELDS[4])!!
        // The list is passed on as read, without copying or checking its items
        val artwork = reader.readList(RESPONSE_FIELDS[5]) { listItemReader ->
          listItemReader.readObject<Artwork1> { reader ->
            Artwork1.invoke(reader)
          }!!
        }!! as List<Artwork1>
        return Role(
          __typename = __typename,
          id = id,
          pointMultiplier = pointMultiplier,
          name = name,
          shortName = shortName,
          artwork = artwork
        )
      }

      fun Mapper(): ResponseFieldMapper<Role> {
        return ResponseFieldMapper.invoke { reader ->
          Role.invoke(reader)
        }
      }
    }
  }

  /**
   * Holds the fragment spreads included in GPlayer, which here is only PlayerLineupStatus.
   */
  data class Fragments(
    val playerLineupStatus: PlayerLineupStatus
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeFragment(playerLineupStatus.marshaller())
    }

    companion object {
      /**
       * The single forFragment entry, keyed on __typename with null passed as its conditions, is
       * what readFragment uses to read the spread.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename",
              null)
      )

      /**
       * Reads the spread from the same reader that GPlayer.invoke used, so
       * PlayerLineupStatus.invoke sees the player object's own fields. The !! makes the fragment
       * mandatory.
       */
      operator fun invoke(reader: ResponseReader): Fragments {
        val playerLineupStatus = reader.readFragment<PlayerLineupStatus>(RESPONSE_FIELDS[0]) {
          PlayerLineupStatus.invoke(it)
        }!!
        return Fragments(
          playerLineupStatus = playerLineupStatus
        )
      }

      fun Mapper(): ResponseFieldMapper<Fragments> {
        return ResponseFieldMapper.invoke { reader ->
          Fragments.invoke(reader)
        }
      }
    }
  }

  /**
   * The player's type object, which is required. It has the same shape as Squad but a different
   * default __typename.
   */
  data class Type(
    val __typename: String = "PlayerType",
    val id: Int,
    val name: String,
    val shortName: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], shortName)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("shortName", "shortName", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Type {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val shortName = reader.readString(RESPONSE_FIELDS[3])!!
        return Type(
          __typename = __typename,
          id = id,
          name = name,
          shortName = shortName
        )
      }

      fun Mapper(): ResponseFieldMapper<Type> {
        return ResponseFieldMapper.invoke { reader ->
          Type.invoke(reader)
        }
      }
    }
  }

  companion object {
    /**
     * GraphQL text of the fragment. Its fields and nesting must stay in step with RESPONSE_FIELDS
     * and the nested classes; otherwise the reader looks for fields the text does not request.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment GPlayer on Player {\n  __typename\n  id\n  name\n  nameInitial\n  playerProfileDisplay\n  points\n  credits\n  artwork {\n    __typename\n    src\n  }\n  squad {\n    __typename\n    id\n    name\n    shortName\n  }\n  isSelected\n  role {\n    __typename\n    id\n    pointMultiplier\n    name\n    shortName\n    artwork {\n      __typename\n      src\n    }\n  }\n  ...PlayerLineupStatus\n  type {\n    __typename\n    id\n    name\n    shortName\n  }\n}"

    /**
     * Entries 0 to 11 are read by invoke and written by marshaller at the same positions. Role at
     * index 10 is the only entry marked optional (true), which matches the nullable role property.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("nameInitial", "nameInitial", null, false, null),
        ResponseField.forString("playerProfileDisplay", "playerProfileDisplay", null, false, null),
        ResponseField.forDouble("points", "points", null, false, null),
        ResponseField.forDouble("credits", "credits", null, false, null),
        ResponseField.forList("artwork", "artwork", null, false, null),
        ResponseField.forObject("squad", "squad", null, false, null),
        ResponseField.forBoolean("isSelected", "isSelected", null, false, null),
        ResponseField.forObject("role", "role", null, true, null),
        ResponseField.forObject("type", "type", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
    )

    /**
     * Reads every named field in array order, then the fragment spread, and builds the GPlayer.
     * Any missing required field throws NullPointerException before construction.
     */
    operator fun invoke(reader: ResponseReader): GPlayer {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readInt(RESPONSE_FIELDS[1])!!
      val name = reader.readString(RESPONSE_FIELDS[2])!!
      val nameInitial = reader.readString(RESPONSE_FIELDS[3])!!
      val playerProfileDisplay = reader.readString(RESPONSE_FIELDS[4])!!
      val points = reader.readDouble(RESPONSE_FIELDS[5])!!
      val credits = reader.readDouble(RESPONSE_FIELDS[6])!!
      // Example: for an artwork array with two objects, readList calls the lambda twice and each
      // readObject builds an Artwork through Artwork.invoke. map { it!! } then turns the result
      // into a new non-null List<Artwork> of two elements. A null list or a null item throws.
      val artwork = reader.readList(RESPONSE_FIELDS[7]) { listItemReader ->
        listItemReader.readObject<Artwork> { reader ->
          Artwork.invoke(reader)
        }!!
      }!!.map { it!! }
      val squad = reader.readObject<Squad>(RESPONSE_FIELDS[8]) { readerArg -> Squad.invoke(
          readerArg) }!!
      val isSelected = reader.readBoolean(RESPONSE_FIELDS[9])!!
      // This line has no !!, so an absent or null role object stays null instead of throwing. When
      // a role is present, Role.invoke still requires all of its own fields.
      val role = reader.readObject<Role>(RESPONSE_FIELDS[10]) { reader ->
        Role.invoke(reader)
      }
      val type = reader.readObject<Type>(RESPONSE_FIELDS[11]) { readerArg -> Type.invoke(readerArg)
      }!!
      // Called after the named fields, with the same reader rather than through readObject,
      // because the spread's fields belong to the player object itself.
      val fragments = Fragments.invoke(reader)
      return GPlayer(
        __typename = __typename,
        id = id,
        name = name,
        nameInitial = nameInitial,
        playerProfileDisplay = playerProfileDisplay,
        points = points,
        credits = credits,
        artwork = artwork,
        squad = squad,
        isSelected = isSelected,
        role = role,
        type = type,
        fragments = fragments
      )
    }

    /**
     * Returns a new mapper on each call that delegates to invoke and holds no state of its own.
     */
    fun Mapper(): ResponseFieldMapper<GPlayer> {
      return ResponseFieldMapper.invoke { reader ->
        GPlayer.invoke(reader)
      }
    }
  }
}
