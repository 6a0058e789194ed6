/*
 * Defines one GraphQL mutation that sends card, customer, expiry, checksum and base64Request
 * values to the saveCard field and reads back a typename and a nullable token. The constructor
 * values reach the request through the private variables object, whose valueMap keeps required
 * arguments always and optional Input arguments only when defined. The query text and the
 * RESPONSE_FIELDS arrays list the same arguments and fields, so they must change together. Every
 * parse overload funnels into the BufferedSource-plus-adapters version, which hands this operation
 * to SimpleOperationResponseParser to build Data.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.CardExpiryInput
import com.alralin.graphql.type.ConsentType
import com.alralin.graphql.type.Customer
import java.io.IOException
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class SaveCardMutation(
  val merchantKey: String,
  val accountKey: String,
  val cardNumber: String,
  val nameOnCard: Input<String> = Input.absent(),
  val nickname: Input<String> = Input.absent(),
  val customer: Customer,
  val expiry: CardExpiryInput,
  val checksum: String,
  val base64Request: String,
  val landingSource: Input<String> = Input.absent(),
  val consentType: Input<ConsentType> = Input.absent()
) : Mutation<SaveCardMutation.Data, SaveCardMutation.Data, Operation.Variables> {
  /**
   * Returns the companion's text, which was minified once when the companion was initialised, so
   * no work is repeated per call.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data serves as both the raw and the wrapped result type, so wrapping is the identity and a
   * null stays null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Returns the single variables object made with this instance; its valueMap reads the
   * constructor properties afresh on each call.
   */
  override fun variables(): Operation.Variables = this.variables

  /**
   * A new mapper object is constructed on every call rather than shared.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = SaveCardMutationResponseFieldMapperInlinedInvokeClosure()

  override fun name(): OperationName = SaveCardMutation.OPERATION_NAME

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this,
      scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The defaults send the full query text and no persisted-query hash, as the flags passed to
   * compose show.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Only this overload lets the caller choose both flags; the other two fix autoPersistQueries at
   * false and withQueryDocument at true.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Returns the companion constant, which is the same for every instance whatever its variables.
   */
  override fun operationId(): String = OPERATION_ID

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new insertion-ordered map on each call. For example, nickname = Input.absent()
    // leaves no "nickname" key at all, while an Input that is defined with a null value adds the
    // key with null, which is not the same as omitting it.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["merchantKey"] = merchantKey
      result["accountKey"] = accountKey
      result["cardNumber"] = cardNumber
      if (nameOnCard.defined) {
      result["nameOnCard"] = nameOnCard.value
      }
      if (nickname.defined) {
      result["nickname"] = nickname.value
      }
      result["customer"] = customer
      result["expiry"] = expiry
      result["checksum"] = checksum
      result["base64Request"] = base64Request
      if (landingSource.defined) {
      result["landingSource"] = landingSource.value
      }
      if (consentType.defined) {
      result["consentType"] = consentType.value
      }
      return result
    }

    // this@SaveCardMutation passes the outer mutation; a plain this here would mean this anonymous
    // Variables object.
    override fun marshaller(): InputFieldMarshaller = SaveCardMutationVariablesMarshallerInlinedInvokeClosure1x1(this@SaveCardMutation)
  }

  /**
   * Root of a parsed response, with a non-null saveCard.
   */
  data class Data(
    val saveCard: SaveCard
  ) : Operation.Data {
    /**
     * Writes saveCard under the sole root field, delegating the nested fields to SaveCard's
     * marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller({
      it.writeObject(RESPONSE_FIELDS[0], saveCard.marshaller())
    })

    companion object {
      // The single root field lists each of the eleven variables as a Variable-kind argument, plus
      // a literal version of V2, matching the query text; the false marks saveCard as not
      // optional.
      private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
        ResponseField.forObject("saveCard", "saveCard", mapOf<String, Any>(
          "merchantKey" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "merchantKey"
          ),
          "accountKey" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "accountKey"
          ),
          "cardNumber" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "cardNumber"
          ),
          "nameOnCard" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "nameOnCard"
          ),
          "nickname" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "nickname"
          ),
          "customer" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "customer"
          ),
          "expiry" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "expiry"
          ),
          "checksum" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "checksum"
          ),
          "base64Request" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "base64Request"
          ),
          "landingSource" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "landingSource"
          ),
          "consentType" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "consentType"
          ),
          "version" to "V2"
        ), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The !! turns a missing or null saveCard into a NullPointerException instead of returning
        // a Data.
        val saveCard = reader.readObject<SaveCard>(RESPONSE_FIELDS[0], SaveCardMutationDataCompanionInvokeSaveCardClosure1x1)!!
        return Data(
          saveCard = saveCard
        )
      }
    }
  }

  /**
   * Payload of saveCard. __typename is always present, while token may be null.
   */
  data class SaveCard(
    val __typename: String,
    val token: String?
  ) {
    /**
     * Writes the two fields in RESPONSE_FIELDS order; a null token is written as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller({
          it.writeString(RESPONSE_FIELDS[0], __typename)
          it.writeString(RESPONSE_FIELDS[1], token)
        })


    companion object {
      // __typename is declared non-optional (false) and token optional (true), which is why only
      // token is nullable in Kotlin.
      private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("token", "token", null, true, null)
      )

      // Reading a response without __typename throws at the !!, while an absent or null token
      // simply stays null.
      operator fun invoke(reader: ResponseReader): SaveCard = SaveCard(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          token = reader.readString(RESPONSE_FIELDS[1])
        )
    }
  }

  companion object {
    const val OPERATION_ID: String = "0d7d8e9b3085156333cf5ca29d20f946620f8e54c76166a4dc9e7301fe2a857e"

    /**
     * The document is passed through minify before use. The \$ escapes keep Kotlin from treating
     * the GraphQL variables as string templates.
     */
    val QUERY_DOCUMENT: String = minify("mutation SaveCardMutation(\$merchantKey: String!, \$accountKey: String!, \$cardNumber: String!, \$nameOnCard: String, \$nickname: String, \$customer: Customer!, \$expiry: CardExpiryInput!, \$checksum: String!, \$base64Request: String!, \$landingSource: String, \$consentType:ConsentType) {\n"
        + "  saveCard(merchantKey: \$merchantKey, accountKey: \$accountKey, cardNumber: \$cardNumber, nameOnCard: \$nameOnCard, nickname: \$nickname, customer: \$customer, expiry: \$expiry, checksum: \$checksum, base64Request: \$base64Request, landingSource: \$landingSource, consentType:\$consentType, version: V2) {\n"
        + "    __typename\n"
        + "    token\n"
        + "  }\n"
        + "}")

    /**
     * The name returned here matches the operation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SaveCardMutation"
    }
  }
}
