/*
 * Defines a GraphQL query that fetches, for one channel URL, a band holding a count and a list of
 * rank entries, each with optional pot amounts. The query object supplies Apollo with the minified
 * document, a fixed operation id and name, and a variables object carrying channelUrl, from which
 * the request body is composed. Responses are parsed by SimpleOperationResponseParser into Data,
 * whose glBand nests GlRank entries, then GlPotAmountInfo, then CurrentPot and AmountWon. Each
 * type has a companion invoke that builds it from a ResponseReader by indexing its own
 * RESPONSE_FIELDS array, and a marshaller that writes those fields back in the same order.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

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
import com.app.dream11.core.service.graphql.api.type.GlRsStatus
import com.app.dream11.core.service.graphql.api.type.RankChange
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * As a data class, two queries with the same channelUrl are equal and hash alike. channelUrl is
 * the only input and fills the document's single required String! variable.
 */
data class GlRanksQuery(
  val channelUrl: String
) : Query<GlRanksQuery.Data, GlRanksQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A fresh map is built on each call, holding only the key channelUrl. That key matches the
    // $channelUrl the document declares and the Variable name that Data's RESPONSE_FIELDS refers
    // to.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["channelUrl"] = this@GlRanksQuery.channelUrl
    }

    // Writing the variables into the request is left to the closure object, which receives the
    // enclosing query rather than this map.
    override fun marshaller(): InputFieldMarshaller =
        GlRanksQueryVariablesMarshallerInlinedInvokeClosure1x1(this@GlRanksQuery)
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is returned unchanged, so the raw and wrapped data types are the same class.
   */
  override fun wrapData(`data`: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Parsing starts at Data through this mapper, and nested objects are reached through the
   * closures that each invoke passes to the reader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      GlRanksQueryResponseFieldMapperInlinedInvokeClosure()

  @Throws(IOException::class)
  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString,
  scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // The bytes are copied into an okio Buffer so that the BufferedSource overload does the actual
    // parsing.
    val buffer = Buffer().write(byteString)
    return parse(buffer, scalarTypeAdapters)
  }

  /**
   * Overloads without adapters fall back to ScalarTypeAdapters.DEFAULT; the document uses only
   * built-in scalars and enums.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * The flags false and true mean automatic persisted queries are off and the full query document
   * is sent in the body.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)


  data class Data(
    val glBand: GlBand?
  ) : Operation.Data {
    // When glBand is null, glBand?.marshaller() yields null, so the field is written as a null
    // object.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], glBand?.marshaller())
      }

    companion object {
      /**
       * The channelUrl argument is given as a Variable reference, so its value is resolved from
       * this query's variables rather than fixed in the field.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("glBand", "glBand", mapOf<String, Any>("channelUrl" to mapOf<String, Any>(
            "kind" to "Variable", "variableName" to "channelUrl")), true, null)
      )

      fun invoke(reader: ResponseReader): Data {
        // glBand is declared nullable, so a null in the response gives Data(null) instead of
        // failing.
        val glBand = reader.readObject<GlBand>(RESPONSE_FIELDS[0],
            GlRanksQueryDataCompanionInvokeGlBandClosure1x1)
        return Data(glBand)
      }

      fun Mapper(): ResponseFieldMapper<Data> = GlRanksQueryDataCompanionMapperInlinedInvokeClosure()
    }
  }

  data class GlBand(
    val __typename: String = "GlBandResponse",
    val glRanks: List<GlRank>?,
    val glCount: Int?
  ) {
    /**
     * Indexes 0, 1 and 2 must match the RESPONSE_FIELDS order: __typename, glRanks, glCount.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@GlBand.__typename)
        writer.writeList(RESPONSE_FIELDS[1], this@GlBand.glRanks, GlRanksQueryGlBandMarshallerClosure1x1)
        writer.writeInt(RESPONSE_FIELDS[2], this@GlBand.glCount)
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("glRanks", "glRanks", null, true, null),
        ResponseField.forInt("glCount", "glCount", null, true, null)
      )

      /**
       * __typename is required, so a missing value throws at !!. glRanks may be null as a whole,
       * but every element must be non-null: a list such as [rank, null] throws a
       * NullPointerException at it!!. glCount stays nullable.
       */
      fun invoke(reader: ResponseReader): GlBand = GlBand(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readList<GlRank>(RESPONSE_FIELDS[1],
            GlRanksQueryGlBandCompanionInvokeGlRanksClosure1x1)?.map { it!! },
        reader.readInt(RESPONSE_FIELDS[2])
      )

      fun Mapper(): ResponseFieldMapper<GlBand> = GlRanksQueryGlBandCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * The non-null fields are __typename, tourId, tourName and incentivisationEnabled, and invoke
   * asserts each with !!. All other fields pass through as nullable.
   */
  data class GlRank(
    val __typename: String = "UserGLRank",
    val tourId: Int,
    val tourName: String,
    val rank: Int?,
    val rankChange: RankChange?,
    val wlsId: Int?,
    val incentivisationEnabled: Boolean,
    val rsId: Int?,
    val rsStatus: GlRsStatus?,
    val glPotAmountInfo: GlPotAmountInfo?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@GlRank.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this@GlRank.tourId)
        writer.writeString(RESPONSE_FIELDS[2], this@GlRank.tourName)
        writer.writeInt(RESPONSE_FIELDS[3], this@GlRank.rank)
        // Enums are written as their rawValue strings, and a null enum is written as null.
        writer.writeString(RESPONSE_FIELDS[4], this@GlRank.rankChange?.rawValue)
        writer.writeInt(RESPONSE_FIELDS[5], this@GlRank.wlsId)
        writer.writeBoolean(RESPONSE_FIELDS[6], this@GlRank.incentivisationEnabled)
        writer.writeInt(RESPONSE_FIELDS[7], this@GlRank.rsId)
        writer.writeString(RESPONSE_FIELDS[8], this@GlRank.rsStatus?.rawValue)
        writer.writeObject(RESPONSE_FIELDS[9], glPotAmountInfo?.marshaller())
      }

    companion object {
      /**
       * The forEnum fields are read back as plain strings, and invoke converts them to their enum
       * types.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("tourId", "tourId", null, false, null),
        ResponseField.forString("tourName", "tourName", null, false, null),
        ResponseField.forInt("rank", "rank", null, true, null),
        ResponseField.forEnum("rankChange", "rankChange", null, true, null),
        ResponseField.forInt("wlsId", "wlsId", null, true, null),
        ResponseField.forBoolean("incentivisationEnabled", "incentivisationEnabled", null, false, null),
        ResponseField.forInt("rsId", "rsId", null, true, null),
        ResponseField.forEnum("rsStatus", "rsStatus", null, true, null),
        ResponseField.forObject("glPotAmountInfo", "glPotAmountInfo", null, true, null)
      )

      fun invoke(reader: ResponseReader): GlRank = GlRank(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readInt(RESPONSE_FIELDS[1])!!,
        reader.readString(RESPONSE_FIELDS[2])!!,
        reader.readInt(RESPONSE_FIELDS[3]),
        reader.readString(RESPONSE_FIELDS[4])?.let { RankChange.safeValueOf(it) },
        reader.readInt(RESPONSE_FIELDS[5]),
        reader.readBoolean(RESPONSE_FIELDS[6])!!,
        reader.readInt(RESPONSE_FIELDS[7]),
        reader.readString(RESPONSE_FIELDS[8])?.let { GlRsStatus.safeValueOf(it) },
        reader.readObject<GlPotAmountInfo>(RESPONSE_FIELDS[9],
            GlRanksQueryGlRankCompanionInvokeGlPotAmountInfoClosure1x1)
      )

      fun Mapper(): ResponseFieldMapper<GlRank> = GlRanksQueryGlRankCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Both amount objects are optional and read independently, so a response may carry a current
   * pot, an amount won, both or neither.
   */
  data class GlPotAmountInfo(
    val __typename: String = "GlAmountInfo",
    val currentPot: CurrentPot?,
    val amountWon: AmountWon?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@GlPotAmountInfo.__typename)
        writer.writeObject(RESPONSE_FIELDS[1], currentPot?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[2], amountWon?.marshaller())
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("currentPot", "currentPot", null, true, null),
        ResponseField.forObject("amountWon", "amountWon", null, true, null)
      )

      /**
       * Only __typename is asserted here; a null currentPot or amountWon is kept as null.
       */
      fun invoke(reader: ResponseReader): GlPotAmountInfo = GlPotAmountInfo(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readObject<CurrentPot>(RESPONSE_FIELDS[1],
            GlRanksQueryGlPotAmountInfoCompanionInvokeCurrentPotClosure1x1),
        reader.readObject<AmountWon>(RESPONSE_FIELDS[2],
            GlRanksQueryGlPotAmountInfoCompanionInvokeAmountWonClosure1x1)
      )

      fun Mapper(): ResponseFieldMapper<GlPotAmountInfo> =
          GlRanksQueryGlPotAmountInfoCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * amount and symbol are required, so invoke throws at !! when either is missing.
   */
  data class CurrentPot(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@CurrentPot.__typename)
        writer.writeDouble(RESPONSE_FIELDS[1], this@CurrentPot.amount)
        writer.writeString(RESPONSE_FIELDS[2], this@CurrentPot.symbol)
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null),
        ResponseField.forString("symbol", "symbol", null, false, null)
      )

      fun invoke(reader: ResponseReader): CurrentPot = CurrentPot(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readDouble(RESPONSE_FIELDS[1])!!,
        reader.readString(RESPONSE_FIELDS[2])!!
      )

      fun Mapper(): ResponseFieldMapper<CurrentPot> = GlRanksQueryCurrentPotCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * AmountWon has the same fields as CurrentPot but is a separate type. Each is read through its
   * own closure, so one can't be used in place of the other.
   */
  data class AmountWon(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@AmountWon.__typename)
        writer.writeDouble(RESPONSE_FIELDS[1], this@AmountWon.amount)
        writer.writeString(RESPONSE_FIELDS[2], this@AmountWon.symbol)
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null),
        ResponseField.forString("symbol", "symbol", null, false, null)
      )

      fun invoke(reader: ResponseReader): AmountWon = AmountWon(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readDouble(RESPONSE_FIELDS[1])!!,
        reader.readString(RESPONSE_FIELDS[2])!!
      )

      fun Mapper(): ResponseFieldMapper<AmountWon> = GlRanksQueryAmountWonCompanionMapperInlinedInvokeClosure()
    }
  }

  companion object {
    /**
     * operationId() returns this fixed string; nothing in this class derives it from
     * QUERY_DOCUMENT.
     */
    const val OPERATION_ID: String = "949a2283a108a01dc1641d467cb003d1554237bcd8ecd79e6017babd31997048"

    /**
     * The document is minified once, when the companion is initialised. trimMargin strips the |
     * margins, and ${'$'} places a literal dollar sign in the raw string, producing $channelUrl.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query GlRanks(${'$'}channelUrl: String!) {
          |  glBand(channelUrl: ${'$'}channelUrl) {
          |    __typename
          |    glRanks {
          |      __typename
          |      tourId
          |      tourName
          |      rank
          |      rankChange
          |      wlsId
          |      incentivisationEnabled
          |      rsId
          |      rsStatus
          |      glPotAmountInfo {
          |        __typename
          |        currentPot {
          |          __typename
          |          amount
          |          symbol
          |        }
          |        amountWon {
          |          __typename
          |          amount
          |          symbol
          |        }
          |      }
          |    }
          |    glCount
          |  }
          |}
          """.trimMargin()
        )

    /**
     * name() reports GlRanks, the same name the query carries in the document.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GlRanks"
    }
  }
}
