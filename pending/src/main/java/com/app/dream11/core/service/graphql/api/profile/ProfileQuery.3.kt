/*
 * Maps parts of a GraphQL profile response to and from Kotlin objects using the Apollo runtime.
 * Each nested data class pairs a marshaller, which writes its fields out, with a companion invoke
 * and Mapper, which read them back from a ResponseReader. Both directions index the same private
 * RESPONSE_FIELDS array, so the field order there is shared and must stay in step with both.
 * Enum-typed fields travel as raw strings and are rebuilt through safeValueOf. The outer companion
 * holds the query text and the operation name.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.type.ChannelCustomType
import com.app.dream11.core.service.graphql.api.type.StatType

/**
 * Serves as a Query whose raw and wrapped data types are both Data and whose variables are the
 * plain Operation.Variables.
 */
class ProfileQuery : Query<ProfileQuery.Data, ProfileQuery.Data, Operation.Variables> {
  data class CareerStat(
    val __typename: String = "CareerStat",
    val you: String,
    val opp: String,
    val statName: String,
    val statType: StatType,
    val youDisplayName: String?,
    val oppDisplayName: String?
  ) {
    /**
     * Writes each field under the descriptor at the same index that invoke reads it from. statType
     * is written as its rawValue string even though its descriptor is declared with forEnum.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], you)
      writer.writeString(RESPONSE_FIELDS[2], opp)
      writer.writeString(RESPONSE_FIELDS[3], statName)
      writer.writeString(RESPONSE_FIELDS[4], statType.rawValue)
      writer.writeString(RESPONSE_FIELDS[5], youDisplayName)
      writer.writeString(RESPONSE_FIELDS[6], oppDisplayName)
    }

    companion object {
      /**
       * The fourth argument marks a field as optional: the first five entries are required, and
       * only the two display names may be null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("you", "you", null, false, null),
        ResponseField.forString("opp", "opp", null, false, null),
        ResponseField.forString("statName", "statName", null, false, null),
        ResponseField.forEnum("statType", "statType", null, false, null),
        ResponseField.forString("youDisplayName", "youDisplayName", null, true, null),
        ResponseField.forString("oppDisplayName", "oppDisplayName", null, true, null)
      )

      /**
       * Reads the fields in descriptor order. Each !! throws a NullPointerException if a required
       * field is missing. The two display names pass through as null when they are absent.
       */
      operator fun invoke(reader: ResponseReader): CareerStat = reader.run {
        CareerStat(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          you = readString(RESPONSE_FIELDS[1])!!,
          opp = readString(RESPONSE_FIELDS[2])!!,
          statName = readString(RESPONSE_FIELDS[3])!!,
          statType = StatType.safeValueOf(readString(RESPONSE_FIELDS[4])!!),
          youDisplayName = readString(RESPONSE_FIELDS[5]),
          oppDisplayName = readString(RESPONSE_FIELDS[6])
        )
      }

      /**
       * Wraps invoke in a ResponseFieldMapper so that Apollo can build a CareerStat from a reader.
       */
      fun Mapper(): ResponseFieldMapper<CareerStat> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class ChannelInfo(
    val __typename: String = "ChannelInfo",
    val channelUrl: String,
    val customType: ChannelCustomType
  ) {
    /**
     * Follows the same index order as the reader below. customType is written as its raw string
     * value.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], channelUrl)
      writer.writeString(RESPONSE_FIELDS[2], customType.rawValue)
    }

    companion object {
      /**
       * All three descriptors are required, so none of them may be absent in a response.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("channelUrl", "channelUrl", null, false,
            null),
        ResponseField.forEnum("customType", "customType", null, false, null)
      )

      /**
       * The !! calls reject a missing typename, URL or custom type. customType goes through
       * safeValueOf instead of being parsed directly.
       */
      operator fun invoke(reader: ResponseReader): ChannelInfo = reader.run {
        ChannelInfo(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          channelUrl = readString(RESPONSE_FIELDS[1])!!,
          customType = ChannelCustomType.safeValueOf(readString(RESPONSE_FIELDS[2])!!)
        )
      }

      /**
       * Adapts invoke to the ResponseFieldMapper interface used by Apollo readers.
       */
      fun Mapper(): ResponseFieldMapper<ChannelInfo> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class CommonMatches(
    val __typename: String = "PaginatedCommonMatches",
    val edges: List<Edge>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // When edges is null, value is null and the ?. skips the loop. Otherwise each Edge is
      // written as a nested object through its own marshaller.
      writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
    }

    /**
     * Pairs the typename with a nullable edges list. The element type of that list is not
     * described by these descriptors and is supplied only by the read and write lambdas.
     */
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("edges", "edges", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): CommonMatches = reader.run {
        // readList yields null when edges is absent, so the result stays null. Otherwise each item
        // is read as an Edge object, and map { it!! } throws if any element is null. For example,
        // three edge objects become a list of three Edge values.
        CommonMatches(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          edges = readList<Edge>(RESPONSE_FIELDS[1]) { item -> item.readObject<Edge> { Edge(it) } }?.map { it!! }
        )
      }

      fun Mapper(): ResponseFieldMapper<CommonMatches> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Static metadata that Apollo needs for the query: its document text and its name.
   */
  companion object {
    /**
     * The \$ escapes stop Kotlin string templating, so variables such as $userId reach the server
     * literally. The pieces joined with + form one document holding the operation and every
     * fragment it spreads. Because $walletOnlyShow defaults to false, currencyType and preferences
     * are left out unless a caller passes true.
     */
    val QUERY_DOCUMENT: String = "query ProfileQuery(\$defaultProfilePic: String!, \$userId: String!, \$profilePic: String!, \$timezone: String!, \$menu: Menu!, \$next: String, \$first: Int!, \$walletOnlyShow: Boolean! = false) {\n getProfile(defaultProfilePic: \$defaultProfilePic, userId: \$userId, profilePic: \$profilePic, menu: \$menu) {\n __typename\n ...ProfileFields\n }\n getCommonMatches(userId: \$userId, timezone: \$timezone, pagination: {first:\$first, next:\$next}) {\n __typename\n pageInfo {\n __typename\n hasNextPage\n hasPreviousPage\n startCursor\n endCursor\n }\n edges {\n __typename\n node {\n __typename\n ...MatchFields\n }\n }\n }\n}\n" +
        "fragment ProfileFields on Profile {\n __typename\n userId\n name\n picUrl\n walletBalance\n currencyType @include(if: \$walletOnlyShow) {\n __typename\n ...Constants\n }\n IsPrimaryChallengesVisible\n preferences @include(if: \$walletOnlyShow) {\n __typename\n dealTStatus\n sportsShortName\n }\n careerStats {\n __typename\n you\n opp\n statName\n statType\n youDisplayName\n oppDisplayName\n }\n Teams {\n __typename\n ...TeamFields\n }\n}\n" +
        "fragment TeamFields on SportTeam {\n __typename\n colour\n teamName\n contestId\n rank\n teamId\n challengeId\n win\n points\n goodImage\n bannerText\n teamImage\n topPlayers {\n __typename\n name\n picUrl\n }\n bannerBgColor\n teamBgColorStart\n teamBgColorEnd\n bannerTextBgColor\n channelInfo {\n __typename\n ...ChannelInfo\n }\n joinedCount\n tag\n}\n" +
        "fragment ChannelInfo on ChannelInfo {\n __typename\n channelUrl\n customType\n}\n" +
        "fragment Constants on Currency {\n  __typename\n  name\n  sign\n  id\n  groupId\n  realValue\n  denominationValue\n  \n}\n" +
        "fragment MatchFields on Match {\n __typename\n matchKey\n status\n matchLink\n isConfirmedResult\n isNotificationOn\n title\n isTie\n format\n tournaments\n formation\n challenges {\n __typename\n ...ChallengeFields\n }\n matchDate\n startDate\n status\n teams {\n __typename\n Name\n teamName\n teamcode\n teamLogo\n isPlaying\n }\n venue\n tournamentId\n tournamentName\n}\n" +
        "fragment ChallengeFields on Challenge {\n   __typename\n   feeWithoutCommission\n   feeAfterGst\n   originalFee\n   feeWithoutGst\n   gst\n   stake\n   stacks\n   gstPercentage\n   id\n   name\n   feeAfterCommission\n   commission\n   hideWinners\n   teamName\n   isConfirmed\n   matchType\n   sportsType\n  \n }"

    /**
     * The name returned here matches the operation name declared at the start of QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ProfileQuery"
    }
  }
}
