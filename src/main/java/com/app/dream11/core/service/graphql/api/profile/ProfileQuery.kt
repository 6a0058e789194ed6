/*
 * Defines the profileQuery GraphQL operation for the Apollo client. The six constructor values
 * become the request variables, and the companion holds the query text, the fixed operation id and
 * the operation name. The nested data classes mirror the shape of the response. A request body is
 * composed by OperationRequestBodyComposer from this operation. A reply goes through
 * SimpleOperationResponseParser, which asks responseFieldMapper() for the root mapper; that mapper
 * reads Data, then User, then each nested object through its companion invoke(reader). In most
 * nested classes a private RESPONSE_FIELDS array is indexed by position from both marshaller(),
 * which writes the object back out, and invoke(reader), which reads it, so those three must stay
 * aligned. Required fields are unwrapped with !!, so a missing required value throws during
 * parsing instead of yielding a partial object.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Query
import java.io.IOException
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.AwardType
import com.app.dream11.core.service.graphql.api.type.TierType
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.app.dream11.core.service.graphql.api.type.ChannelCustomType
import com.app.dream11.core.service.graphql.api.type.StatType
import com.app.dream11.core.service.graphql.api.fragment.GRecentCommonMatch
import com.apollographql.apollo.api.internal.ResponseWriter
import com.app.dream11.core.service.graphql.api.fragment.GRecentPerformance
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.core.service.graphql.api.type.UserType

/**
 * The constructor values are exactly the query's variables: userId, sites, limit, after,
 * isAwardsEnabled and showSkillScore. Because this is a data class, two ProfileQuery instances
 * with the same six values are equal and hash alike. The variables object below is a body
 * property, not a constructor one, so it plays no part in that equality.
 */
data class ProfileQuery(
    val userId: Int,
    val sites: List<String>,
    val limit: Int,
    val after: String,
    val isAwardsEnabled: Boolean,
    val showSkillScore: Boolean,
) : Query<ProfileQuery.Data, ProfileQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A LinkedHashMap keeps insertion order, so the map lists the variables in the same order as
    // the query signature. For example, ProfileQuery(7, listOf("cricket"), 10, "abc", true, false)
    // yields {userId=7, sites=[cricket], limit=10, after=abc, isAwardsEnabled=true,
    // showSkillScore=false}. The keys must match the variable names in QUERY_DOCUMENT and the
    // "variableName" entries in the RESPONSE_FIELDS argument maps. Renaming one side alone breaks
    // the link between them.
    override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
      this["userId"] = this@ProfileQuery.userId
      this["sites"] = this@ProfileQuery.sites
      this["limit"] = this@ProfileQuery.limit
      this["after"] = this@ProfileQuery.after
      this["isAwardsEnabled"] = this@ProfileQuery.isAwardsEnabled
      this["showSkillScore"] = this@ProfileQuery.showSkillScore
    }

    // The marshaller is built around the enclosing ProfileQuery (this@ProfileQuery), not around
    // this Variables object. It therefore sees the same six constructor values that valueMap()
    // reports.
    override fun marshaller(): InputFieldMarshaller =
        ProfileQueryVariablesMarshallerInlinedInvokeClosure1x1(this@ProfileQuery)
  }

  /**
   * Returns the constant from the companion unchanged. OperationRequestBodyComposer can send it
   * when composing with autoPersistQueries set to true.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Returns the minified document built once in the companion, so repeated calls do no string
   * work.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The data type and the wrapped type are both Data, so the parsed value is passed through
   * untouched, and a null input stays null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Always hands back the same transient Variables instance, whose values track the constructor
   * properties.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * The returned name matches the operation name written in QUERY_DOCUMENT.
   */
  override fun name(): OperationName = OPERATION_NAME

  /**
   * This mapper is the root of parsing: it turns the top-level response object into Data. Data in
   * turn reads User and everything nested under it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ProfileQueryResponseFieldMapperInlinedInvokeClosure()

  /**
   * The most general parse overload. SimpleOperationResponseParser reads the response JSON from
   * the source and uses this operation's responseFieldMapper() to build Data. The scalar adapters
   * are passed along for any custom scalar types.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an Okio Buffer, which is itself a BufferedSource, and delegates to the
   * source-based overload above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Convenience overload that applies ScalarTypeAdapters.DEFAULT, meaning no custom scalar
   * adapters are registered.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Same as the ByteString overload above, with the default scalar adapters; it ends in the same
   * SimpleOperationResponseParser path.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries = false and withQueryDocument = true, so the body carries the full
   * query text rather than relying on the operation id alone.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Identical to the overload above, except that ScalarTypeAdapters.DEFAULT is used for variable
   * serialization.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose both flags. For example, autoPersistQueries = true with
   * withQueryDocument = false asks the composer to send the operation id without the document
   * text.
   */
  override fun composeRequestBody(
      autoPersistQueries: Boolean,
      withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * One entry of the awards list, read from the aliased AwardEdge: edges selection under Badges.
   * The fields tag and isSeen may be null, while the image list, both enum types and the label are
   * required.
   */
  data class AwardEdge(
    val __typename: String = "Award",
    val id: Int,
    val tag: List<Tag>?,
    val isSeen: Boolean?,
    val image: List<Image>,
    val awardType: AwardType,
    val labelDisplayName: String,
    val tierType: TierType
  ) {
    // Writes the fields in the same order and at the same indices as RESPONSE_FIELDS, so the
    // output uses the same keys and types that invoke reads back.
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      // Passes the nullable tag list together with the closure
      // ProfileQueryAwardEdgeMarshallerClosure1x1 to writeList.
      writer.writeList(RESPONSE_FIELDS[2], tag, ProfileQueryAwardEdgeMarshallerClosure1x1)
      writer.writeBoolean(RESPONSE_FIELDS[3], isSeen)
      // The image list is non-null here, matching its required flag in RESPONSE_FIELDS.
      writer.writeList(RESPONSE_FIELDS[4], image, ProfileQueryAwardEdgeMarshallerClosure1x2)
      // Enums are written as their rawValue string, which is the same form invoke reads before
      // converting back with safeValueOf.
      writer.writeString(RESPONSE_FIELDS[5], awardType.rawValue)
      writer.writeString(RESPONSE_FIELDS[6], labelDisplayName)
      writer.writeString(RESPONSE_FIELDS[7], tierType.rawValue)
    }

    companion object {
      /**
       * The fourth argument of each ResponseField is its optional flag. Here tag and isSeen are
       * true and everything else is false, which matches where invoke does and does not use !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null,
              false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forList("tag", "tag", null, true, null),
          ResponseField.forBoolean("isSeen", "isSeen", null, true, null),
          ResponseField.forList("image", "image", null, false, null),
          ResponseField.forEnum("awardType", "awardType", null, false, null),
          ResponseField.forString("labelDisplayName", "labelDisplayName", null, false, null),
          ResponseField.forEnum("tierType", "tierType", null, false, null)
      )

      // Required fields fail fast when the response leaves them out.
      operator fun invoke(reader: ResponseReader): AwardEdge = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        // The list itself may be null and is kept as null, but once the list is present no element
        // may be null: any null item throws from it!!.
        val tag = readList<Tag>(RESPONSE_FIELDS[2], ProfileQueryAwardEdgeCompanionInvokeTagClosure1x1)
            ?.map { it!! }
        val isSeen = readBoolean(RESPONSE_FIELDS[3])
        // Unlike tag, the image list is required. A null list throws at the first !!, and a null
        // element throws inside map.
        val image = readList<Image>(RESPONSE_FIELDS[4], ProfileQueryAwardEdgeCompanionInvokeImageClosure1x1)!!
            .map { it!! }
        // The raw string must be present, because of the !!, before safeValueOf converts it to an
        // AwardType. The same applies to tierType below.
        val awardType = AwardType.safeValueOf(readString(RESPONSE_FIELDS[5])!!)
        val labelDisplayName = readString(RESPONSE_FIELDS[6])!!
        val tierType = TierType.safeValueOf(readString(RESPONSE_FIELDS[7])!!)
        AwardEdge(
          __typename = __typename,
          id = id,
          tag = tag,
          isSeen = isSeen,
          image = image,
          awardType = awardType,
          labelDisplayName = labelDisplayName,
          tierType = tierType
        )
      }

      /**
       * Returns a mapper object for reading a standalone AwardEdge. Nested parsing goes through
       * the list closure passed to readList instead.
       */
      fun Mapper(): ResponseFieldMapper<AwardEdge> = ProfileQueryAwardEdgeCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * The aliased result of the awards field. It is present only when the isAwardsEnabled variable
   * includes it, which is why User holds it as nullable.
   */
  data class Badges(
    val __typename: String = "AwardsResponse",
    val totalAwards: Int,
    val awardEdge: List<AwardEdge>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], totalAwards)
      writer.writeList(RESPONSE_FIELDS[2], awardEdge, ProfileQueryBadgesMarshallerClosure1x1)
    }

    companion object {
      /**
       * The last entry uses the response name AwardEdge with the schema field edges, matching the
       * alias AwardEdge: edges in the query. The reader therefore looks up the aliased key, not
       * the field name.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null,
              false, null),
          ResponseField.forInt("totalAwards", "totalAwards", null, false, null),
          ResponseField.forList("AwardEdge", "edges", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Badges = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val totalAwards = readInt(RESPONSE_FIELDS[1])!!
        // A null edges list stays null, but a null element inside a present list throws from it!!.
        val awardEdge = readList<AwardEdge>(RESPONSE_FIELDS[2], ProfileQueryBadgesCompanionInvokeAwardEdgeClosure1x1)
            ?.map { it!! }
        Badges(
          __typename = __typename,
          totalAwards = totalAwards,
          awardEdge = awardEdge
        )
      }

      fun Mapper(): ResponseFieldMapper<Badges> = ProfileQueryBadgesCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * One row of the user's career statistics from the careerStats field. The values you and opp are
   * required strings, while the two display names may be null.
   */
  data class CareerStat(
    val __typename: String = "CareerStat",
    val you: String,
    val opp: String,
    val statName: String,
    val statType: StatType,
    val youDisplayName: String?,
    val oppDisplayName: String?
  ) {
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
       * Every field is read inline in the constructor call, in the same index order as
       * RESPONSE_FIELDS. The four required strings and the statType raw value throw if missing.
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
       * Here the mapper is a plain lambda that forwards to invoke. Some other classes in this
       * query return a named closure object instead.
       */
      fun Mapper(): ResponseFieldMapper<CareerStat> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The channel details attached to the user. All three fields are required, so a partial
   * channelInfo object fails parsing, while an absent channelInfo leaves User.channelInfo null.
   */
  data class ChannelInfo(
    val __typename: String = "ChannelInfo",
    val channelUrl: String,
    val customType: ChannelCustomType
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], channelUrl)
      writer.writeString(RESPONSE_FIELDS[2], customType.rawValue)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("channelUrl", "channelUrl", null, false,
            null),
        ResponseField.forEnum("customType", "customType", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ChannelInfo = reader.run {
        ChannelInfo(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          channelUrl = readString(RESPONSE_FIELDS[1])!!,
          customType = ChannelCustomType.safeValueOf(readString(RESPONSE_FIELDS[2])!!)
        )
      }

      fun Mapper(): ResponseFieldMapper<ChannelInfo> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Holds the paginated list of recent common matches returned with the limit and after variables.
   * Each element is an Edge that wraps the GRecentCommonMatch fragment.
   */
  data class CommonMatches(
    val __typename: String = "PaginatedCommonMatches",
    val edges: List<Edge>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The inline lambda writes each edge as an object through its own marshaller. A null edges
      // list means forEach never runs.
      writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("edges", "edges", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): CommonMatches = reader.run {
        // Reads edges by calling Edge(it) on each item's reader. A null list stays null, but any
        // null item throws from it!!.
        CommonMatches(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          edges = readList<Edge>(RESPONSE_FIELDS[1]) { item -> item.readObject<Edge> { Edge(it) } }?.map { it!! }
        )
      }

      fun Mapper(): ResponseFieldMapper<CommonMatches> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * A summary of matches shared with the viewed user: a required count plus a required list of
   * per-stat comparisons. Everything is required, so a missing part fails parsing.
   */
  data class CommonMatchesStats(
    val __typename: String = "CommonMatchesStats",
    val commonMatchesCount: Int,
    val commonStats: List<CommonStat>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], commonMatchesCount)
      writer.writeList(RESPONSE_FIELDS[2], commonStats, ProfileQueryCommonMatchesStatsMarshallerClosure1x1)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("commonMatchesCount", "commonMatchesCount", null, false, null),
        ResponseField.forList("commonStats", "commonStats", null, false, null)
      )

      /**
       * The commonStats list carries two !! checks: the first rejects a missing list, and the
       * second, inside map, rejects any null element.
       */
      operator fun invoke(reader: ResponseReader): CommonMatchesStats =
          CommonMatchesStats(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
          commonMatchesCount = reader.readInt(RESPONSE_FIELDS[1])!!,
          commonStats = reader.readList(RESPONSE_FIELDS[2], ProfileQueryCommonMatchesStatsCompanionInvokeCommonStatsClosure1x1)!!.map { it!! })

      fun Mapper(): ResponseFieldMapper<CommonMatchesStats> {
        return ProfileQueryCommonMatchesStatsCompanionMapperInlinedInvokeClosure()
      }
    }
  }

  /**
   * Has the same fields, types and optional flags as CareerStat, but it is read from commonStats
   * inside commonMatchesStats. The two classes are kept separate, so a change to one does not
   * reach the other.
   */
  data class CommonStat(
    val __typename: String = "CareerStat",
    val you: String,
    val opp: String,
    val statName: String,
    val statType: StatType,
    val youDisplayName: String?,
    val oppDisplayName: String?
  ) {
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
       * statType is read as a required raw string and then converted through StatType.safeValueOf
       * inside let. Both display names are passed through as nullable values.
       */
      operator fun invoke(reader: ResponseReader): CommonStat = CommonStat(__typename =
          reader.readString(RESPONSE_FIELDS[0])!!, you = reader.readString(RESPONSE_FIELDS[1])!!,
          opp = reader.readString(RESPONSE_FIELDS[2])!!, statName =
          reader.readString(RESPONSE_FIELDS[3])!!, statType =
          reader.readString(RESPONSE_FIELDS[4])!!.let { StatType.safeValueOf(it) },
          youDisplayName = reader.readString(RESPONSE_FIELDS[5]),
          oppDisplayName = reader.readString(RESPONSE_FIELDS[6]))

      fun Mapper(): ResponseFieldMapper<CommonStat> {
        return ProfileQueryCommonStatCompanionMapperInlinedInvokeClosure()
      }
    }
  }

  /**
   * A follower count. count is declared Double and written with writeDouble, so whole numbers come
   * through as values such as 1500.0 rather than 1500.
   */
  data class CountOfFollowers(
    val __typename: String = "Count",
    val count: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], count)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("count", "count", null, false, null)
      )

      /**
       * A response of {"__typename":"Count","count":1500} produces CountOfFollowers("Count",
       * 1500.0). A missing count throws at !!.
       */
      operator fun invoke(reader: ResponseReader): CountOfFollowers = CountOfFollowers(__typename =
          reader.readString(RESPONSE_FIELDS[0])!!, count =
          reader.readDouble(RESPONSE_FIELDS[1])!!)

      fun Mapper(): ResponseFieldMapper<CountOfFollowers> {
        return ProfileQueryCountOfFollowersCompanionMapperInlinedInvokeClosure()
      }
    }
  }

    /**
     * Has the same shape as CountOfFollowers but is read from countOfFollowing. Its marshaller
     * uses an explicit object expression instead of the lambda form; both produce a
     * ResponseFieldMarshaller.
     */
    data class CountOfFollowing(
        val __typename: String = "Count",
        val count: Double
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeDouble(RESPONSE_FIELDS[1], count)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("count", "count", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): CountOfFollowing {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val count = reader.readDouble(RESPONSE_FIELDS[1])!!.toDouble()
                return CountOfFollowing(__typename, count)
            }

            fun Mapper(): ResponseFieldMapper<CountOfFollowing> {
                return ProfileQueryCountOfFollowingCompanionMapperInlinedInvokeClosure()
            }
        }
    }

    /**
     * The cover picture artwork. Only src is read besides __typename, and both are required.
     */
    data class CoverPic(
        val __typename: String = "Artwork",
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], src)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )

            /**
             * Reads the two fields in index order. A missing __typename or src throws before the
             * object is built.
             */
            operator fun invoke(reader: ResponseReader): CoverPic {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val src = reader.readString(RESPONSE_FIELDS[1])!!
                return CoverPic(__typename, src)
            }

            fun Mapper(): ResponseFieldMapper<CoverPic> {
                return ProfileQueryCoverPicCompanionMapperInlinedInvokeClosure()
            }
        }
    }

    /**
     * The root of the response. It holds only user, and that field is required, so a reply with a
     * null user fails to parse instead of producing Data with a missing user.
     */
    data class Data(
        val user: User
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeObject(RESPONSE_FIELDS[0], user.marshaller())
                }
            }
        }

        companion object {
            /**
             * The arguments map passes the id argument as a reference to the variable named
             * userId, not as a literal. It stays tied to the "userId" key written by valueMap().
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("user", "user",
                        mapOf(
                                "id" to mapOf(
                                        "kind" to "Variable",
                                        "variableName" to "userId"
                                )
                        ), false, null)
            )

            operator fun invoke(reader: ResponseReader): Data {
                // The user object is required. If the response holds null for user, the !! throws
                // and parsing of the whole operation fails.
                val user = reader.readObject(RESPONSE_FIELDS[0], ProfileQueryDataCompanionInvokeUserClosure1x1)!!
                return Data(user)
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ProfileQueryDataCompanionMapperInlinedInvokeClosure()
            }
        }
    }

    /**
     * One recent common match. Besides __typename, its content comes entirely from the
     * GRecentCommonMatch fragment held in Fragments.
     */
    data class Edge(
        val __typename: String = "RecentCommonMatch",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    // The fragment marshaller writes into the same writer, so the fragment's
                    // fields land at the same level as __typename rather than in a nested object.
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * __typename is read first, and then Fragments reads from the same reader. The
             * fragment's fields therefore come from the same JSON object as the edge.
             */
            operator fun invoke(reader: ResponseReader): Edge {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // The fragment fields are read from the same reader as the edge itself
                val fragments = Fragments.invoke(reader)
                return Edge(__typename, fragments)
            }

            fun Mapper(): ResponseFieldMapper<Edge> {
                return ProfileQueryEdgeCompanionMapperInlinedInvokeClosure()
            }
        }

        /**
         * A wrapper holding the GRecentCommonMatch fragment data for one Edge.
         */
        data class Fragments(
            val gRecentCommonMatch: GRecentCommonMatch
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        // writeFragment hands the fragment's own marshaller to the current writer,
                        // so no extra nesting level is added.
                        writer.writeFragment(gRecentCommonMatch.marshaller())
                    }
                }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * The fragment result is required. If readFragment yields null, for example
                 * because the type does not match, the !! throws.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    val gRecentCommonMatch = reader.readFragment(RESPONSE_FIELDS[0],
                            ProfileQueryEdgeFragmentsCompanionInvokeGRecentCommonMatchClosure1x1)!!
                    return Fragments(
                        gRecentCommonMatch = gRecentCommonMatch
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ProfileQueryEdgeFragmentsCompanionMapperInlinedInvokeClosure()
                }
            }
        }
    }

    /**
     * An award image artwork, used as an element of AwardEdge.image. Both fields are required.
     */
    data class Image(
        val __typename: String
= "Artwork",public
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller{ writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], src)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false,
                    null),
                ResponseField.forString("src", "src", null, false, null)
            )

            /**
             * Reads __typename and then src, each with !!, matching the two required entries in
             * RESPONSE_FIELDS.
             */
            operator fun invoke(reader: ResponseReader): Image {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val src = reader.readString(RESPONSE_FIELDS[1])!!
                return Image(__typename, src)
            }

            fun Mapper(): ResponseFieldMapper<Image> = ProfileQueryImageCompanionMapperInlinedInvokeClosure()

        }
    }

    /**
     * The official-tick artwork shown for a user. It has the same two required fields as the other
     * artwork classes.
     */
    data class OfficialTick(
        val __typename: String
= "Artwork",public
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller{ writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], src)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false,
                    null),
                ResponseField.forString("src", "src", null, false, null)
            )

            /**
             * Reads the two fields in the same index order as the marshaller writes them.
             */
            operator fun invoke(reader: ResponseReader): OfficialTick {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val src = reader.readString(RESPONSE_FIELDS[1])!!
                return OfficialTick(__typename, src)
            }

            fun Mapper(): ResponseFieldMapper<OfficialTick> = ProfileQueryOfficialTickCompanionMapperInlinedInvokeClosure()

        }
    }

    /**
     * The profile picture artwork. User holds a nullable list of these.
     */
    data class ProfilePic(
        val __typename: String
= "Artwork",public
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller{ writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], src)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false,
                    null),
                ResponseField.forString("src", "src", null, false, null)
            )

            /**
             * Both strings must be present. A missing src throws instead of producing a picture
             * without a source.
             */
            operator fun invoke(reader: ResponseReader): ProfilePic {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val src = reader.readString(RESPONSE_FIELDS[1])!!
                return ProfilePic(__typename, src)
            }

            fun Mapper(): ResponseFieldMapper<ProfilePic> = ProfileQueryProfilePicCompanionMapperInlinedInvokeClosure()

        }
    }

    /**
     * Data shared with the viewed user, read from recentCommonMatches(sites:). Both the stats
     * summary and the paginated matches are optional, so either may be null on its own.
     */
    data class RecentCommonMatches(
        val __typename: String
= "RecentCommonMatches",public
        val commonMatchesStats: CommonMatchesStats?,
        val commonMatches: CommonMatches?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller{ writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // A null commonMatchesStats gives a null marshaller, and writeObject then writes the
            // field as null. The same holds for commonMatches.
            writer.writeObject(RESPONSE_FIELDS[1], commonMatchesStats?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[2], commonMatches?.marshaller())
        }

        companion object {
            /**
             * commonMatches forwards the limit and after variables by name. The sites variable is
             * applied one level up, on recentCommonMatches in User.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false,
                    null),
                ResponseField.forObject("commonMatchesStats", "commonMatchesStats", null,
                    true, null),
                ResponseField.forObject("commonMatches", "commonMatches", 
                    mapOf(
                        "limit" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "limit"
                        ),
                        "after" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "after"
                        )
                    ), true, null)
            )

            /**
             * Neither object read uses !!, so a reply with only one of the two sections still
             * parses.
             */
            operator fun invoke(reader: ResponseReader): RecentCommonMatches {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val commonMatchesStats = reader.readObject<CommonMatchesStats>(RESPONSE_FIELDS[1],
                        ProfileQueryRecentCommonMatchesCompanionInvokeCommonMatchesStatsClosure1x1)
                val commonMatches = reader.readObject<CommonMatches>(RESPONSE_FIELDS[2],
                        ProfileQueryRecentCommonMatchesCompanionInvokeCommonMatchesClosure1x1)
                return RecentCommonMatches(__typename, commonMatchesStats, commonMatches)
            }

            fun Mapper(): ResponseFieldMapper<RecentCommonMatches> =
                ProfileQueryRecentCommonMatchesCompanionMapperInlinedInvokeClosure()

        }
    }

  /**
   * Paginated recent matches. Its content comes from the GRecentPerformance fragment, which covers
   * the edges with tour, squads and bestUserTeam.
   */
  data class RecentMatches(
    val __typename: String = "PaginatedRecentMatches",
    val fragments: Fragments
  ) {
    /**
     * Holds the GRecentPerformance fragment data read from the same object as the enclosing
     * RecentMatches.
     */
    data class Fragments(
      val gRecentPerformance: GRecentPerformance
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(gRecentPerformance.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
          )

        /**
         * The fragment is required: a null result from readFragment throws from !!, which makes
         * the whole recentMatches object fail.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val gRecentPerformance = reader.readFragment<GRecentPerformance>(RESPONSE_FIELDS[0],
              ProfileQueryRecentMatchesFragmentsCompanionInvokeGRecentPerformanceClosure1x1)!!
          return Fragments(
            gRecentPerformance = gRecentPerformance
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> =
            ProfileQueryRecentMatchesFragmentsCompanionMapperInlinedInvokeClosure()
      }
    }

    /**
     * Writes __typename and then lets the fragment marshaller write its fields into the same
     * writer, with no nested object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
        )

      /**
       * Reads __typename from index 0 and then builds Fragments from the same reader, mirroring
       * the marshaller order.
       */
      operator fun invoke(reader: ResponseReader): RecentMatches {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return RecentMatches(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<RecentMatches> =
          ProfileQueryRecentMatchesCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Wraps the recentMatches page, which is read with the limit and after variables.
   * recentPerformance itself is selected with the sites variable from User.
   */
  data class RecentPerformance(
    val __typename: String = "RecentPerformance",
    val recentMatches: RecentMatches?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], recentMatches?.marshaller())
    }

    companion object {
      /**
       * This is the same kind of ResponseField built with named arguments. optional = true allows
       * recentMatches to be null without failing.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject(
          fieldName = "recentMatches", 
          responseName = "recentMatches", 
          arguments = mapOf(
          "limit" to mapOf(
            "kind" to "Variable", 
            "variableName" to "limit"
            ), 
          "after" to mapOf(
            "kind" to "Variable", 
            "variableName" to "after"
            )
          ), 
          optional = true, 
          conditions = null
        )
        )

      /**
       * recentMatches is read without !!, so a null or absent page gives RecentPerformance with
       * recentMatches = null.
       */
      operator fun invoke(reader: ResponseReader): RecentPerformance {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val recentMatches = reader.readObject<RecentMatches>(RESPONSE_FIELDS[1],
            ProfileQueryRecentPerformanceCompanionInvokeRecentMatchesClosure1x1)
        return RecentPerformance(
          __typename = __typename,
          recentMatches = recentMatches
        )
      }

      fun Mapper(): ResponseFieldMapper<RecentPerformance> =
          ProfileQueryRecentPerformanceCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * The user's skill score. totalScore may be null, while matchesRemaining is required.
   */
  data class SkillScore(
    val __typename: String = "SkillScore",
    val totalScore: Int?,
    val matchesRemaining: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // writeInt accepts the nullable totalScore, so a null score is written as null rather than
      // being skipped.
      writer.writeInt(RESPONSE_FIELDS[1], totalScore)
      writer.writeInt(RESPONSE_FIELDS[2], matchesRemaining)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("totalScore", "totalScore", null, true, null),
        ResponseField.forInt("matchesRemaining", "matchesRemaining", null, false, null)
        )

      /**
       * For {"__typename":"SkillScore","totalScore":null,"matchesRemaining":3} this yields
       * SkillScore("SkillScore", null, 3). If matchesRemaining is absent, the !! throws.
       */
      operator fun invoke(reader: ResponseReader): SkillScore {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val totalScore = reader.readInt(RESPONSE_FIELDS[1])
        val matchesRemaining = reader.readInt(RESPONSE_FIELDS[2])!!
        return SkillScore(
          __typename = __typename,
          totalScore = totalScore,
          matchesRemaining = matchesRemaining
        )
      }

      fun Mapper(): ResponseFieldMapper<SkillScore> = ProfileQuerySkillScoreCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * An award tag artwork, used as an element of the nullable AwardEdge.tag list.
   */
  data class Tag(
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
       * Both fields are required, so a tag without src fails instead of being dropped.
       */
      operator fun invoke(reader: ResponseReader): Tag {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Tag(
          __typename = __typename,
          src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<Tag> = ProfileQueryTagCompanionMapperInlinedInvokeClosure()
    }
  }

    /**
     * The profile of the requested user. Only __typename, id and isMobileVerified are required;
     * every other field is nullable. badges is filled only when isAwardsEnabled includes the
     * aliased awards selection.
     */
    data class User(
        val __typename: String = "Opponent",
        val id: Int,
        val teamName: String?,
        val name: String?,
        val coverPicColorCode: String?,
        val userType: UserType?,
        val coverPic: List<CoverPic>?,
        val profilePic: List<ProfilePic>?,
        val officialTick: List<OfficialTick>?,
        val userTeamPrivacy: UserTeamPrivacy?,
        val referralCode: String?,
        val isMobileVerified: Boolean,
        val mobileNumber: String?,
        val skillScore: SkillScore?,
        val userGuid: String?,
        val userLocation: String?,
        val relationStatus: MyConnectionStatus?,
        val countOfFollowers: CountOfFollowers?,
        val countOfFollowing: CountOfFollowing?,
        val careerStats: List<CareerStat>?,
        val recentPerformance: RecentPerformance?,
        val recentCommonMatches: RecentCommonMatches?,
        val channelInfo: ChannelInfo?,
        val badges: Badges?
    ) {
      /**
       * Writes all 24 fields in index order. Nullable objects go through ?.marshaller(), so an
       * absent object is written as null. The lists are passed to writeList with their named
       * closures.
       */
      fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(User.RESPONSE_FIELDS[0], this@User.__typename)
                writer.writeInt(User.RESPONSE_FIELDS[1], this@User.id)
                writer.writeString(User.RESPONSE_FIELDS[2], this@User.teamName)
                writer.writeString(User.RESPONSE_FIELDS[3], this@User.name)
                writer.writeString(User.RESPONSE_FIELDS[4], this@User.coverPicColorCode)
                // A null userType short-circuits to a null rawValue, which writes the enum field
                // as null. relationStatus below follows the same pattern.
                writer.writeString(User.RESPONSE_FIELDS[5], this@User.userType?.rawValue)
                writer.writeList(User.RESPONSE_FIELDS[6], this@User.coverPic, ProfileQueryUserMarshallerClosure1x1)
                writer.writeList(User.RESPONSE_FIELDS[7], this@User.profilePic, ProfileQueryUserMarshallerClosure1x2)
                writer.writeList(User.RESPONSE_FIELDS[8], this@User.officialTick, ProfileQueryUserMarshallerClosure1x3)
                writer.writeObject(User.RESPONSE_FIELDS[9], this@User.userTeamPrivacy?.marshaller())
                writer.writeString(User.RESPONSE_FIELDS[10], this@User.referralCode)
                writer.writeBoolean(User.RESPONSE_FIELDS[11], this@User.isMobileVerified)
                writer.writeString(User.RESPONSE_FIELDS[12], this@User.mobileNumber)
                writer.writeObject(User.RESPONSE_FIELDS[13], this@User.skillScore?.marshaller())
                writer.writeString(User.RESPONSE_FIELDS[14], this@User.userGuid)
                writer.writeString(User.RESPONSE_FIELDS[15], this@User.userLocation)
                writer.writeString(User.RESPONSE_FIELDS[16], this@User.relationStatus?.rawValue)
                writer.writeObject(User.RESPONSE_FIELDS[17], this@User.countOfFollowers?.marshaller())
                writer.writeObject(User.RESPONSE_FIELDS[18], this@User.countOfFollowing?.marshaller())
                writer.writeList(User.RESPONSE_FIELDS[19], this@User.careerStats, ProfileQueryUserMarshallerClosure1x4)
                writer.writeObject(User.RESPONSE_FIELDS[20], this@User.recentPerformance?.marshaller())
                writer.writeObject(User.RESPONSE_FIELDS[21], this@User.recentCommonMatches?.marshaller())
                writer.writeObject(User.RESPONSE_FIELDS[22], this@User.channelInfo?.marshaller())
                writer.writeObject(User.RESPONSE_FIELDS[23], this@User.badges?.marshaller())
            }
        }

      companion object {
      /**
       * Reads all 24 fields in the same order as RESPONSE_FIELDS. Nullable enums are converted
       * only when their string is present, through ?.let with safeValueOf. The lists drop to null
       * when absent but reject null elements through it!!. Each nested object is read by its own
       * closure.
       */
      operator fun invoke(reader: ResponseReader): User {
        return User(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readInt(RESPONSE_FIELDS[1])!!.toInt(),
          teamName = reader.readString(RESPONSE_FIELDS[2]),
          name = reader.readString(RESPONSE_FIELDS[3]),
          coverPicColorCode = reader.readString(RESPONSE_FIELDS[4]),
          userType = reader.readString(RESPONSE_FIELDS[5])
            ?.let { UserType.safeValueOf(it) },
          coverPic = reader.readList<CoverPic>(RESPONSE_FIELDS[6], ProfileQueryUserCompanionInvokeCoverPicClosure1x1)?.map { it!! },
          profilePic = reader.readList<ProfilePic>(RESPONSE_FIELDS[7], ProfileQueryUserCompanionInvokeProfilePicClosure1x1)?.map { it!! },
          officialTick = reader.readList<OfficialTick>(RESPONSE_FIELDS[8], ProfileQueryUserCompanionInvokeOfficialTickClosure1x1)?.map { it!! },
          userTeamPrivacy = reader.readObject<UserTeamPrivacy>(
            RESPONSE_FIELDS[9],
            ProfileQueryUserCompanionInvokeUserTeamPrivacyClosure1x1),
          referralCode = reader.readString(RESPONSE_FIELDS[10]),
          isMobileVerified = reader.readBoolean(RESPONSE_FIELDS[11])!!,
          mobileNumber = reader.readString(RESPONSE_FIELDS[12]),
          skillScore = reader.readObject<SkillScore>(RESPONSE_FIELDS[13],
            ProfileQueryUserCompanionInvokeSkillScoreClosure1x1),
          userGuid = reader.readString(RESPONSE_FIELDS[14]),
          userLocation = reader.readString(RESPONSE_FIELDS[15]),
          relationStatus = reader.readString(RESPONSE_FIELDS[16])
            ?.let { MyConnectionStatus.safeValueOf(it) },
          countOfFollowers = reader.readObject<CountOfFollowers>(
            RESPONSE_FIELDS[17],
            ProfileQueryUserCompanionInvokeCountOfFollowersClosure1x1),
          countOfFollowing = reader.readObject<CountOfFollowing>(
            RESPONSE_FIELDS[18],
            ProfileQueryUserCompanionInvokeCountOfFollowingClosure1x1),
          careerStats = reader.readList<CareerStat>(RESPONSE_FIELDS[19], ProfileQueryUserCompanionInvokeCareerStatsClosure1x1)?.map { it!! },
          recentPerformance = reader.readObject<RecentPerformance>(
            RESPONSE_FIELDS[20],
            ProfileQueryUserCompanionInvokeRecentPerformanceClosure1x1),
          recentCommonMatches = reader.readObject<RecentCommonMatches>(
            RESPONSE_FIELDS[21],
            ProfileQueryUserCompanionInvokeRecentCommonMatchesClosure1x1),
          channelInfo = reader.readObject<ChannelInfo>(
            RESPONSE_FIELDS[22],
            ProfileQueryUserCompanionInvokeChannelInfoClosure1x1),
          badges = reader.readObject<Badges>(
            RESPONSE_FIELDS[23],
            ProfileQueryUserCompanionInvokeBadgesClosure1x1)
        )
      }

      /**
       * Returns a mapper object for the User type; Data reads its user through the closure given
       * to readObject.
       */
      fun Mapper(): ResponseFieldMapper<ProfileQuery.User> {
        return ProfileQueryUserCompanionMapperInlinedInvokeClosure()
      }

            /**
             * The array is filled slot by slot. Adding a field means raising the size of 24,
             * setting the new slot, and updating both marshaller and invoke at the same index.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = run {
                val fields = arrayOfNulls<ResponseField>(24)
                fields[0] = ResponseField.forString("__typename", "__typename", null, false, null)
                fields[1] = ResponseField.forInt("id", "id", null, false, null)
                fields[2] = ResponseField.forString("teamName", "teamName", null, true, null)
                fields[3] = ResponseField.forString("name", "name", null, true, null)
                fields[4] = ResponseField.forString("coverPicColorCode", "coverPicColorCode",
                        null, true, null)
                fields[5] = ResponseField.forEnum("userType", "userType", null, true, null)
                fields[6] = ResponseField.forList("coverPic", "coverPic", null, true, null)
                fields[7] = ResponseField.forList("profilePic", "profilePic", null, true, null)
                fields[8] = ResponseField.forList("officialTick", "officialTick", null, true, null)
                fields[9] = ResponseField.forObject("userTeamPrivacy", "userTeamPrivacy",
                        null, true, null)
                fields[10] = ResponseField.forString("referralCode", "referralCode", null, true, null)
                fields[11] = ResponseField.forBoolean("isMobileVerified", "isMobileVerified",
                        null, false, null)
                fields[12] = ResponseField.forString("mobileNumber", "mobileNumber", null, true, null)
                fields[13] = ResponseField.forObject("skillScore", "skillScore", null, true,
                        null)
                fields[14] = ResponseField.forString("userGuid", "userGuid", null, true, null)
                fields[15] = ResponseField.forString("userLocation", "userLocation", null, true, null)
                fields[16] = ResponseField.forEnum("relationStatus", "relationStatus",
                        null, true, null)
                fields[17] = ResponseField.forObject("countOfFollowers", "countOfFollowers",
                        null, true, null)
                fields[18] = ResponseField.forObject("countOfFollowing", "countOfFollowing",
                        null, true, null)
                // careerStats forwards the showSkillScore variable by name, so what the server
                // returns for this list depends on that flag.
                fields[19] = ResponseField.forList("careerStats", "careerStats",
                        mapOf("showSkillScore" to
                        mapOf("kind" to "Variable",
                        "variableName" to "showSkillScore")), true, null)
                // recentPerformance and recentCommonMatches both take the same sites variable.
                // Their inner pages then apply limit and after.
                fields[20] = ResponseField.forObject("recentPerformance", "recentPerformance",
                        mapOf("sites" to
                        mapOf("kind" to "Variable",
                        "variableName" to "sites")), true, null)
                fields[21] = ResponseField.forObject("recentCommonMatches", "recentCommonMatches",
                        mapOf("sites" to
                        mapOf("kind" to "Variable",
                        "variableName" to "sites")), true, null)
                fields[22] = ResponseField.forObject("channelInfo", "channelInfo", null, true,
                        null)
                // "Badges" aliases the unlocked awards and depends on the isAwardsEnabled variable
                val map = mapOf("status" to "UNLOCKED")
                // The arguments map holds the literal status UNLOCKED, not a variable reference.
                // The condition's false means the check is not inverted, matching @include. With
                // isAwardsEnabled = false the field is absent, the optional flag lets it be
                // skipped, and badges ends up null.
                fields[23] = ResponseField.forObject("Badges", "awards", map, true, listOf(ResponseField.Condition.booleanCondition("isAwardsEnabled", false)))
                // requireNoNulls turns the Array<ResponseField?> into Array<ResponseField>. It
                // throws IllegalArgumentException if any of the 24 slots was left unset.
                fields.requireNoNulls()
            }
        }
    }

  /**
   * The user's team privacy setting. Both values may be null. This class overrides equals,
   * hashCode and toString itself, but over the same three properties that a data class would use.
   */
  data class UserTeamPrivacy(
    val __typename: String = "UserTeamPrivacy",
    val isPrivacyEnabled: Boolean?,
    val message: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      // Writes the three fields in index order; a null isPrivacyEnabled or message is written as
      // null.
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeBoolean(RESPONSE_FIELDS[1], this.isPrivacyEnabled)
        writer.writeString(RESPONSE_FIELDS[2], this.message)
      }
    }

    /**
     * Compares identity first, then the type, then each of the three properties in turn, returning
     * false at the first difference. Two instances with all properties null except equal
     * __typename are equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is UserTeamPrivacy) {
        return false
      }
      val o = other as UserTeamPrivacy
      if (__typename != o.__typename) {
        return false
      }
      if (isPrivacyEnabled != o.isPrivacyEnabled) {
        return false
      }
      if (message != o.message) {
        return false
      }
      return true
    }

    /**
     * Combines the three properties with the multiplier 31, treating null as 0. For example, with
     * isPrivacyEnabled = true and message = null the result is (h * 31 + 1231) * 31, where h is
     * the hash of __typename. Int arithmetic wraps on overflow.
     */
    override fun hashCode(): Int {
      var hashCode = __typename.hashCode()
      hashCode = hashCode * 31 + if (isPrivacyEnabled == null) 0 else isPrivacyEnabled.hashCode()
      hashCode = hashCode * 31 + if (message == null) 0 else message.hashCode()
      return hashCode
    }

    /**
     * Lists all three properties in the same order as the constructor, in the usual data class
     * format.
     */
    override fun toString(): String {
      return "UserTeamPrivacy(__typename=$__typename, isPrivacyEnabled=$isPrivacyEnabled, message=$message)"
    }

    companion object {
      /**
       * Only __typename is required; isPrivacyEnabled and message are flagged optional, matching
       * the nullable reads in invoke.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
        ),
        ResponseField.forBoolean(
          "isPrivacyEnabled",
          "isPrivacyEnabled",
          null,
          true,
          null
        ),
        ResponseField.forString("message", "message", null, true, null)
      )

      /**
       * A missing __typename throws at !!, while the other two fields pass through as null.
       */
      operator fun invoke(reader: ResponseReader): UserTeamPrivacy {
        return UserTeamPrivacy(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          isPrivacyEnabled = reader.readBoolean(RESPONSE_FIELDS[1]),
          message = reader.readString(RESPONSE_FIELDS[2])
        )
      }

      fun Mapper(): ResponseFieldMapper<ProfileQuery.UserTeamPrivacy> {
        return ProfileQueryUserTeamPrivacyCompanionMapperInlinedInvokeClosure()
      }

    }
  }

  /**
   * Shared constants for the operation: the id, the query document and the name. Every
   * ProfileQuery instance returns these from operationId(), queryDocument() and name().
   */
  companion object {

    /**
     * A fixed identifier sent as the operation id. It is tied to this exact document, so editing
     * QUERY_DOCUMENT without updating this value leaves the two out of step for any server that
     * looks the query up by id.
     */
    const val OPERATION_ID: String =
        "60f3b0d2d6fa0d2d8ae71b3c278c8ab62e1039caff8ac3a3cd67de69241eabc8"

    /**
     * The document is minified once, when the companion is initialized, which compacts the
     * whitespace. The variable names in the signature must match the keys from valueMap(), and
     * both fragments must be included because the selections spread them.
     */
    val QUERY_DOCUMENT: String =
        QueryDocumentMinifier.minify(
            "query profileQuery(\$userId: Int!, \$sites: [String!]!, \$limit: Int!, \$after: String!, \$isAwardsEnabled: Boolean!, \$showSkillScore: Boolean!) {\n" +
                "  user(id: \$userId) {\n" +
                "    __typename\n" +
                "    id\n" +
                "    teamName\n" +
                "    name\n" +
                "    coverPicColorCode\n" +
                "    userType\n" +
                "    coverPic {\n" +
                "      __typename\n" +
                "      src\n" +
                "    }\n" +
                "    profilePic {\n" +
                "      __typename\n" +
                "      src\n" +
                "    }\n" +
                "    officialTick {\n" +
                "      __typename\n" +
                "      src\n" +
                "    }\n" +
                "    userTeamPrivacy {\n" +
                "      __typename\n" +
                "      isPrivacyEnabled\n" +
                "      message\n" +
                "    }\n" +
                "    referralCode\n" +
                "    isMobileVerified\n" +
                "    mobileNumber\n" +
                "    skillScore {\n" +
                "      __typename\n" +
                "      totalScore\n" +
                "      matchesRemaining\n" +
                "    }\n" +
                "    userGuid\n" +
                "    userLocation\n" +
                "    relationStatus\n" +
                "    countOfFollowers {\n" +
                "      __typename\n" +
                "      count\n" +
                "    }\n" +
                "    countOfFollowing {\n" +
                "      __typename\n" +
                "      count\n" +
                "    }\n" +
                "    careerStats(showSkillScore: \$showSkillScore) {\n" +
                "      __typename\n" +
                "      you\n" +
                "      opp\n" +
                "      statName\n" +
                "      statType\n" +
                "      youDisplayName\n" +
                "      oppDisplayName\n" +
                "    }\n" +
                "    recentPerformance(sites: \$sites) {\n" +
                "      __typename\n" +
                "      recentMatches(limit: \$limit, after: \$after) {\n" +
                "        __typename\n" +
                "        ...GRecentPerformance\n" +
                "      }\n" +
                "    }\n" +
                "    recentCommonMatches(sites: \$sites) {\n" +
                "      __typename\n" +
                "      commonMatchesStats {\n" +
                "        __typename\n" +
                "        commonMatchesCount\n" +
                "        commonStats {\n" +
                "          __typename\n" +
                "          you\n" +
                "          opp\n" +
                "          statName\n" +
                "          statType\n" +
                "          youDisplayName\n" +
                "          oppDisplayName\n" +
                "        }\n" +
                "      }\n" +
                "      commonMatches(limit: \$limit, after: \$after) {\n" +
                "        __typename\n" +
                "        edges {\n" +
                "          __typename\n" +
                "          ...GRecentCommonMatch\n" +
                "        }\n" +
                "      }\n" +
                "    }\n" +
                "    channelInfo {\n" +
                "      __typename\n" +
                "      channelUrl\n" +
                "      customType\n" +
                "    }\n" +
                "    Badges: awards(status: UNLOCKED) @include(if: \$isAwardsEnabled) {\n" +
                "      __typename\n" +
                "      totalAwards\n" +
                "      AwardEdge: edges {\n" +
                "        __typename\n" +
                "        id\n" +
                "        tag {\n" +
                "          __typename\n" +
                "          src\n" +
                "        }\n" +
                "        isSeen\n" +
                "        image {\n" +
                "          __typename\n" +
                "          src\n" +
                "        }\n" +
                "        awardType\n" +
                "        labelDisplayName\n" +
                "        tierType\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment GRecentPerformance on PaginatedRecentMatches {\n" +
                "  __typename\n" +
                "  edges {\n" +
                "    __typename\n" +
                "    id\n" +
                "    tour {\n" +
                "      __typename\n" +
                "      id\n" +
                "    }\n" +
                "    name\n" +
                "    startTime\n" +
                "    userTeamsCount\n" +
                "    dreamTeamPoints\n" +
                "    roundResult\n" +
                "    slug\n" +
                "    displayName\n" +
                "    squads {\n" +
                "      __typename\n" +
                "      flag {\n" +
                "        __typename\n" +
                "        src\n" +
                "      }\n" +
                "      shortName\n" +
                "    }\n" +
                "    bestUserTeam {\n" +
                "      __typename\n" +
                "      id\n" +
                "      totalPoints\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment GRecentCommonMatch on RecentCommonMatch {\n" +
                "  __typename\n" +
                "  id\n" +
                "  name\n" +
                "  startTime\n" +
                "  slug\n" +
                "  displayName\n" +
                "  squads {\n" +
                "    __typename\n" +
                "    flag {\n" +
                "      __typename\n" +
                "      src\n" +
                "    }\n" +
                "    shortName\n" +
                "  }\n" +
                "  roundResult\n" +
                "  youTeamSummary {\n" +
                "    __typename\n" +
                "    displayName\n" +
                "    teamsCount\n" +
                "    bestUserTeam {\n" +
                "      __typename\n" +
                "      id\n" +
                "      totalPoints\n" +
                "    }\n" +
                "  }\n" +
                "  oppTeamSummary {\n" +
                "    __typename\n" +
                "    displayName\n" +
                "    teamsCount\n" +
                "    bestUserTeam {\n" +
                "      __typename\n" +
                "      id\n" +
                "      totalPoints\n" +
                "    }\n" +
                "  }\n" +
                "  tour {\n" +
                "    __typename\n" +
                "    id\n" +
                "  }\n" +
                "}"
        )

    /**
     * An anonymous OperationName whose name() returns the same operation name as the one declared
     * in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "profileQuery"
    }
  }
}
