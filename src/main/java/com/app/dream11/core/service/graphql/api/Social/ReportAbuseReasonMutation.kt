/*
 * Defines the ReportAbuseReason GraphQL mutation, which sends an entity type, publisher id and
 * reason id and reads back a reportUser result with a type name and an optional message. The
 * variables object exposes the three constructor values both as a map and as a marshaller for the
 * request. OperationRequestBodyComposer builds request bodies from this operation.
 * SimpleOperationResponseParser reads replies through responseFieldMapper into Data, which reads
 * ReportUser in turn; each RESPONSE_FIELDS array's order must match the indices used when reading
 * and writing.
 */
package com.app.dream11.core.service.graphql.api.Social

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.EntityType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class ReportAbuseReasonMutation(
  val entityType: EntityType,
  val publisherId: Int,
  val reasonId: Int,
) : Mutation<ReportAbuseReasonMutation.Data, ReportAbuseReasonMutation.Data, Operation.Variables> {
  /**
   * Marked transient so the field is skipped by JVM serialization; it closes over the constructor
   * properties, so valueMap and marshaller reflect this instance's values.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // The map holds the enum itself, while the marshaller below writes its raw string value.
      result["entityType"] = entityType
      result["publisherId"] = publisherId
      result["reasonId"] = reasonId
      return result
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("entityType", entityType.rawValue)
        writer.writeInt("publisherId", publisherId)
        writer.writeInt("reasonId", reasonId)
      }
    }
  }

  public override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the parsed and the wrapped type here, so parsed data is returned unchanged.
   */
  public override fun wrapData(data: Data?): Data? = data

  public override fun variables(): Operation.Variables = variables

  public override fun name(): OperationName = OPERATION_NAME

  public override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  /**
   * Delegates to the Apollo parser, which reads the data part through responseFieldMapper with the
   * given scalar adapters; the overloads below wrap a ByteString in a Buffer or fall back to
   * ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  public override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  public override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  public override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  public override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * By default the body carries the full query document without persisted-query hashing
   * (autoPersistQueries false, withQueryDocument true).
   */
  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = 
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  public override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  public override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  public override fun operationId(): String = OPERATION_ID

  data class Data(
    val reportUser: ReportUser,
  ) : Operation.Data {
    public override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // Writes reportUser as a nested object by delegating to ReportUser's own marshaller.
        writer.writeObject(RESPONSE_FIELDS[0], this@Data.reportUser.marshaller())
      }
    }

    companion object {
      /**
       * The single field passes all three operation variables as arguments by variable reference
       * and is declared non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("reportUser", "reportUser", mapOf(
          "entityType" to mapOf(
            "kind" to "Variable",
            "variableName" to "entityType"),
          "publisherId" to mapOf(
            "kind" to "Variable",
            "variableName" to "publisherId"),
          "reasonId" to mapOf(
            "kind" to "Variable",
            "variableName" to "reasonId")), false, null)
      )

      /**
       * Reads reportUser through ReportUser.invoke; the non-null assertion throws a
       * NullPointerException if the response holds null there.
       */
      public operator fun invoke(reader: ResponseReader): Data {
        // reportUser is a required field of the response
        val reportUser = reader.readObject<ReportUser>(RESPONSE_FIELDS[0]) { reportUserReader ->
          ReportUser.invoke(reportUserReader)
        }!!
        return Data(reportUser)
      }

      public fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
      }
    }
  }

  /**
   * __typename defaults to "Result" only when built directly, because invoke always passes the
   * value read from the response.
   */
  data class ReportUser(
    val __typename: String = "Result",
    val message: String?,
  ) {
    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@ReportUser.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@ReportUser.message)
      }
    }

    companion object {
      /**
       * Index 0 is the required __typename and index 1 the nullable message; marshaller and invoke
       * both depend on this order.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("message", "message", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): ReportUser {
        // A missing __typename throws at the assertion, while a null message is kept as null.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val message = reader.readString(RESPONSE_FIELDS[1])
        return ReportUser(__typename = __typename, message = message,
           )
      }

      public fun Mapper(): ResponseFieldMapper<ReportUser> = object : ResponseFieldMapper<ReportUser> {
        override fun map(responseReader: ResponseReader): ReportUser = ReportUser.invoke(responseReader)
      }
    }
  }

  companion object {
    public const val OPERATION_ID: String =
        "0e7b0e016beba28808b87c6cff25588dd14c70a8061384756663a4fbd5deb46a"

    /**
     * The query text is minified once, when the companion is initialized, and reused by
     * queryDocument.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "mutation ReportAbuseReason(\$entityType:EntityType!, \$publisherId:Int!, \$reasonId:Int!) {\n"
          + "  reportUser(entityType: \$entityType, publisherId: \$publisherId, reasonId: \$reasonId) {\n"
          + "    __typename\n"
          + "    message\n"
          + "  }\n"
          + "}"
    )

    /**
     * Name returned by name(), matching the operation name declared in the query document.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "ReportAbuseReason"
    }
  }
}
