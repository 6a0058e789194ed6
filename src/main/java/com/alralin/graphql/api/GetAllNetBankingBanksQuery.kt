/*
 * Describes one GraphQL query for the Apollo runtime that asks for the same netbankingBanks field
 * twice, once with bankType POPULAR and once with OTHERS, and turns each answer into typed Kotlin
 * values. The constructor arguments become request variables through variables(), and
 * composeRequestBody sends them with the query text. The parse overloads turn a response body into
 * Data. Each nested type keeps a private RESPONSE_FIELDS array, an invoke(reader) that reads those
 * fields and a marshaller() that writes them back in the same index order, so all three must stay
 * aligned. Required values are forced with !!, so a missing one makes the read throw instead of
 * producing null.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.BankType
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseWriter
import kotlin.Pair
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.Operation
import kotlin.collections.mapOf
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * Get All Net Banking Banks query
 *
 * @property merchantKey: Merchant key
 * @property accountKey: Account key
 * @property customerId: Customer ID
 * @property checksum: Request checksum
 * @property base64Request: Base64 encoded request
 * */
data class GetAllNetBankingBanksQuery(
  val merchantKey: String,
  val accountKey: String,
  val customerId: String,
  val checksum: String,
  val base64Request: Input<String?> = Input.absent()
) : Query<GetAllNetBankingBanksQuery.Data, GetAllNetBankingBanksQuery.Data, Operation.Variables>{

  /**
   * Returns the literal OPERATION_ID from the companion, the same for every instance whatever the
   * variable values are.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is both the raw and the wrapped result type of this operation, so the parsed value passes
   * through unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Returns a new mapper object on each call; the top-level lists themselves are read by
   * Data.invoke(reader) further down.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = GetAllNetBankingBanksQueryResponseFieldMapperInlinedInvokeClosure()

  @Transient
  private val variables = object : Operation.Variables() {
    // The keys must equal the variable names declared in QUERY_DOCUMENT and the variableName
    // entries in Data.RESPONSE_FIELDS, since both refer to the variables by these names.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["merchantKey"] = merchantKey
      result["accountKey"] = accountKey
      result["customerId"] = customerId
      result["checksum"] = checksum
      // base64Request is optional. With the default Input.absent() the key is left out of the map
      // entirely, while a defined Input whose value is null puts an explicit null under
      // base64Request. The four required strings are always present.
      if (base64Request.defined) {
        result["base64Request"] = this@GetAllNetBankingBanksQuery.base64Request.value
      }
      return result
    }

    // Writing the variables into the request body is handed to a separate marshaller object that
    // receives this query instance.
    override fun marshaller(): InputFieldMarshaller = GetAllNetBankingBanksQueryVariablesMarshallerInlinedInvokeClosure1x1(this@GetAllNetBankingBanksQuery)
  }

  override fun variables(): Operation.Variables = variables

  /**
   * Every other parse overload ends up here, and SimpleOperationResponseParser reads the body
   * using this operation and the given scalar adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so that the BufferedSource overload can read them.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Falls back to ScalarTypeAdapters.DEFAULT; callers who need their own adapters pass them
   * through the two-argument overloads.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Calls the composer with autoPersistQueries false and withQueryDocument true, so the body
   * carries the full query text and no persisted-query data.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets callers pick persisted-query mode or leave out the query text; both flags go unchanged to
   * the composer, in the same argument order as the two shorter overloads.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Holds the two aliased lists. Neither list nor any element in them may be null, which matches
   * the non-nullable list fields declared below.
   */
  data class Data(
    val popularBanks: List<PopularBank>,
    val otherBanks: List<OtherBank>
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // Index 0 is popularBanks and index 1 is otherBanks, and each list gets its own element
        // marshaller object.
        writer.writeList(RESPONSE_FIELDS[0], popularBanks, GetAllNetBankingBanksQueryDataMarshallerClosure1x1)
        writer.writeList(RESPONSE_FIELDS[1], otherBanks, GetAllNetBankingBanksQueryDataMarshallerClosure1x2)
      }
    }

    companion object {
      /**
       * Both entries read the same server field netbankingBanks and differ only in their response
       * name and the bankType argument. The Variable maps point each argument at the request
       * variable of the same name, while bankType and version are fixed literal values.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("popularBanks", "netbankingBanks", mapOf(
            Pair("merchantKey", mapOf(Pair("kind", "Variable"), Pair("variableName", "merchantKey"))),
            Pair("accountKey", mapOf(Pair("kind", "Variable"), Pair("variableName", "accountKey"))),
            Pair("customerId", mapOf(Pair("kind", "Variable"), Pair("variableName", "customerId"))),
            Pair("checksum", mapOf(Pair("kind", "Variable"), Pair("variableName", "checksum"))),
            Pair("base64Request", mapOf(Pair("kind", "Variable"), Pair("variableName", "base64Request"))),
            Pair("bankType", "POPULAR"),
            Pair("version", "V2")
        ), false, null),
        ResponseField.forList("otherBanks", "netbankingBanks", mapOf(
            Pair("merchantKey", mapOf(Pair("kind", "Variable"), Pair("variableName", "merchantKey"))),
            Pair("accountKey", mapOf(Pair("kind", "Variable"), Pair("variableName", "accountKey"))),
            Pair("customerId", mapOf(Pair("kind", "Variable"), Pair("variableName", "customerId"))),
            Pair("checksum", mapOf(Pair("kind", "Variable"), Pair("variableName", "checksum"))),
            Pair("base64Request", mapOf(Pair("kind", "Variable"), Pair("variableName", "base64Request"))),
            Pair("bankType", "OTHERS"),
            Pair("version", "V2")
        ), false, null)
      )

      /**
       * If a list or one of its elements comes back null, the !! throws a NullPointerException, so
       * a response missing either list fails to parse instead of yielding an empty list.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          popularBanks = reader.readList(RESPONSE_FIELDS[0], GetAllNetBankingBanksQueryDataCompanionInvokePopularBanksClosure1x1)!!.map { it!! },
          otherBanks = reader.readList(RESPONSE_FIELDS[1], GetAllNetBankingBanksQueryDataCompanionInvokeOtherBanksClosure1x1)!!.map { it!! }
        )
      }
    }
  }

  /**
   * One entry of the POPULAR list. The first four properties are required, and the last four may
   * be null when the server leaves them out.
   */
  data class PopularBank(
    val __typename: String,
    val name: String,
    val code: String,
    val bankType: BankType,
    val artwork: Artwork?,
    val errorMessage: String?,
    val isAvailable: Boolean?,
    val promotionText: String?
  ) {
    /**
     * Writes the fields in RESPONSE_FIELDS order. bankType goes out as its rawValue string, the
     * same form invoke reads and passes to BankType.safeValueOf, and a null artwork writes a null
     * object.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], name)
        writer.writeString(RESPONSE_FIELDS[2], code)
        writer.writeString(RESPONSE_FIELDS[3], bankType.rawValue)
        writer.writeObject(RESPONSE_FIELDS[4], artwork?.marshaller())
        writer.writeString(RESPONSE_FIELDS[5], errorMessage)
        writer.writeBoolean(RESPONSE_FIELDS[6], isAvailable)
        writer.writeString(RESPONSE_FIELDS[7], promotionText)
      }
    }

    companion object {
      /**
       * These index positions are shared with marshaller() and invoke(). The fourth argument says
       * whether the field may be null: false for the first four and true for the rest.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("code", "code", null, false, null),
        ResponseField.forEnum("bankType", "bankType", null, false, null),
        ResponseField.forObject("artwork", "artwork", null, true, null),
        ResponseField.forString("errorMessage", "errorMessage", null, true, null),
        ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
        ResponseField.forString("promotionText", "promotionText", null, true, null)
      )

      /**
       * The enum is first read as a non-null string, and turning it into a BankType is left to
       * BankType.safeValueOf.
       */
      operator fun invoke(reader: ResponseReader): PopularBank {
        return PopularBank(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          name = reader.readString(RESPONSE_FIELDS[1])!!,
          code = reader.readString(RESPONSE_FIELDS[2])!!,
          bankType = BankType.safeValueOf(reader.readString(RESPONSE_FIELDS[3])!!),
          artwork = reader.readObject(RESPONSE_FIELDS[4], GetAllNetBankingBanksQueryPopularBankCompanionInvokeArtworkClosure1x1),
          errorMessage = reader.readString(RESPONSE_FIELDS[5]),
          isAvailable = reader.readBoolean(RESPONSE_FIELDS[6]),
          promotionText = reader.readString(RESPONSE_FIELDS[7])
        )
      }
    }

  }

  /**
   * Has the same fields and order as PopularBank but serves the OTHERS list and holds Artwork1, so
   * each list has its own element type.
   */
  data class OtherBank(
    val __typename: String,
    val name: String,
    val code: String,
    val bankType: BankType,
    val artwork: Artwork1?,
    val errorMessage: String?,
    val isAvailable: Boolean?,
    val promotionText: String?
  ) {
    /**
     * Mirrors PopularBank.marshaller(); a field added to one bank type needs the same change in
     * the other and in both RESPONSE_FIELDS arrays.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], name)
        writer.writeString(RESPONSE_FIELDS[2], code)
        writer.writeString(RESPONSE_FIELDS[3], bankType.rawValue)
        writer.writeObject(RESPONSE_FIELDS[4], artwork?.marshaller())
        writer.writeString(RESPONSE_FIELDS[5], errorMessage)
        writer.writeBoolean(RESPONSE_FIELDS[6], isAvailable)
        writer.writeString(RESPONSE_FIELDS[7], promotionText)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("code", "code", null, false, null),
        ResponseField.forEnum("bankType", "bankType", null, false, null),
        ResponseField.forObject("artwork", "artwork", null, true, null),
        ResponseField.forString("errorMessage", "errorMessage", null, true, null),
        ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
        ResponseField.forString("promotionText", "promotionText", null, true, null)
      )

      /**
       * Reads the fields the same way as PopularBank.invoke. The only difference is that artwork
       * is read through a separate closure object.
       */
      operator fun invoke(reader: ResponseReader): OtherBank {
        return OtherBank(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          name = reader.readString(RESPONSE_FIELDS[1])!!,
          code = reader.readString(RESPONSE_FIELDS[2])!!,
          bankType = BankType.safeValueOf(reader.readString(RESPONSE_FIELDS[3])!!),
          artwork = reader.readObject(RESPONSE_FIELDS[4], GetAllNetBankingBanksQueryOtherBankCompanionInvokeArtworkClosure1x1),
          errorMessage = reader.readString(RESPONSE_FIELDS[5]),
          isAvailable = reader.readBoolean(RESPONSE_FIELDS[6]),
          promotionText = reader.readString(RESPONSE_FIELDS[7])
        )
      }
    }

  }

  /**
   * Artwork of a popular bank. Both fields are required, so an artwork object without src makes
   * invoke throw.
   */
  data class Artwork(
    val __typename: String,
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Artwork {
        return Artwork(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          src = reader.readString(RESPONSE_FIELDS[1])!!
        )
      }
    }

  }

  /**
   * Has the same two fields as Artwork but belongs to OtherBank, matching the separate selection
   * under the otherBanks alias.
   */
  data class Artwork1(
    val __typename: String,
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Artwork1 {
        return Artwork1(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          src = reader.readString(RESPONSE_FIELDS[1])!!
        )
      }
    }

  }

  companion object {
    /**
     * Literal identifier that operationId() returns for every instance of this query.
     */
    const val OPERATION_ID: String = "708e028cb5c569b98a801059c2f63ad147cbc8c2d27d84225950dc3e23f60481"

    /**
     * Built once. trimMargin strips everything up to each leading '|', and
     * QueryDocumentMinifier.minify then compacts the text. ${'$'} yields a literal dollar sign,
     * because a bare $ would start a Kotlin string template. The aliases popularBanks and
     * otherBanks must match the response names used in Data.RESPONSE_FIELDS.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query getAllNetBankingBanks(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customerId: String!, ${'$'}checksum: String!, ${'$'}base64Request: String) {
        |  popularBanks: netbankingBanks(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customerId: ${'$'}customerId, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, bankType: POPULAR, version: V2) {
        |    __typename
        |    name
        |    code
        |    bankType
        |    artwork {
        |      __typename
        |      src
        |    }
        |    errorMessage
        |    isAvailable
        |    promotionText
        |  }
        |  otherBanks: netbankingBanks(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customerId: ${'$'}customerId, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, bankType: OTHERS, version: V2) {
        |    __typename
        |    name
        |    code
        |    bankType
        |    artwork {
        |      __typename
        |      src
        |    }
        |    errorMessage
        |    isAvailable
        |    promotionText
        |  }
        |}
      """.trimMargin()
    )

    /**
     * Returned by name(). The string matches the operation name written after the query keyword in
     * QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getAllNetBankingBanks"
    }
  }

}
