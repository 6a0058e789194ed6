/*
 * Turns the recommended-users part of a GraphQL response into Kotlin data classes, and turns those
 * classes back into response fields. Each class reads its fields in a companion `invoke(reader)`
 * and writes them in `marshaller()`, and both look up fields by position in that class's private
 * `RESPONSE_FIELDS` array. The read code, the write code and the array must therefore keep the
 * same order. The top-level reader builds every `Edge`, and each `Edge` builds its nested
 * `ProfilePic`, `OfficialTick`, `SkillScoreTotal` and `ChannelInfo`. Marshalling goes down the
 * same tree.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.type.ChannelCustomType
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.core.service.graphql.api.type.UserType

/**
 * Root of the fragment. `edges` can be neither null nor contain null entries, while `index` and
 * `totalCount` may be missing.
 */
data class GRecommendedProfile(
  val __typename: String = "RecommendedUsers",
  val edges: List<Edge>,
  val index: List<Int?>?,
  val totalCount: Int?
) {
  /**
   * Returns a lambda, so nothing is written until the Apollo writer calls it. Each write uses the
   * `RESPONSE_FIELDS` index that `invoke` reads from.
   */
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Edges are never null, so each item's marshaller is handed to `writeObject` directly.
      writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter -> value?.forEach { item -> item.marshaller().let{listItemWriter.writeObject(it)} } }
      // Null entries in `index` are passed through to `writeInt` in place, which keeps the list
      // the same length.
      writer.writeList(RESPONSE_FIELDS[2], index) { value, listItemWriter -> value?.forEach { listItemWriter.writeInt(it) } }
      writer.writeInt(RESPONSE_FIELDS[3], totalCount)
    }
  }

  /**
   * One recommended user. Only `__typename` and `id` are required, matching the non-optional flags
   * in its `RESPONSE_FIELDS`.
   */
  data class Edge(
    val __typename: String = "RecommendedUser",
    val id: Int,
    val userGuid: String?,
    val teamName: String?,
    val profilePic: List<ProfilePic?>?,
    val officialTick: List<OfficialTick?>?,
    val userType: UserType?,
    val connectionStatus: MyConnectionStatus?,
    val reason: String?,
    val skillScoreTotal: SkillScoreTotal?,
    val channelInfo: ChannelInfo?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], userGuid)
        writer.writeString(RESPONSE_FIELDS[3], teamName)
        // `item?.marshaller().let` uses a plain `let`, so a null entry still reaches `writeObject`
        // as null. For example, `[pic, null]` writes one object and then a null, which keeps the
        // null entry's position.
        writer.writeList(RESPONSE_FIELDS[4], profilePic) { value, listItemWriter -> value?.forEach { item -> item?.marshaller().let{listItemWriter.writeObject(it)} } }
        writer.writeList(RESPONSE_FIELDS[5], officialTick) { value, listItemWriter -> value?.forEach { item -> item?.marshaller().let{listItemWriter.writeObject(it)} } }
        // Enums are written as their `rawValue` strings, and a null enum writes a null string.
        writer.writeString(RESPONSE_FIELDS[6], userType?.rawValue)
        writer.writeString(RESPONSE_FIELDS[7], connectionStatus?.rawValue)
        writer.writeString(RESPONSE_FIELDS[8], reason)
        // A missing nested object passes a null marshaller, so the field is written as null.
        writer.writeObject(RESPONSE_FIELDS[9], skillScoreTotal?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[10], channelInfo?.marshaller())
      }
    }

    companion object {
      /**
       * Reads fields in array order. A missing `__typename` or `id` makes `!!` throw a
       * `NullPointerException`, which stops the whole `Edge` from being built.
       */
      operator fun invoke(reader: ResponseReader): Edge = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val userGuid = readString(RESPONSE_FIELDS[2])
        val teamName = readString(RESPONSE_FIELDS[3])
        // Each list element is read as an object. Entries may come back null, which is why the
        // list type is `List<ProfilePic?>?`.
        val profilePic = readList(RESPONSE_FIELDS[4]) { reader -> reader.readObject { ProfilePic(it) } }
        val officialTick = readList(RESPONSE_FIELDS[5]) { reader -> reader.readObject { OfficialTick(it) } }
        // The enum conversion runs only when the string is present. A null string leaves
        // `userType` null without calling `safeValueOf`.
        val userType = readString(RESPONSE_FIELDS[6])?.let{ UserType.safeValueOf(it)}
        val connectionStatus = readString(RESPONSE_FIELDS[7])?.let{ MyConnectionStatus.safeValueOf(it)}
        val reason = readString(RESPONSE_FIELDS[8])
        val skillScoreTotal = readObject<SkillScoreTotal>(RESPONSE_FIELDS[9]) { reader -> SkillScoreTotal(reader) }
        val channelInfo = readObject<ChannelInfo>(RESPONSE_FIELDS[10]) { reader -> ChannelInfo(reader) }

        Edge(
          __typename = __typename,
          id = id,
          userGuid = userGuid,
          teamName = teamName,
          profilePic = profilePic,
          officialTick = officialTick,
          userType = userType,
          connectionStatus = connectionStatus,
          reason = reason,
          skillScoreTotal = skillScoreTotal,
          channelInfo = channelInfo
          )
      }

      /**
       * Wraps `invoke` so Apollo can call it as a `ResponseFieldMapper`.
       */
      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper { invoke(it) }

      /**
       * Each entry gives the response name, the field name, no arguments, the optional flag and no
       * conditions. The position of each entry is the index used by both `invoke` and
       * `marshaller`.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("userGuid", "userGuid", null, true, null),
        ResponseField.forString("teamName", "teamName", null, true, null),
        ResponseField.forList("profilePic", "profilePic", null, true, null),
        ResponseField.forList("officialTick", "officialTick", null, true, null),
        ResponseField.forEnum("userType", "userType", null, true, null),
        ResponseField.forEnum("connectionStatus", "connectionStatus", null, true, null),
        ResponseField.forString("reason", "reason", null, true, null),
        ResponseField.forObject("skillScoreTotal", "skillScoreTotal", null, true, null),
        ResponseField.forObject("channelInfo", "channelInfo", null, true, null)
        )
    }
  }

  /**
   * Shares its shape with `OfficialTick`, but is a separate type so the two fields do not share a
   * class. `src` is required.
   */
  data class ProfilePic(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
      }
    }

    companion object {
      operator fun invoke(reader: ResponseReader): ProfilePic = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // A missing `src` throws here, because the field is marked non-optional.
        val src = readString(RESPONSE_FIELDS[1])!!

        ProfilePic(
          __typename = __typename,
          src = src
          )
      }

      fun Mapper(): ResponseFieldMapper<ProfilePic> = ResponseFieldMapper { invoke(it) }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
        )
    }
  }

  /**
   * Same layout as `ProfilePic`, used for the official-tick artwork list.
   */
  data class OfficialTick(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
      }
    }

    companion object {
      operator fun invoke(reader: ResponseReader): OfficialTick = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val src = readString(RESPONSE_FIELDS[1])!!

        OfficialTick(
          __typename = __typename,
          src = src
          )
      }

      fun Mapper(): ResponseFieldMapper<OfficialTick> = ResponseFieldMapper { invoke(it) }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
        )
    }
  }

  /**
   * `totalScore` is optional, so an object present with a null score is a valid state.
   */
  data class SkillScoreTotal(
    val __typename: String = "SkillScoreTotal",
    val totalScore: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], totalScore)
      }
    }

    companion object {
      operator fun invoke(reader: ResponseReader): SkillScoreTotal = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val totalScore = readInt(RESPONSE_FIELDS[1])

        SkillScoreTotal(
          __typename = __typename,
          totalScore = totalScore
          )
      }

      fun Mapper(): ResponseFieldMapper<SkillScoreTotal> = ResponseFieldMapper { invoke(it) }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("totalScore", "totalScore", null, true, null)
        )
    }
  }

  /**
   * Every field is required, so a `ChannelInfo` is either complete or absent on its `Edge`.
   */
  data class ChannelInfo(
    val __typename: String = "ChannelInfo",
    val channelUrl: String,
    val customType: ChannelCustomType
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], channelUrl)
        // `customType` is non-null, so its `rawValue` is always written.
        writer.writeString(RESPONSE_FIELDS[2], customType.rawValue)
      }
    }

    companion object {
      operator fun invoke(reader: ResponseReader): ChannelInfo = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val channelUrl = readString(RESPONSE_FIELDS[1])!!
        // The `!!` comes before `let`, so a missing `customType` throws before `safeValueOf` is
        // ever called.
        val customType = readString(RESPONSE_FIELDS[2])!!.let{ ChannelCustomType.safeValueOf(it) }

        ChannelInfo(
          __typename = __typename,
          channelUrl = channelUrl,
          customType = customType
          )
      }

      fun Mapper(): ResponseFieldMapper<ChannelInfo> = ResponseFieldMapper { invoke(it) }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("channelUrl", "channelUrl", null, false, null),
        ResponseField.forEnum("customType", "customType", null, false, null)
        )
    }
  }

  companion object {
    /**
     * Query text sent with operations that use this fragment. Its selection lists the same fields,
     * in the same order, as the `RESPONSE_FIELDS` arrays in this file.
     */
    val FRAGMENT_DEFINITION: String = "fragment GRecommendedProfile on RecommendedUsers {\n  __typename\n  edges {\n    __typename\n    id\n    userGuid\n    teamName\n    profilePic {\n      __typename\n      src\n    }\n    officialTick {\n      __typename\n      src\n    }\n    userType\n    connectionStatus\n    reason\n    skillScoreTotal {\n      __typename\n      totalScore\n    }\n    channelInfo {\n      __typename\n      channelUrl\n      customType\n    }\n  }\n  index\n  totalCount\n}"

    /**
     * Builds the root from a reader positioned on a `RecommendedUsers` object, and reads each edge
     * through `Edge.invoke`.
     */
    operator fun invoke(reader: ResponseReader): GRecommendedProfile = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      // The `!!` on the list and `it!!` on each element both throw on null. A response with edges
      // `[e1, null]` therefore fails here instead of producing a list with a null in it.
      val edges = readList(RESPONSE_FIELDS[1]) { reader -> reader.readObject { Edge(it) } }!!.map { it!! }
      // Unlike `edges`, this list and its entries stay nullable, so a missing `index` gives null
      // and an entry with no value gives null.
      val index = readList(RESPONSE_FIELDS[2]) { item1-> item1.readInt() }
      val totalCount = readInt(RESPONSE_FIELDS[3])

      GRecommendedProfile(
        __typename = __typename,
        edges = edges,
        index = index,
        totalCount = totalCount
        )
    }

    /**
     * Entry point for Apollo to map this fragment from a response.
     */
    fun Mapper(): ResponseFieldMapper<GRecommendedProfile> = ResponseFieldMapper { invoke(it) }

    /**
     * `edges` is non-optional, which matches the `!!` in `invoke`, while `index` and `totalCount`
     * are optional.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forList("edges", "edges", null, false, null),
      ResponseField.forList("index", "index", null, true, null),
      ResponseField.forInt("totalCount", "totalCount", null, true, null)
      )
  }
}
