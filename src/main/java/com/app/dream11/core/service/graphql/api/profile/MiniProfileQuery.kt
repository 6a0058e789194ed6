/*
 * Describes one GraphQL read of a user's mini profile by numeric id, with awards fetched only when
 * a flag is set, and turns the JSON reply into nested immutable data classes. The query object
 * holds the two variables and supplies the request body, operation name, id and query text. It
 * hands parsing to the library's response parser, which calls back into responseFieldMapper. Each
 * nested class keeps a private RESPONSE_FIELDS table: its companion invoke reads fields by index
 * from a ResponseReader, and its marshaller writes them back by the same indices. The table, the
 * reader and the writer must stay in step with each other and with QUERY_DOCUMENT.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.ChannelCustomType
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.core.service.graphql.api.type.StatType
import com.app.dream11.core.service.graphql.api.type.UserType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "UNUSED_PARAMETER", "FunctionName", "ClassName")

/**
 * As a data class, equals, hashCode and copy look only at id and isAwardsEnabled; the variables
 * property is declared in the body, so it is not part of them.
 */
data class MiniProfileQuery(
    val id: Int,
    val isAwardsEnabled: Boolean
) : Query<MiniProfileQuery.Data, MiniProfileQuery.Data, Operation.Variables> {
  /**
   * Kept out of Java serialization. The anonymous object reads id and isAwardsEnabled from the
   * enclosing instance whenever it is asked, rather than copying them once.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      // Builds a new map on every call. The keys must match $id and $isAwardsEnabled in
      // QUERY_DOCUMENT, the variableName in Data's argument map, and the condition name on the
      // awards field, or the variables will not resolve.
      val result = mutableMapOf<String, Any?>()
      result["id"] = id
      result["isAwardsEnabled"] = isAwardsEnabled
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      // Writing the variables into the request is delegated to a closure that is given this query
      // instance.
      return MiniProfileQueryVariablesMarshallerInlinedInvokeClosure1x1(this@MiniProfileQuery)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Passes autoPersistQueries = false and withQueryDocument = true, so the body carries the full
   * query text rather than relying on the operation id alone.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Same as the overload above, but uses ScalarTypeAdapters.DEFAULT because no custom scalar
   * adapters are supplied.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose both flags, for example sending the operation id with or without the
   * query text.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Returns the same variables object on every call.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Returns the shared companion OPERATION_NAME.
   */
  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns the fixed OPERATION_ID constant.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * The response parser calls this mapper to build Data from the top-level ResponseReader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = MiniProfileQueryResponseFieldMapperInlinedInvokeClosure()

  /**
   * Identity, because this query's data type and its wrapped type are both Data.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Every parse overload ends up here, where SimpleOperationResponseParser reads the JSON and uses
   * responseFieldMapper to build Data.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so that the BufferedSource overload can do the
   * parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Falls back to ScalarTypeAdapters.DEFAULT when no adapters are given.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Falls back to ScalarTypeAdapters.DEFAULT, then goes through the ByteString-to-Buffer overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Root of the response, holding the single user selection.
   */
  data class Data(
    val user: User
  ) : Operation.Data {
    // Writes user under RESPONSE_FIELDS[0] by handing off to User's own marshaller.
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeObject(RESPONSE_FIELDS[0], user.marshaller())
      }
    }

    companion object {
      /**
       * The argument map marks id as a reference to the query variable named "id", which gives
       * user(id: $id). The false flag makes user a required field.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("user", "user", mapOf<String, Any>(
        "id" to mapOf<String, Any>(
        "kind" to "Variable",
        "variableName" to "id"
        )
        ), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The !! throws a NullPointerException when the reply has no user object; otherwise the
        // closure builds a User from the nested reader.
        val user = reader.readObject(RESPONSE_FIELDS[0], MiniProfileQueryDataCompanionInvokeUserClosure1x1)!!
        return Data(user)
      }

      fun Mapper(): ResponseFieldMapper<Data> = MiniProfileQueryDataCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Nullable properties line up with fields marked optional (true) in RESPONSE_FIELDS; id and
   * isMobileVerified are required. The __typename default only applies when a User is built in
   * code, because invoke always takes the value from the response.
   */
  data class User(
    val __typename: String = "Opponent",
    val id: Int,
      val userGuid: String?,
      val userType: UserType?,
      val userFullName: String?,
      val userLocation: String?,
      val teamName: String?,
    val name: String?,
    val profilePic: List<ProfilePic?>?,
    val officialTick: List<OfficialTick?>?,
    val skillScoreTotal: SkillScoreTotal?,
    val isMobileVerified: Boolean,
      val relationStatus: MyConnectionStatus?,
      val careerStats: List<CareerStat?>?,
    val channelInfo: ChannelInfo?,
      val awards: Awards?
  ) {
    /**
     * Writes fields in index order 0 to 15. Enums are written as their rawValue, so a null enum
     * becomes a null string. Lists are written through per-element closures, and null nested
     * objects are passed as null marshallers.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeInt(RESPONSE_FIELDS[1], id)
        it.writeString(RESPONSE_FIELDS[2], userGuid)
        it.writeString(RESPONSE_FIELDS[3], userType?.rawValue)
        it.writeString(RESPONSE_FIELDS[4], userFullName)
        it.writeString(RESPONSE_FIELDS[5], userLocation)
        it.writeString(RESPONSE_FIELDS[6], teamName)
        it.writeString(RESPONSE_FIELDS[7], name)
        it.writeList(RESPONSE_FIELDS[8], profilePic, MiniProfileQueryUserMarshallerClosure1x1)
        it.writeList(RESPONSE_FIELDS[9], officialTick, MiniProfileQueryUserMarshallerClosure1x2)
        it.writeObject(RESPONSE_FIELDS[10], skillScoreTotal?.marshaller())
        it.writeBoolean(RESPONSE_FIELDS[11], isMobileVerified)
        it.writeString(RESPONSE_FIELDS[12], relationStatus?.rawValue)
        it.writeList(RESPONSE_FIELDS[13], careerStats, MiniProfileQueryUserMarshallerClosure1x3)
        it.writeObject(RESPONSE_FIELDS[14], channelInfo?.marshaller())
        it.writeObject(RESPONSE_FIELDS[15], awards?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("userGuid", "userGuid", null, true, null),
          ResponseField.forEnum("userType", "userType", null, true, null),
          ResponseField.forString("userFullName", "userFullName", null, true, null),
          ResponseField.forString("userLocation", "userLocation", null, true, null),
          ResponseField.forString("teamName", "teamName", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forList("profilePic", "profilePic", null, true, null),
        ResponseField.forList("officialTick", "officialTick", null, true, null),
        ResponseField.forObject("skillScoreTotal", "skillScoreTotal", null, true, null),
        ResponseField.forBoolean("isMobileVerified", "isMobileVerified", null, false, null),
          ResponseField.forEnum("relationStatus", "relationStatus", null, true, null),
          ResponseField.forList("careerStats", "careerStats", null, true, null),
        ResponseField.forObject("channelInfo", "channelInfo", null, true, null),
        ResponseField.forObject("awards", "awards", mapOf<String, Any>(
        "status" to "UNLOCKED"
        ), true, listOf(ResponseField.Condition.booleanCondition("isAwardsEnabled", false)))
      )

      /**
       * The !! on __typename, id and isMobileVerified throws if any of them is missing. Enum
       * strings are converted only when present, so a null userType stays null. When
       * isAwardsEnabled is false, awards is left out of the selection and reads as null.
       */
      operator fun invoke(reader: ResponseReader): User {
        return User(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readInt(RESPONSE_FIELDS[1])!!,
            userGuid = reader.readString(RESPONSE_FIELDS[2]),
            userType = reader.readString(RESPONSE_FIELDS[3])?.let({ UserType.safeValueOf(it) }),
            userFullName = reader.readString(RESPONSE_FIELDS[4]),
            userLocation = reader.readString(RESPONSE_FIELDS[5]),
            teamName = reader.readString(RESPONSE_FIELDS[6]),
          name = reader.readString(RESPONSE_FIELDS[7]),
          profilePic = reader.readList(RESPONSE_FIELDS[8], MiniProfileQueryUserCompanionInvokeProfilePicClosure1x1),
          officialTick = reader.readList(RESPONSE_FIELDS[9], MiniProfileQueryUserCompanionInvokeOfficialTickClosure1x1),
          skillScoreTotal = reader.readObject(RESPONSE_FIELDS[10], MiniProfileQueryUserCompanionInvokeSkillScoreTotalClosure1x1),
          isMobileVerified = reader.readBoolean(RESPONSE_FIELDS[11])!!,
            relationStatus = reader.readString(RESPONSE_FIELDS[12])?.let({ MyConnectionStatus.safeValueOf(it) }),
            careerStats = reader.readList(RESPONSE_FIELDS[13], MiniProfileQueryUserCompanionInvokeCareerStatsClosure1x1),
          channelInfo = reader.readObject(RESPONSE_FIELDS[14], MiniProfileQueryUserCompanionInvokeChannelInfoClosure1x1),
            awards = reader.readObject(RESPONSE_FIELDS[15], MiniProfileQueryUserCompanionInvokeAwardsClosure1x1)
        )
      }

      /**
       * Returns a mapper that reads a User through a closure, for callers that need a
       * ResponseFieldMapper instead of invoke.
       */
      fun Mapper(): ResponseFieldMapper<User> = MiniProfileQueryUserCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Both fields are required; invoke throws a NullPointerException if either is absent from the
   * reply.
   */
  data class ProfilePic(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeString(RESPONSE_FIELDS[1], src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ProfilePic {
        return ProfilePic(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          src = reader.readString(RESPONSE_FIELDS[1])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<ProfilePic> = MiniProfileQueryProfilePicCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Has the same shape as ProfilePic but is kept as its own class, because each selection in the
   * query gets its own type.
   */
  data class OfficialTick(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeString(RESPONSE_FIELDS[1], src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): OfficialTick {
        return OfficialTick(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          src = reader.readString(RESPONSE_FIELDS[1])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<OfficialTick> = MiniProfileQueryOfficialTickCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * The object itself is optional on User. Inside it, totalScore is nullable and is read without
   * !!, so a missing score becomes null rather than an error.
   */
  data class SkillScoreTotal(
    val __typename: String = "SkillScoreTotal",
    val totalScore: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeInt(RESPONSE_FIELDS[1], totalScore)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("totalScore", "totalScore", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): SkillScoreTotal {
        return SkillScoreTotal(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          totalScore = reader.readInt(RESPONSE_FIELDS[1])
        )
      }

      fun Mapper(): ResponseFieldMapper<SkillScoreTotal> = MiniProfileQuerySkillScoreTotalCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * The whole object is optional on User, but once it is present all three fields are required.
   */
  data class ChannelInfo(
    val __typename: String = "ChannelInfo",
    val channelUrl: String,
    val customType: ChannelCustomType
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeString(RESPONSE_FIELDS[1], channelUrl)
        it.writeString(RESPONSE_FIELDS[2], customType.rawValue)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("channelUrl", "channelUrl", null, false, null),
        ResponseField.forEnum("customType", "customType", null, false, null)
      )

      /**
       * customType goes through !! before safeValueOf, so a missing value throws instead of
       * reaching the enum conversion.
       */
      operator fun invoke(reader: ResponseReader): ChannelInfo {
        return ChannelInfo(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          channelUrl = reader.readString(RESPONSE_FIELDS[1])!!,
          customType = reader.readString(RESPONSE_FIELDS[2])!!.let({ ChannelCustomType.safeValueOf(it) })
        )
      }

      fun Mapper(): ResponseFieldMapper<ChannelInfo> = MiniProfileQueryChannelInfoCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Only present when isAwardsEnabled is true. totalAwards is required, and edges is optional as a
   * list, but its elements are typed non-null.
   */
  data class Awards(
    val __typename: String = "AwardsResponse",
    val totalAwards: Int,
      val edges: List<Edge>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeInt(RESPONSE_FIELDS[1], totalAwards)
        it.writeList(RESPONSE_FIELDS[2], edges, MiniProfileQueryAwardsMarshallerClosure1x1)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("totalAwards", "totalAwards", null, false, null),
          ResponseField.forList("edges", "edges", null, true, null)
      )

      /**
       * A null edges list stays null through ?.map. A list such as [edge, null] throws a
       * NullPointerException on the second element because of it!!.
       */
      operator fun invoke(reader: ResponseReader): Awards {
        return Awards(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          totalAwards = reader.readInt(RESPONSE_FIELDS[1])!!,
            edges = reader.readList(RESPONSE_FIELDS[2], MiniProfileQueryAwardsCompanionInvokeEdgesClosure1x1)?.map { it!! }
        )
      }

      fun Mapper(): ResponseFieldMapper<Awards> = MiniProfileQueryAwardsCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * image is required both as a list and for each element.
   */
  data class Edge(
    val __typename: String = "Award",
      val image: List<Image>
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeList(RESPONSE_FIELDS[1], image, MiniProfileQueryEdgeMarshallerClosure1x1)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("image", "image", null, false, null)
      )

      /**
       * The first !! rejects a missing list and the one inside map rejects any null element, so
       * either case throws a NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): Edge {
        return Edge(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            image = reader.readList(RESPONSE_FIELDS[1], MiniProfileQueryEdgeCompanionInvokeImageClosure1x1)!!.map { it!! }
        )
      }

      fun Mapper(): ResponseFieldMapper<Edge> = MiniProfileQueryEdgeCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Element of Edge.image; both fields are required.
   */
  data class Image(
    val __typename: String = "Artwork",
      val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeString(RESPONSE_FIELDS[1], src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Image {
        return Image(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            src = reader.readString(RESPONSE_FIELDS[1])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Image> = MiniProfileQueryImageCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * All four fields are required. statType is converted from its string form through
   * StatType.safeValueOf.
   */
  data class CareerStat(
    val __typename: String = "CareerStat",
      val statName: String,
      val statType: StatType,
      val opp: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeString(RESPONSE_FIELDS[1], statName)
        it.writeString(RESPONSE_FIELDS[2], statType.rawValue)
        it.writeString(RESPONSE_FIELDS[3], opp)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("statName", "statName", null, false, null),
          ResponseField.forEnum("statType", "statType", null, false, null),
          ResponseField.forString("opp", "opp", null, false, null)
      )

      /**
       * Every read is forced with !!, so one missing field in any career stat fails the whole
       * parse.
       */
      operator fun invoke(reader: ResponseReader): CareerStat {
        return CareerStat(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            statName = reader.readString(RESPONSE_FIELDS[1])!!,
            statType = reader.readString(RESPONSE_FIELDS[2])!!.let({ StatType.safeValueOf(it) }),
            opp = reader.readString(RESPONSE_FIELDS[3])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<CareerStat> = MiniProfileQueryCareerStatCompanionMapperInlinedInvokeClosure()
    }
  }

  companion object {
    /**
     * Returned by operationId(). It identifies this operation when requests are composed by id
     * instead of by text.
     */
    const val OPERATION_ID: String = "bb3243d12533d3d31d30d666f359b045dc33f2b7866ad1f6286fd339d904946a"

    /**
     * Minified once, when the companion is initialised. Every selection must have a matching
     * RESPONSE_FIELDS entry, constructor property, reader line and writer line; adding a field to
     * the text alone leaves the new value unread.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query MiniProfileQuery(\$id: Int!, \$isAwardsEnabled: Boolean!) {\n  user(id: \$id) {\n    __typename\n    id\n    userGuid\n    userType\n    userFullName\n    userLocation\n    teamName\n    name\n    profilePic {\n      __typename\n      src\n    }\n    officialTick {\n      __typename\n      src\n    }\n    skillScoreTotal {\n      __typename\n      totalScore\n    }\n    isMobileVerified\n    relationStatus\n    careerStats {\n      __typename\n      statName\n      statType\n      opp\n    }\n    channelInfo {\n      __typename\n      channelUrl\n      customType\n    }\n    awards(status: UNLOCKED) @include(if: \$isAwardsEnabled) {\n      __typename\n      totalAwards\n      edges {\n        __typename\n        image {\n          __typename\n          src\n        }\n      }\n    }\n  }\n}")

    /**
     * Returned by name(); the string matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MiniProfileQuery"
    }
  }
}
