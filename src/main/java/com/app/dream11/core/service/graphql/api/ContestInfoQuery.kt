/*
 * Describes one GraphQL query that fetches a single contest's details by site, match id and
 * contest id, and turns the JSON reply into nested immutable data classes. A caller builds the
 * query with its three variables; composeRequestBody passes the query itself to
 * OperationRequestBodyComposer, and each parse overload ends in SimpleOperationResponseParser,
 * which builds Data through the mapper from responseFieldMapper. Data's companion invoke reads
 * contestInfo, and each nested type's invoke reads its own fields by position in that type's
 * private RESPONSE_FIELDS array. Each marshaller writes the same fields back by the same
 * positions, so the array order, the constructor order and the reader and writer indexes must stay
 * in step.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarTypeAdapters

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * As a data class, equals, hashCode and copy cover only site, matchId and id; the variables object
 * declared in the body takes no part in them.
 */
data class ContestInfoQuery(
  val site: String,
  val matchId: Int,
  val id: String
) : Query<ContestInfoQuery.Data, ContestInfoQuery.Data, Operation.Variables> {

  /**
   * The anonymous object captures this query, so valueMap reads the current property values each
   * time it is called instead of holding a copy.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      // Keys must match the $site, $matchId and $id names in QUERY_DOCUMENT and the variableName
      // entries in Data.RESPONSE_FIELDS; for example, ContestInfoQuery("web", 42, "c7") yields
      // {site=web, matchId=42, id=c7}.
      val result = mutableMapOf<String, Any>()
      result["site"] = site
      result["matchId"] = matchId
      result["id"] = id
      return result
    }

    // Hands the outer query, not this variables object, to the marshaller class, which writes the
    // request's variables.
    override fun marshaller(): InputFieldMarshaller =
        ContestInfoQueryVariablesMarshallerInlinedInvokeClosure1x1(this@ContestInfoQuery)
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is both the parsed and the wrapped type, so the parsed value is returned unchanged.
   */
  override fun wrapData(`data`: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ContestInfoQueryResponseFieldMapperInlinedInvokeClosure()

  /**
   * The other three parse overloads all end here: a ByteString is first copied into an okio
   * Buffer, and forms without an adapter argument use ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource):
      Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString):
      Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Going by the parameter order of the three-argument overload below, false turns auto-persist
   * off and true includes deferred fragments.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    shouldAutoPersist: Boolean,
    shouldIncludeDeferred: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      this,
      shouldAutoPersist,
      shouldIncludeDeferred,
      scalarTypeAdapters
  )

  override fun operationId(): String = OPERATION_ID

  companion object {
    /**
     * Opaque constant, returned unchanged by operationId().
     */
    const val OPERATION_ID: String =
        "6387ed57a4d52ce3e96bdd606b44dde31a555a31877ca1b3d0e54645ddfa5f4a"

    /**
     * Minified once, when the companion is initialised; trimMargin strips everything up to each
     * '|', and ${'$'} emits a literal dollar sign, because a bare $ would begin a Kotlin string
     * template.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query ContestInfo(${'$'}site: String!, ${'$'}matchId: Int!, ${'$'}id: ID!) {
      |  contestInfo(site: ${'$'}site, matchId: ${'$'}matchId, id: ${'$'}id) {
      |    __typename
      |    entryFee {
      |      __typename
      |      amount
      |    }
      |    contestCategory
      |    id
      |    contestSize
      |    contestType
      |    parentLeagueId
      |    tour {
      |      __typename
      |      id
      |    }
      |    isMultipleEntry
      |    prizeDistributionTemplateId
      |    numberOfWinners
      |    prizeAmount {
      |      __typename
      |      amount
      |    }
      |    match {
      |      __typename
      |      id
      |    }
      |    isGuaranteed
      |  }
      |}
      """.trimMargin()
    )

    /**
     * The returned name matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ContestInfo"
    }
  }

  data class Data(val contestInfo: ContestInfo) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // contestInfo is written as a nested object, through the marshaller of ContestInfo.
        writer.writeObject(RESPONSE_FIELDS[0], contestInfo.marshaller())
      }
    }

    companion object {
      // The field's arguments are bound to the query's variables
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject(
          "contestInfo",
          "contestInfo", mapOf(
          "site" to mapOf(
          "kind" to "Variable",
          "variableName" to "site"
      ), "matchId" to mapOf(
          "kind" to "Variable",
          "variableName" to "matchId"
      ), "id" to mapOf(
          "kind" to "Variable",
          "variableName" to "id"
      )
      ), false, null
      ))

      /**
       * The !! makes contestInfo mandatory: if the reader yields null for it, construction throws
       * instead of producing Data.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          reader.readObject<ContestInfo>(RESPONSE_FIELDS[0],
              ContestInfoQueryDataCompanionInvokeContestInfoClosure1x1)!!
      )

      /**
       * Returns a fresh mapper object on each call.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ContestInfoQueryDataCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Property order mirrors RESPONSE_FIELDS indexes 0 to 13; only id, parentLeagueId and
   * prizeDistributionTemplateId are nullable, matching the fields marked optional below.
   */
  data class ContestInfo(
    val __typename: String = "ContestInfo",
    val entryFee: EntryFee,
    val contestCategory: ContestCategory,
    val id: String?,
    val contestSize: Int,
    val contestType: String,
    val parentLeagueId: String?,
    val tour: Tour,
    val isMultipleEntry: Boolean,
    val prizeDistributionTemplateId: Int?,
    val numberOfWinners: Int,
    val prizeAmount: PrizeAmount,
    val match: Match,
    val isGuaranteed: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], entryFee.marshaller())
        // The enum travels as its rawValue string, the same form that invoke reads back.
        writer.writeString(RESPONSE_FIELDS[2], contestCategory.rawValue)
        // The cast succeeds only because indexes 3 and 6 were built with forCustomType; moving
        // either entry makes these casts throw ClassCastException.
        writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, id)
        writer.writeInt(RESPONSE_FIELDS[4], contestSize)
        writer.writeString(RESPONSE_FIELDS[5], contestType)
        writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, parentLeagueId)
        writer.writeObject(RESPONSE_FIELDS[7], tour.marshaller())
        writer.writeBoolean(RESPONSE_FIELDS[8], isMultipleEntry)
        // prizeDistributionTemplateId may be null, and it is passed through to the writer as is.
        writer.writeInt(RESPONSE_FIELDS[9], prizeDistributionTemplateId)
        writer.writeInt(RESPONSE_FIELDS[10], numberOfWinners)
        writer.writeObject(RESPONSE_FIELDS[11], prizeAmount.marshaller())
        writer.writeObject(RESPONSE_FIELDS[12], match.marshaller())
        writer.writeBoolean(RESPONSE_FIELDS[13], isGuaranteed)
      }
    }

    companion object {
      /**
       * The fourth argument of each factory is the optional flag, true only at indexes 3, 6 and 9,
       * the same three fields that are nullable in the constructor.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("entryFee", "entryFee", null, false, null),
          ResponseField.forEnum("contestCategory", "contestCategory", null, false, null),
          ResponseField.forCustomType("id", "id", null, true,
              CustomType.ID, null),
          ResponseField.forInt("contestSize", "contestSize", null, false, null),
          ResponseField.forString("contestType", "contestType", null, false, null),
          ResponseField.forCustomType("parentLeagueId", "parentLeagueId", null, true,
              CustomType.ID, null),
          ResponseField.forObject("tour", "tour", null, false, null),
          ResponseField.forBoolean("isMultipleEntry", "isMultipleEntry", null, false, null),
          ResponseField.forInt("prizeDistributionTemplateId", "prizeDistributionTemplateId", null,
              true, null),
          ResponseField.forInt("numberOfWinners", "numberOfWinners", null, false, null),
          ResponseField.forObject("prizeAmount", "prizeAmount", null, false, null),
          ResponseField.forObject("match", "match", null, false, null),
          ResponseField.forBoolean("isGuaranteed", "isGuaranteed", null, false, null)
      )

      /**
       * Arguments are positional and follow the declared property order; each !! throws when a
       * required field comes back null, while indexes 3, 6 and 9 are passed on as null unchanged.
       */
      operator fun invoke(reader: ResponseReader): ContestInfo = ContestInfo(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readObject<EntryFee>(RESPONSE_FIELDS[1],
              ContestInfoQueryContestInfoCompanionInvokeEntryFeeClosure1x1)!!,
          ContestCategory.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!),
          reader.readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
          reader.readInt(RESPONSE_FIELDS[4])!!,
          reader.readString(RESPONSE_FIELDS[5])!!,
          reader.readCustomType<String>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField),
          reader.readObject<Tour>(RESPONSE_FIELDS[7],
              ContestInfoQueryContestInfoCompanionInvokeTourClosure1x1)!!,
          reader.readBoolean(RESPONSE_FIELDS[8])!!,
          reader.readInt(RESPONSE_FIELDS[9]),
          reader.readInt(RESPONSE_FIELDS[10])!!,
          reader.readObject<PrizeAmount>(RESPONSE_FIELDS[11],
              ContestInfoQueryContestInfoCompanionInvokePrizeAmountClosure1x1)!!,
          reader.readObject<Match>(RESPONSE_FIELDS[12],
              ContestInfoQueryContestInfoCompanionInvokeMatchClosure1x1)!!,
          reader.readBoolean(RESPONSE_FIELDS[13])!!
      )

      fun Mapper(): ResponseFieldMapper<ContestInfo> =
          ContestInfoQueryContestInfoCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * EntryFee and PrizeAmount have the same shape, a Currency object with one non-null Double
   * amount, but remain separate classes, one for each selection in the query.
   */
  data class EntryFee(
    val __typename: String = "Currency",
    val amount: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeDouble(RESPONSE_FIELDS[1], amount)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null)
      )

      /**
       * Both fields are required, so a missing __typename or amount throws at the !! rather than
       * building a partial EntryFee.
       */
      operator fun invoke(reader: ResponseReader): EntryFee = EntryFee(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readDouble(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<EntryFee> = ContestInfoQueryEntryFeeCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Tour and Match share one shape, a typename plus a non-null Int id, and differ only in their
   * default __typename.
   */
  data class Tour(
    val __typename: String = "Tour",
    val id: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null)
      )

      /**
       * The id is read as a plain Int, so it must fit Kotlin's Int range; a null id throws at the
       * !!.
       */
      operator fun invoke(reader: ResponseReader): Tour = Tour(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readInt(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<Tour> = ContestInfoQueryTourCompanionMapperInlinedInvokeClosure()
    }
  }

  data class PrizeAmount(
    val __typename: String = "Currency",
    val amount: Double
  ) {
    /**
     * Writes the fields in the same index order that invoke uses to read them.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeDouble(RESPONSE_FIELDS[1], amount)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null)
      )

      /**
       * A null amount throws at the !!, so every PrizeAmount carries a value.
       */
      operator fun invoke(reader: ResponseReader): PrizeAmount = PrizeAmount(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readDouble(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<PrizeAmount> =
          ContestInfoQueryPrizeAmountCompanionMapperInlinedInvokeClosure()
    }
  }

  data class Match(
    val __typename: String = "Match",
    val id: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null)
      )

      /**
       * The __typename read from the response replaces the "Match" default; the default applies
       * only when Match is built directly in code.
       */
      operator fun invoke(reader: ResponseReader): Match = Match(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readInt(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<Match> = ContestInfoQueryMatchCompanionMapperInlinedInvokeClosure()
    }
  }
}
