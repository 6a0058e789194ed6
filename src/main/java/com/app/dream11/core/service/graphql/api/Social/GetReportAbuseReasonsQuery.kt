/*
 * Describes the GetReportAbuseReasons GraphQL query for the Apollo client: given one entity type,
 * it asks the server for the list of report reasons for that type. When a request body is built,
 * the query object gives OperationRequestBodyComposer its variables, minified document, name and
 * operation id. SimpleOperationResponseParser reads the reply back through the Data and
 * ReportAbuseReason companions. Each nested class keeps a RESPONSE_FIELDS array whose indexes must
 * match, in order, both its invoke reader and its marshaller writer. The four parse overloads all
 * end in the one that takes a BufferedSource and explicit adapters.
 */
package com.app.dream11.core.service.graphql.api.Social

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
import com.app.dream11.core.service.graphql.api.type.EntityType
import java.io.IOException

data class GetReportAbuseReasonsQuery(
  val entityType: EntityType,
) : Query<GetReportAbuseReasonsQuery.Data, GetReportAbuseReasonsQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      // A fresh map is returned on each call, so a caller that changes it does not alter the
      // query. The key must match the entityType variable name in QUERY_DOCUMENT.
      val result = mutableMapOf<String, Any>()
      result["entityType"] = entityType
      return result
    }

    // The variable is written for the request body by a helper that is given the whole query, not
    // this Variables object.
    override fun marshaller(): InputFieldMarshaller =
        GetReportAbuseReasonsQueryVariablesMarshallerInlinedInvokeClosure1x1(this@GetReportAbuseReasonsQuery)
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is passed through unchanged, so the raw and wrapped data types are the same.
   */
  override fun wrapData(`data`: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      GetReportAbuseReasonsQueryResponseFieldMapperInlinedInvokeClosure()

  /**
   * Parsing builds Data through this query's responseFieldMapper, and an IOException from reading
   * the source propagates to the caller.
   */
  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so the BufferedSource overload can read them.
   */
  @Throws(IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: okio.ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Both short forms pass autoPersistQueries false and withQueryDocument true, so the body carries
   * the full query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): okio.ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): okio.ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override 
  fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): okio.ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Returned as the operation id; it is a constant, so editing QUERY_DOCUMENT does not change it.
   */
  override fun operationId(): String = OPERATION_ID

  data class Data(
    val reportAbuseReasons: List<ReportAbuseReason>?,
  ) : Operation.Data {
    /**
     * Writes the list under the same field entry used to read it, and a shared closure writes each
     * element.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer ->  writer.writeList(RESPONSE_FIELDS[0], reportAbuseReasons,
          GetReportAbuseReasonsQueryDataMarshallerClosure1x1)
    }

    companion object {
      /**
       * The entityType argument refers to the query variable of that name rather than holding a
       * literal value. The list field is marked optional, which matches the nullable
       * reportAbuseReasons property.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("reportAbuseReasons", "reportAbuseReasons",
            mapOf<String, Any>("entityType" to mapOf<String, Any>("kind" to "Variable", "variableName" to "entityType")
            ), true, null)
      )

      /**
       * Reads each list element as a ReportAbuseReason object. A null list stays null, but a null
       * element inside the list hits it!! and throws NullPointerException, so a list such as
       * [reason, null] fails the whole read.
       */
      operator fun invoke(reader: ResponseReader): GetReportAbuseReasonsQuery.Data =
          GetReportAbuseReasonsQuery.Data(
            reportAbuseReasons = reader.readList<ReportAbuseReason>(RESPONSE_FIELDS[0]) {
                reader ->  reader.readObject<ReportAbuseReason> { ReportAbuseReason(it) } }?.map { it!! },
          )

      fun Mapper(): ResponseFieldMapper<GetReportAbuseReasonsQuery.Data> =
          ResponseFieldMapper<GetReportAbuseReasonsQuery.Data> { invoke(it) }
    }
  }

  /**
   * __typename defaults to ReportReason only when the class is built directly; when read from a
   * response, the server's value is used.
   */
  data class ReportAbuseReason(
    val __typename: String = "ReportReason",
    val reason: String?,
    val id: Int?,
    val entityType: EntityType?,
    val shortDescription: String?,
    val descriptionHeader: String?,
    val descriptionContent: String?,
  ) {
    /**
     * Field entries are written by index, 0 through 6, in the same order invoke reads them, and
     * entityType is written as its raw string value or null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer ->  writer.writeString(RESPONSE_FIELDS[0], __typename);
        writer.writeString(RESPONSE_FIELDS[1], reason); writer.writeInt(RESPONSE_FIELDS[2], id);
        writer.writeString(RESPONSE_FIELDS[3], entityType?.rawValue);
        writer.writeString(RESPONSE_FIELDS[4], shortDescription);
        writer.writeString(RESPONSE_FIELDS[5], descriptionHeader);
        writer.writeString(RESPONSE_FIELDS[6], descriptionContent) }

    companion object {
      /**
       * Only __typename is marked non-optional; every other field may be absent or null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("reason", "reason", null, true, null),
        ResponseField.forInt("id", "id", null, true, null),
        ResponseField.forEnum("entityType", "entityType", null, true, null),
        ResponseField.forString("shortDescription", "shortDescription", null, true, null),
        ResponseField.forString("descriptionHeader", "descriptionHeader", null, true, null),
        ResponseField.forString("descriptionContent", "descriptionContent", null, true, null)
      )

      operator fun invoke(reader: ResponseReader):
          GetReportAbuseReasonsQuery.ReportAbuseReason = GetReportAbuseReasonsQuery.ReportAbuseReason(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        reason = reader.readString(RESPONSE_FIELDS[1]),
        id = reader.readInt(RESPONSE_FIELDS[2]),
        entityType = reader.readString(RESPONSE_FIELDS[3])?.let { EntityType.safeValueOf(it) },
        shortDescription = reader.readString(RESPONSE_FIELDS[4]),
        descriptionHeader = reader.readString(RESPONSE_FIELDS[5]),
        descriptionContent = reader.readString(RESPONSE_FIELDS[6]),
      )

      fun Mapper(): ResponseFieldMapper<GetReportAbuseReasonsQuery.ReportAbuseReason> =
          GetReportAbuseReasonsQueryReportAbuseReasonCompanionMapperInlinedInvokeClosure()
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "5d5b4bd24357f93cd30763e877167ee0a52a53f29fac4912fd43e083d6f6df93"

    /**
     * trimMargin strips the leading pipes, and ${'$'} yields a literal dollar sign for the GraphQL
     * variable. The minifier then condenses the whitespace before the text is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query GetReportAbuseReasons(${'$'}entityType: EntityType!) {
          |  reportAbuseReasons(entityType: ${'$'}entityType) {
          |    __typename
          |    reason
          |    id
          |    entityType
          |    shortDescription
          |    descriptionHeader
          |    descriptionContent
          |  }
          |}
          """.trimMargin())

    /**
     * Returned by name() and sent with requests, this name matches the operation name written
     * inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetReportAbuseReasons"
    }
  }
}
