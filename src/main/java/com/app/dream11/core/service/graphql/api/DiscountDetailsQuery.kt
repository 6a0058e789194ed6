/*
 * Defines a GraphQL query that fetches the discount detail list for one integer discountId and
 * turns the JSON reply into typed Kotlin objects. The query supplies a fixed id, a minified
 * document and a name. Its variables object exposes discountId both as a map and through an input
 * marshaller for request bodies. Responses go through SimpleOperationResponseParser, which calls
 * Data.Mapper; that reads each list item with DiscountDetail.invoke. The marshallers write the
 * same fields back in the same positional order as RESPONSE_FIELDS.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

data class DiscountDetailsQuery(
  val discountId: Int
) : Query<DiscountDetailsQuery.Data, DiscountDetailsQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Holds one entry whose key matches the $discountId variable declared in QUERY_DOCUMENT.
    override fun valueMap() = linkedMapOf(
      "discountId" to discountId
    )

    override fun marshaller() = InputFieldMarshaller { writer->
      writer.writeInt("discountId", discountId)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  /**
   * Data and the wrapped result type are the same class, so the parsed data is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer and reuses the BufferedSource overload; the
   * single-argument overloads below fill in ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Going by the three-argument overload's parameter names, false and true mean no automatic
   * persisted query and the full query text included in the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString
      = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString
      = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  data class Data(
    val discountDetails: List<DiscountDetail>
  ) : Operation.Data {
    // The lambda writes nothing for a null list; otherwise each DiscountDetail writes itself as a
    // nested object through its own marshaller.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer->
      writer.writeList(RESPONSE_FIELDS[0], discountDetails) { `value`, listItemWriter->
        `value`?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
    }

    companion object {
      /**
       * The argument map makes discountId a reference to the operation variable rather than a
       * literal, and false marks the list as non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("discountDetails", "discountDetails", mapOf<String, Any>(
          "discountId" to mapOf<String, Any>(
            "kind" to "Variable", 
            "variableName" to "discountId")), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // Both !! steps throw NullPointerException: the first if the list is absent, the second if
        // any item is null, so a reply like [{…}, null] fails in map.
        val discountDetails = reader.readList<DiscountDetail>(RESPONSE_FIELDS[0]) { reader->
          val `value` = reader.readObject<DiscountDetail> { reader ->
            DiscountDetail(reader)}

          `value`
        }!!.map { it!! }

        return Data(
          discountDetails = discountDetails
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader->
        Data.invoke(responseReader)
      }
    }
  }

  data class DiscountDetail(
    val __typename: String = "DiscountDetails",
    val globalAmountLimit: Int,
    val discountPercent: Int,
    val endTime: String
  ) {
    /**
     * Fields are addressed by array index, so this order must stay aligned with RESPONSE_FIELDS
     * and with invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], globalAmountLimit)
      writer.writeInt(RESPONSE_FIELDS[2], discountPercent)
      writer.writeString(RESPONSE_FIELDS[3], endTime)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("globalAmountLimit", "globalAmountLimit", null, false, null),
        ResponseField.forInt("discountPercent", "discountPercent", null, false, null),
        ResponseField.forString("endTime", "endTime", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): DiscountDetail {
        // Every field is declared non-null, and each !! throws if the reply omits that field or
        // sends null.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val globalAmountLimit = reader.readInt(RESPONSE_FIELDS[1])!!
        val discountPercent = reader.readInt(RESPONSE_FIELDS[2])!!
        val endTime = reader.readString(RESPONSE_FIELDS[3])!!
        return DiscountDetail(
          __typename = __typename,
          globalAmountLimit = globalAmountLimit,
          discountPercent = discountPercent,
          endTime = endTime
        )
      }

      fun Mapper(): ResponseFieldMapper<DiscountDetail> = ResponseFieldMapper { responseReader->
        DiscountDetail.invoke(responseReader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "ba99f2f3225bc928f3bc9ed96c308dcdf76bb6b2ae98b99b1b2af0220b41a1f1"

    /**
     * The ${'$'} template yields a literal dollar sign, so the text reads $discountId:Int!. The
     * document is minified once, when the companion is initialized.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query DiscountDetailsQuery(${'$'}discountId:Int!) {
          |  discountDetails(discountId: ${'$'}discountId) {
          |    __typename
          |    globalAmountLimit
          |    discountPercent
          |    endTime
          |  }
          |}
          """.trimMargin()
        )

    /**
     * Returned by name(); its value is the same as the operation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DiscountDetailsQuery"
    }
  }
}
