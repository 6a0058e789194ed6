/*
 * Defines one GraphQL query that fetches tiers, optionally narrowed by a tier id, together with
 * each tier's benefits, and turns the response into immutable Kotlin data classes. The query
 * object gives the Apollo runtime its document, name, id and variables, from which the request
 * body is composed, and the response comes back in through parse. Parsing descends from Data to
 * each Tier and then to each TierBenefit. Each companion's invoke reads fields in the order of its
 * RESPONSE_FIELDS array, and each marshaller writes them back in that same order. Two benefit
 * fields are requested only when isCbFlowEnabled is true.
 */
package com.app.dream11.core.service.graphql.api.tier

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.Operation
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * tierId defaults to absent, so a caller who leaves it out sends no tierId key at all;
 * isCbFlowEnabled is required and always sent.
 */
data class TierDataQuery(
  val tierId: Input<Int> = Input.absent(),
  val isCbFlowEnabled: Boolean
) : Query<TierDataQuery.Data, TierDataQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    public override fun valueMap(): Map<String, Any?> {
      val result: MutableMap<String, Any?> = mutableMapOf<String, Any?>()
      // only defined inputs are sent
      if (tierId.defined) {
        result["tierId"] = tierId.value
      }
      result["isCbFlowEnabled"] = isCbFlowEnabled
      return result
    }

    // The marshaller receives the enclosing query rather than this map, so it writes from the same
    // tierId and isCbFlowEnabled properties.
    public override fun marshaller(): InputFieldMarshaller =
        TierDataQueryVariablesMarshallerInlinedInvokeClosure1x1(this@TierDataQuery)
  }

  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun variables(): Operation.Variables = variables

  public override fun name(): OperationName = OPERATION_NAME

  public override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      TierDataQueryResponseFieldMapperInlinedInvokeClosure()

  /**
   * This BufferedSource overload does the actual parsing; the other three wrap a ByteString in a
   * Buffer, fill in ScalarTypeAdapters.DEFAULT, or both, and then funnel into it.
   */
  @Throws(IOException::class)
  public override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  public override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  public override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  public override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The defaults here turn off the auto-persist flag and turn extensions on; the three-argument
   * overload lets callers choose both.
   */
  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  public override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  public override fun composeRequestBody(
    sendAutoPersist: Boolean,
    sendExtensions: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, sendAutoPersist, sendExtensions, scalarTypeAdapters)

  public override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the raw and the wrapped type, so the same instance is returned, null included.
   */
  public override fun wrapData(data: Data?): Data? = data

  /**
   * Root of the response. tiers is non-null, so a missing list or a null element makes parsing
   * fail instead of producing a Data.
   */
  data class Data(
    val tiers: List<Tier>
  ) : Operation.Data {
    public override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      public override fun marshal(writer: ResponseWriter) {
        // Writes tiers under RESPONSE_FIELDS[0], the same descriptor invoke reads, so written data
        // maps back onto the same field.
        writer.writeList(RESPONSE_FIELDS[0], tiers, TierDataQueryDataMarshallerClosure1x1)
      }
    }

    companion object {
      /**
       * The tiers field passes its tierId argument as a reference to the query variable of that
       * name, not a literal, so it resolves against whatever valueMap holds; false marks the list
       * non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList(
          "tiers",
          "tiers",
          mapOf<String, Any?>(
              "tierId" to mapOf<String, Any?>(
                  "kind" to "Variable",
                  "variableName" to "tierId"
              )
          ),
          false,
          null
      )
      )

      /**
       * The !! on readList throws if tiers is null, and map { it!! } throws on any null element.
       * An empty list passes through as an empty list.
       */
      public operator fun invoke(reader: ResponseReader): Data {
        return Data(
            tiers = reader.readList(RESPONSE_FIELDS[0], TierDataQueryDataCompanionInvokeTiersClosure1x1)!!.map { it!! }
        )
      }

      /**
       * Builds a new mapper on each call, for places where the runtime needs a ResponseFieldMapper
       * instead of calling invoke directly.
       */
      public fun Mapper(): ResponseFieldMapper<Data> {
        return TierDataQueryDataCompanionMapperInlinedInvokeClosure()
      }
    }
  }

  /**
   * The __typename default of "Tier" applies only to direct construction; invoke always replaces
   * it with the value read from the response.
   */
  data class Tier(
    public val __typename: String = "Tier",
    public val name: String,
    public val id: Int,
    public val rank: Int,
    public val tierBenefits: List<TierBenefit>
  ) {
    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      public override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], name)
        writer.writeInt(RESPONSE_FIELDS[2], id)
        writer.writeInt(RESPONSE_FIELDS[3], rank)
        writer.writeList(RESPONSE_FIELDS[4], tierBenefits, TierDataQueryTierMarshallerClosure1x1)
      }
    }

    companion object {
      /**
       * Indexes 0 to 4 must line up with the writes in marshaller and the reads in invoke. All
       * five fields are non-nullable and none takes arguments.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
      ),
          ResponseField.forString(
          "name",
          "name",
          null,
          false,
          null
      ),
          ResponseField.forInt(
          "id",
          "id",
          null,
          false,
          null
      ),
          ResponseField.forInt(
          "rank",
          "rank",
          null,
          false,
          null
      ),
          ResponseField.forList(
          "tierBenefits",
          "tierBenefits",
          null,
          false,
          null
      )
      )

      /**
       * Each !! turns a missing required field into a NullPointerException, and a null entry in
       * tierBenefits fails the same way.
       */
      public operator fun invoke(reader: ResponseReader): Tier {
        return Tier(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            name = reader.readString(RESPONSE_FIELDS[1])!!,
            id = reader.readInt(RESPONSE_FIELDS[2])!!,
            rank = reader.readInt(RESPONSE_FIELDS[3])!!,
            tierBenefits = reader.readList(RESPONSE_FIELDS[4],
                TierDataQueryTierCompanionInvokeTierBenefitsClosure1x1)!!.map { it!! }
        )
      }

      public fun Mapper(): ResponseFieldMapper<Tier> {
        return TierDataQueryTierCompanionMapperInlinedInvokeClosure()
      }
    }
  }

  /**
   * __typename defaults to "TierBenefits", which differs from the class name; invoke overwrites it
   * from the response in any case.
   */
  data class TierBenefit(
    public val __typename: String = "TierBenefits",
    public val title: String,
    public val subTitle: String?,
    public val isHighlighted: Boolean,
    public val iconUrl: String,
    public val bucketBenefitId: Int?,
    public val isClaimed: Boolean?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      public override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], title)
        // subTitle, bucketBenefitId and isClaimed are written as given, so a null value is written
        // as null.
        writer.writeString(RESPONSE_FIELDS[2], subTitle)
        writer.writeBoolean(RESPONSE_FIELDS[3], isHighlighted)
        writer.writeString(RESPONSE_FIELDS[4], iconUrl)
        writer.writeInt(RESPONSE_FIELDS[5], bucketBenefitId)
        writer.writeBoolean(RESPONSE_FIELDS[6], isClaimed)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
      ),
          ResponseField.forString(
          "title",
          "title",
          null,
          false,
          null
      ),
          ResponseField.forString(
          "subTitle",
          "subTitle",
          null,
          true,
          null
      ),
          ResponseField.forBoolean(
          "isHighlighted",
          "isHighlighted",
          null,
          false,
          null
      ),
          ResponseField.forString(
          "iconUrl",
          "iconUrl",
          null,
          false,
          null
      ),
          ResponseField.forInt(
          "bucketBenefitId",
          "bucketBenefitId",
          null,
          true,
          listOf(
              ResponseField.Condition.booleanCondition("isCbFlowEnabled", false)
          )
      ),
          ResponseField.forBoolean(
          "isClaimed",
          "isClaimed",
          null,
          true,
          listOf(
              ResponseField.Condition.booleanCondition("isCbFlowEnabled", false)
          )
      )
      )

      /**
       * Only __typename, title, isHighlighted and iconUrl are forced with !!. For example, with
       * isCbFlowEnabled false a benefit still parses, with bucketBenefitId and isClaimed both
       * null.
       */
      public operator fun invoke(reader: ResponseReader): TierBenefit {
        return TierBenefit(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            title = reader.readString(RESPONSE_FIELDS[1])!!,
            subTitle = reader.readString(RESPONSE_FIELDS[2]),
            isHighlighted = reader.readBoolean(RESPONSE_FIELDS[3])!!,
            iconUrl = reader.readString(RESPONSE_FIELDS[4])!!,
            bucketBenefitId = reader.readInt(RESPONSE_FIELDS[5]),
            isClaimed = reader.readBoolean(RESPONSE_FIELDS[6])
        )
      }

      /**
       * Builds a new mapper on each call, like the Tier and Data mappers.
       */
      public fun Mapper(): ResponseFieldMapper<TierBenefit> {
        return TierDataQueryTierBenefitCompanionMapperInlinedInvokeClosure()
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = "5365c6f501641b0b9c86917b121c09b0acf983886ac063f03db5e8ada5392da3"

    /**
     * In the raw string ${'$'} yields a literal $ for GraphQL variables, trimMargin strips the
     * leading | margins, and the minifier compacts whitespace. The names and order of the fields
     * here must match the RESPONSE_FIELDS arrays above.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query TierData(${'$'}tierId: Int, ${'$'}isCbFlowEnabled: Boolean!) {
        |  tiers(tierId: ${'$'}tierId) {
        |    __typename
        |    name
        |    id
        |    rank
        |    tierBenefits {
        |      __typename
        |      title
        |      subTitle
        |      isHighlighted
        |      iconUrl
        |      bucketBenefitId @include(if: ${'$'}isCbFlowEnabled)
        |      isClaimed @include(if: ${'$'}isCbFlowEnabled)
        |    }
        |  }
        |}
      """.trimMargin()
    )

    /**
     * "TierData" matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "TierData"
    }
  }
}
