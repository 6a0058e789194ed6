/*
 * Defines a GraphQL query that asks the server's netbankingBanks field for a list of bank entries
 * for one merchant account and customer, and maps the reply into typed Kotlin objects. The
 * constructor arguments become the operation variables through the private variables object, which
 * sends the two optional inputs only when they are defined. composeRequestBody turns the operation
 * into a request body, and parse or responseFieldMapper turn the reply into Data, a list of
 * NetbankingBank entries that may each carry an Artwork. Each nested type reads and writes its
 * fields through its own RESPONSE_FIELDS array, so the indices used in invoke and marshaller must
 * stay in step with that array.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Input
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.alralin.graphql.type.BankType

import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * merchantKey, accountKey, customerId and checksum are required and always sent. bankType and
 * base64Request default to Input.absent(), so leaving them out removes their keys from the
 * variables rather than sending null. As a data class, two queries built with equal arguments
 * compare equal.
 */
data class GetNetBakingBanksQuery(val merchantKey:String,val accountKey:String,val customerId:String,val bankType:Input<BankType> = Input.absent(),val checksum:String,val base64Request:Input<String> = Input.absent()) : Query<GetNetBakingBanksQuery.Data, GetNetBakingBanksQuery.Data, Operation.Variables> {
  companion object {
    const val OPERATION_ID: String = "2472eb1c14573e7e58d4e9f1379bf99b1572755fa02bcffa5e15d0dc7cf0efea"

    /**
     * The minifier strips the layout whitespace before use. The version argument is fixed to V2
     * inside the text rather than taken as a variable, so callers cannot choose it.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query getNetBakingBanks(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customerId: String!, ${'$'}bankType: BankType, ${'$'}checksum: String!, ${'$'}base64Request: String) {
        |  netbankingBanks(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customerId: ${'$'}customerId, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, bankType: ${'$'}bankType, version: V2) {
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
        """.trimMargin())

    /**
     * Must match the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object: OperationName {
      override fun name(): String {
        return "getNetBakingBanks"
      }
    }
  }

  data class Data(val netbankingBanks: List<NetbankingBank>) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return object: ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // Writes the list under the same field definition that invoke reads from, and the third
          // argument writes each element.
          writer.writeList(RESPONSE_FIELDS[0], this@Data.netbankingBanks, GetNetBakingBanksQueryDataMarshallerClosure1x1)
        }
      }
    }

    companion object {
      /**
       * The argument map mirrors the arguments in QUERY_DOCUMENT: each variable appears as a
       * Variable reference and version appears as the literal V2. Change both together when the
       * query changes.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("netbankingBanks", "netbankingBanks",
            mutableMapOf(
              "merchantKey" to mutableMapOf(
              "kind" to "Variable",
              "variableName" to "merchantKey"
              ),
              "accountKey" to mutableMapOf(
              "kind" to "Variable",
              "variableName" to "accountKey"
              ),
              "customerId" to mutableMapOf(
              "kind" to "Variable",
              "variableName" to "customerId"
              ),
              "checksum" to mutableMapOf(
              "kind" to "Variable",
              "variableName" to "checksum"
              ),
              "base64Request" to mutableMapOf(
              "kind" to "Variable",
              "variableName" to "base64Request"
              ),
              "bankType" to mutableMapOf(
              "kind" to "Variable",
              "variableName" to "bankType"
              ),
              "version" to "V2"
            ), false, null))

      /**
       * Both the list and its entries are declared non-null, so a null list or any null entry
       * throws a NullPointerException. The map with it!! turns List<NetbankingBank?> into
       * List<NetbankingBank>.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          
          netbankingBanks = reader.readList<NetbankingBank>(RESPONSE_FIELDS[0], GetNetBakingBanksQueryDataCompanionInvokeNetbankingBanksClosure1x1)!!.map{ it!! }
        )
      }
    }
  }

  data class Artwork(val __typename: String,
    val src: String) {
    /**
     * Writes fields in the same index order that invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return object: ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@Artwork.__typename)
          writer.writeString(RESPONSE_FIELDS[1], this@Artwork.src)
        }
      }
    }

    companion object {
      /**
       * Both fields are marked non-null (false), which matches the !! reads in invoke. A missing
       * value fails the whole parse.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null))

      operator fun invoke(reader: ResponseReader): Artwork {
        return Artwork(
          
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          
          src = reader.readString(RESPONSE_FIELDS[1])!!
        )
      }
    }
  }

  data class NetbankingBank(val __typename: String,
    val name: String,
    val code: String,
    val bankType: BankType,
    val artwork: Artwork?,
    val errorMessage: String?,
    val isAvailable: Boolean?,
    val promotionText: String?) {
    fun marshaller(): ResponseFieldMarshaller {
      return object: ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@NetbankingBank.__typename)
          writer.writeString(RESPONSE_FIELDS[1], this@NetbankingBank.name)
          writer.writeString(RESPONSE_FIELDS[2], this@NetbankingBank.code)
          // bankType is written as its raw string, the same form that invoke reads back through
          // BankType.safeValueOf.
          writer.writeString(RESPONSE_FIELDS[3], this@NetbankingBank.bankType.rawValue)
          // A null artwork writes a null object, because the safe call yields no marshaller.
          writer.writeObject(RESPONSE_FIELDS[4], this@NetbankingBank.artwork?.marshaller()
          )
          writer.writeString(RESPONSE_FIELDS[5], this@NetbankingBank.errorMessage)
          writer.writeBoolean(RESPONSE_FIELDS[6], this@NetbankingBank.isAvailable)
          writer.writeString(RESPONSE_FIELDS[7], this@NetbankingBank.promotionText)
        }
      }
    }

    companion object {
      /**
       * The first four fields are required and the last four are nullable, so invoke applies !!
       * only to indices 0 through 3. Inserting a field here shifts every later index in both
       * invoke and marshaller.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("code", "code", null, false, null),
        ResponseField.forEnum("bankType", "bankType", null, false, 
              null),
        ResponseField.forObject("artwork", "artwork", null, true, null),
        ResponseField.forString("errorMessage", "errorMessage", null, true, null),
        ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
        ResponseField.forString("promotionText", "promotionText", null, true, null))

      /**
       * artwork, errorMessage, isAvailable and promotionText stay null when the server omits them.
       * The required fields throw instead.
       */
      operator fun invoke(reader: ResponseReader): NetbankingBank {
        return NetbankingBank(
          
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          
          name = reader.readString(RESPONSE_FIELDS[1])!!,
          
          code = reader.readString(RESPONSE_FIELDS[2])!!,
          
          bankType = BankType.safeValueOf(reader.readString(RESPONSE_FIELDS[3])!!),
          
          artwork = reader.readObject<Artwork>(RESPONSE_FIELDS[4], GetNetBakingBanksQueryNetbankingBankCompanionInvokeArtworkClosure1x1),
          
          errorMessage = reader.readString(RESPONSE_FIELDS[5]),
          
          isAvailable = reader.readBoolean(RESPONSE_FIELDS[6]),
          
          promotionText = reader.readString(RESPONSE_FIELDS[7])
        )
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * Data is its own wrapper here, so the parsed value passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // Every parse overload ends here, and the ByteString and no-adapter forms are converted before
    // they reach this call.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  /**
   * Copies the bytes into a fresh Buffer so they can be read as a BufferedSource.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT when the caller supplies no adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  @Transient
  private val variables: Operation.Variables = object: Operation.Variables() {
    // Optional inputs are only sent when they are defined.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>(
      "merchantKey" to merchantKey,
      "accountKey" to accountKey,
      "customerId" to customerId).also {
      // Example: with both optional inputs left as Input.absent(), the map holds only merchantKey,
      // accountKey, customerId and checksum. An input that is defined with a null value is still
      // put in, as null.
      if (bankType.defined) {
        it["bankType"] = bankType.value
      }
      it["checksum"] = checksum
      if (base64Request.defined) {
        it["base64Request"] = base64Request.value
      }
    }

    // The marshaller receives the whole query, so it reads the same constructor values as
    // valueMap.
    override fun marshaller(): InputFieldMarshaller =
        GetNetBakingBanksQueryVariablesMarshallerInlinedInvokeClosure1x1(this@GetNetBakingBanksQuery)
  }

  override fun operationId(): String = OPERATION_ID

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Sends the full query document and turns automatic persisted queries off.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * Same as the overload above, but with ScalarTypeAdapters.DEFAULT.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
      )

  /**
   * The only overload that lets the caller enable persisted queries or leave out the query
   * document.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * Gives the runtime the mapper it uses to read a response into Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      GetNetBakingBanksQueryResponseFieldMapperInlinedInvokeClosure()
}
