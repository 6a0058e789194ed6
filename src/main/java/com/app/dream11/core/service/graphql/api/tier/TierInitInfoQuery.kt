/*
 * Defines one GraphQL query that fetches the signed-in user's tier state, current tier and next
 * tier, with one Boolean variable that switches two current-tier fields on or off. To build a
 * request, the variables object supplies the flag, and composeRequestBody hands the query to
 * OperationRequestBodyComposer along with QUERY_DOCUMENT and OPERATION_NAME. To read a response,
 * every parse overload ends in SimpleOperationResponseParser, which builds Data through the nested
 * companions' invoke functions, going Data, Me, MyTier, then CurrentTier with Assets and NextTier.
 * In each nested class, RESPONSE_FIELDS is indexed in the same order by invoke, which reads, and
 * by marshaller, which writes back, so the two must change together.
 */
package com.app.dream11.core.service.graphql.api.tier

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.TierStateChangeEnum
import kotlin.collections.listOf
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import kotlin.Pair
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.Operation
import kotlin.collections.mapOf
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * Only isCbFlowEnabled is a constructor property, so equals, copy and the custom hashCode all
 * depend on that single flag.
 */
data class TierInitInfoQuery (val isCbFlowEnabled:kotlin.Boolean) : Query<TierInitInfoQuery.Data, TierInitInfoQuery.Data, Operation.Variables> {
  @Transient

  private val variables:Operation.Variables = object : Operation.Variables() {
    // A new map is built on every call. Its only key must match the $isCbFlowEnabled name declared
    // in QUERY_DOCUMENT, or the server will not see the flag.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["isCbFlowEnabled"] = isCbFlowEnabled
      return result
    }

    // The helper receives the enclosing query through this@TierInitInfoQuery, so the flag it
    // writes comes from the query instance and not from this map.
    override fun marshaller(): InputFieldMarshaller = TierInitInfoQueryVariablesMarshallerInlinedInvokeClosure1x1(this@TierInitInfoQuery)
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = TierInitInfoQueryResponseFieldMapperInlinedInvokeClosure()

  /**
   * This is the overload the other three parse overloads funnel into. It passes the query itself
   * so the parser can call responseFieldMapper and wrapData.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the ByteString into a fresh okio Buffer so it can be read as a BufferedSource.
     */
    @Throws(IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT, which means no custom scalar mappings are applied.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: okio.ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries = false and withQueryDocument = true, so the full minified document
   * is always included in the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): okio.ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): okio.ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Lets the caller choose the persisted-query and document flags, which the two overloads above
     * fix at false and true.
     */
    override fun composeRequestBody(
      autoPersistQueries: kotlin.Boolean,
      withQueryDocument: kotlin.Boolean,
      scalarTypeAdapters: ScalarTypeAdapters
    ): okio.ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the response data type and the wrapped type in the Query signature, so it is
   * returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  // The flag hashes to 1 or 0
  override fun hashCode(): Int = if (isCbFlowEnabled) 1 else 0

  /**
   * The root of the response tree; me is non-null, so a response without it cannot produce Data.
   */
  data class Data(public val me: Me) : Operation.Data {
    /**
     * Writing nests: each level hands the writer its child's marshaller, which mirrors the order
     * of the reads.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], me.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS:Array<ResponseField> = arrayOf(ResponseField.forObject("me", "me", null, false, null))

      /**
       * The !! makes a null or missing me throw NullPointerException during parsing instead of
       * producing a partial Data.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          reader.readObject<Me>(RESPONSE_FIELDS[0], TierInitInfoQueryDataCompanionInvokeMeClosure1x1)!!)
      }

      fun Mapper(): ResponseFieldMapper<Data> = TierInitInfoQueryDataCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * The "User" default applies only to direct construction; invoke always passes the __typename
   * value read from the response.
   */
  data class Me(
    public val __typename: String = "User",
    public val myTier: MyTier
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], myTier.marshaller())
    }

    companion object {
      /**
       * The argument map has to carry the same literal values written on myTier in QUERY_DOCUMENT
       * (isProgressRequired false, isStateChangeRequired true), so edit both places together.
       */
      private val RESPONSE_FIELDS:Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject(
          "myTier",
          "myTier",
          mapOf(Pair(
            "isProgressRequired",
            "false"),
            Pair("isStateChangeRequired", "true")),
          false,
          null
        )
      )

      operator fun invoke(reader: ResponseReader): Me {
        return Me(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          myTier = reader.readObject<MyTier>(RESPONSE_FIELDS[1], TierInitInfoQueryMeCompanionInvokeMyTierClosure1x1)!!)
      }

      fun Mapper(): ResponseFieldMapper<Me> = TierInitInfoQueryMeCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * All three payload fields are nullable, so a user with no tier change, no current tier or no
   * next tier still parses.
   */
  data class MyTier(
    public val __typename: String = "MyTier",
    public val tierStateChange: TierStateChangeEnum?,
    public val currentTier: CurrentTier?,
    public val nextTier: NextTier?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The enum is sent back as its rawValue; a null tierStateChange is written as null.
        writer.writeString(RESPONSE_FIELDS[1], tierStateChange?.rawValue)
        writer.writeObject(RESPONSE_FIELDS[2], currentTier?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[3], nextTier?.marshaller())
    }

    companion object {
      /**
       * Index 1 is declared with forEnum but read with readString, and the string is converted to
       * TierStateChangeEnum afterwards.
       */
      private val RESPONSE_FIELDS:Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("tierStateChange", "tierStateChange", null, true, null),
        ResponseField.forObject("currentTier", "currentTier", null, true, null),
        ResponseField.forObject("nextTier", "nextTier", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): MyTier {
        return MyTier(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          tierStateChange = reader.readString(RESPONSE_FIELDS[1])?.let {
              // safeValueOf runs only when the raw string is non-null, so a missing value stays
              // null without any lookup.
              TierStateChangeEnum.Companion.safeValueOf(it) },
          currentTier = reader.readObject<CurrentTier>(RESPONSE_FIELDS[2], TierInitInfoQueryMyTierCompanionInvokeCurrentTierClosure1x1),
          nextTier = reader.readObject<NextTier>(RESPONSE_FIELDS[3], TierInitInfoQueryMyTierCompanionInvokeNextTierClosure1x1))
      }

      fun Mapper(): ResponseFieldMapper<MyTier> = TierInitInfoQueryMyTierCompanionMapperInlinedInvokeClosure()
    }
  }

  data class CurrentTier(
    public val __typename: String = "TierDetails",
    public val name: String,
    public val id: kotlin.Int,
    public val rank: kotlin.Int,
    public val paletteCode: String?,
    public val assets: Assets,
    public val isAllBenefitsClaimed: kotlin.Boolean?,
    public val numOfBenefitsInCurrentLevel: kotlin.Int?
  ) {
    /**
     * The writes follow RESPONSE_FIELDS indices 0 to 7; the nullable fields are written as null
     * when absent.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], name)
        writer.writeInt(RESPONSE_FIELDS[2], id)
        writer.writeInt(RESPONSE_FIELDS[3], rank)
        writer.writeString(RESPONSE_FIELDS[4], paletteCode)
        writer.writeObject(RESPONSE_FIELDS[5], assets.marshaller())
        writer.writeBoolean(RESPONSE_FIELDS[6], isAllBenefitsClaimed)
        writer.writeInt(RESPONSE_FIELDS[7], numOfBenefitsInCurrentLevel)
    }

    companion object {
      // The last two fields are only requested when isCbFlowEnabled is true
      private val RESPONSE_FIELDS:Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forInt("rank", "rank", null, false, null),
        ResponseField.forString("paletteCode", "paletteCode", null, true, null),
        ResponseField.forObject("assets", "assets", null, false, null),
        ResponseField.forBoolean(
          "isAllBenefitsClaimed",
          "isAllBenefitsClaimed",
          null,
          true,
          listOf(ResponseField.Condition.booleanCondition("isCbFlowEnabled",
            false))
        ),
        ResponseField.forInt("numOfBenefitsInCurrentLevel",
          "numOfBenefitsInCurrentLevel",
          null,
          true,
          listOf(ResponseField.Condition.booleanCondition("isCbFlowEnabled",
            false)))
      )

      /**
       * Each required field is read with !!, so a missing name, id, rank or assets fails the whole
       * parse.
       */
      operator fun invoke(reader: ResponseReader): CurrentTier {
        return CurrentTier(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          name = reader.readString(RESPONSE_FIELDS[1])!!,
          id = reader.readInt(RESPONSE_FIELDS[2])!!.toInt(),
          rank = reader.readInt(RESPONSE_FIELDS[3])!!.toInt(),
          paletteCode = reader.readString(RESPONSE_FIELDS[4]),
          assets = reader.readObject<Assets>(RESPONSE_FIELDS[5], TierInitInfoQueryCurrentTierCompanionInvokeAssetsClosure1x1)!!,
          isAllBenefitsClaimed = reader.readBoolean(RESPONSE_FIELDS[6]),
          numOfBenefitsInCurrentLevel = reader.readInt(RESPONSE_FIELDS[7]))
      }

      fun Mapper(): ResponseFieldMapper<CurrentTier> = TierInitInfoQueryCurrentTierCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * A short tier summary holding only name and id. It is null in MyTier when the server sends no
   * next tier.
   */
  data class NextTier(
    public val __typename: String = "TierMiniDetail",
    public val name: String,
    public val id: kotlin.Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], name)
        writer.writeInt(RESPONSE_FIELDS[2], id)
    }

    companion object {
      private val RESPONSE_FIELDS:Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forInt("id", "id", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): NextTier {
        return NextTier(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          name = reader.readString(RESPONSE_FIELDS[1])!!,
          id = reader.readInt(RESPONSE_FIELDS[2])!!.toInt())
      }

      fun Mapper(): ResponseFieldMapper<NextTier> = TierInitInfoQueryNextTierCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Only __typename is required here; each of the three image URLs may be null on its own.
   */
  data class Assets(
    public val __typename: String = "TierAssets",
    public val upgradeImgUrl: String?,
    public val downgradeImgUrl: String?,
    public val unlockBenefitsImgUrl: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], upgradeImgUrl)
        writer.writeString(RESPONSE_FIELDS[2], downgradeImgUrl)
        writer.writeString(RESPONSE_FIELDS[3], unlockBenefitsImgUrl)
    }

    companion object {
      private val RESPONSE_FIELDS:Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("upgradeImgUrl", "upgradeImgUrl", null, true, null),
        ResponseField.forString("downgradeImgUrl", "downgradeImgUrl", null, true, null),
        ResponseField.forString("unlockBenefitsImgUrl", "unlockBenefitsImgUrl", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Assets {
        return Assets(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          upgradeImgUrl = reader.readString(RESPONSE_FIELDS[1]),
          downgradeImgUrl = reader.readString(RESPONSE_FIELDS[2]),
          unlockBenefitsImgUrl = reader.readString(RESPONSE_FIELDS[3]))
      }

      fun Mapper(): ResponseFieldMapper<Assets> = TierInitInfoQueryAssetsCompanionMapperInlinedInvokeClosure()
    }
  }

  companion object {
    /**
     * A fixed identifier string that operationId() returns.
     */
    const val OPERATION_ID: String =
        "c6b4b451ce68955103237ecf4e521b290efc9f41d95bccc50cf5286114b81d2e"

    /**
     * trimMargin removes everything up to each leading '|', and ${'$'} writes a literal $ so
     * Kotlin does not treat $isCbFlowEnabled as a template. The field names and nesting must match
     * the RESPONSE_FIELDS arrays above.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query TierInitInfoQuery(${'$'}isCbFlowEnabled: Boolean!) {
        |  me {
        |    __typename
        |    myTier(isProgressRequired: false, isStateChangeRequired: true) {
        |      __typename
        |      tierStateChange
        |      currentTier {
        |        __typename
        |        name
        |        id
        |        rank
        |        paletteCode
        |        assets {
        |          __typename
        |          upgradeImgUrl
        |          downgradeImgUrl
        |          unlockBenefitsImgUrl
        |        }
        |        isAllBenefitsClaimed @include(if: ${'$'}isCbFlowEnabled)
        |        numOfBenefitsInCurrentLevel @include(if: ${'$'}isCbFlowEnabled)
        |      }
        |      nextTier {
        |        __typename
        |        name
        |        id
        |      }
        |    }
        |  }
        |}
        """.trimMargin())

    /**
     * The returned name must match the operation name written after "query" in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "TierInitInfoQuery"
    }
  }
}
