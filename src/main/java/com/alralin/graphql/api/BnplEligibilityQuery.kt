/*
 * Defines one GraphQL query operation that sends a merchant key, account key, customer, BNPL
 * option, amount, encoded request and checksum to the bnplEligibility field and reads back two
 * flags. The constructor values feed two paths: a plain variables map, and a marshaller that
 * writes them into the request body. composeRequestBody combines that body with QUERY_DOCUMENT,
 * OPERATION_ID and the operation name. On the way back, parse hands the bytes to
 * SimpleOperationResponseParser, which uses responseFieldMapper, so Data.invoke reads the
 * bnplEligibility object and BnplEligibility.invoke reads its three fields. Every response field
 * is required, so a missing value throws at a !! instead of yielding null.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.BNPL
import com.alralin.graphql.type.Customer
import java.io.IOException
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.Operation
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class BnplEligibilityQuery(
    val merchantKey: String, 
    val accountKey: String, 
    val customer: Customer, 
    val bnplName: BNPL, 
    val amount: Double, 
    val base64Request: String, 
    val checksum: String
) : Query<BnplEligibilityQuery.Data, BnplEligibilityQuery.Data, Operation.Variables> {
    /**
     * Built once per instance from the constructor properties. The Transient annotation keeps its
     * backing field out of Java serialization of this data class.
     */
    @Transient
    private val variables: Operation.Variables = 
    object : Operation.Variables() {
    // Keys are the GraphQL variable names. customer and bnplName are stored as raw objects here,
    // while the marshaller below converts them.
    override fun valueMap(): Map<String, Any?> {
        val result = mutableMapOf<String, Any?>()
        result["merchantKey"] = merchantKey
        result["accountKey"] = accountKey
        result["customer"] = customer
        result["bnplName"] = bnplName
        result["amount"] = amount
        result["base64Request"] = base64Request
        result["checksum"] = checksum
        return result
    }

      // Writes the same seven variables in wire form: customer through its own marshaller,
      // bnplName as its rawValue string, and amount as a Double to match the Float! type in the
      // document.
      override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
          it.writeString("merchantKey", merchantKey)
          it.writeString("accountKey", accountKey)
          it.writeObject("customer", customer.marshaller())
          it.writeString("bnplName", bnplName.rawValue)
          it.writeDouble("amount", amount)
          it.writeString("base64Request", base64Request)
          it.writeString("checksum", checksum)
      }

  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Each reader handed in by the parser is turned into Data through Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }

  /**
   * The three overloads below all end up here, with ScalarTypeAdapters.DEFAULT filled in where the
   * caller gives none.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the ByteString into an okio Buffer so it can be read as a BufferedSource.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The positional false and true are autoPersistQueries and withQueryDocument, as the named
   * overload below shows, so the body carries the full query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          this,
          false,
          true,
          scalarTypeAdapters
      )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      this,
      false,
      true,
      ScalarTypeAdapters.DEFAULT
  )

  /**
   * Lets a caller pick the body shape, for example autoPersistQueries true with withQueryDocument
   * false to send no query text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      this,
      autoPersistQueries,
      withQueryDocument,
      scalarTypeAdapters
  )

  override fun operationId(): String = OPERATION_ID

  /**
   * The query's data type and the wrapped data type are both Data, so nothing needs converting.
   */
  override fun wrapData(data: Data?): Data? = data

  class Data(
    val bnplEligibility: BnplEligibility
  ) : Operation.Data {
    /**
     * Writes the single response field back out, using the same descriptor that invoke reads.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], bnplEligibility.marshaller())
    }

            companion object {
      /**
       * The argument map links each field argument to the query variable of the same name.
       * Matching is by name, so the order here may differ from the constructor order. The false
       * marks the field as non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("bnplEligibility", "bnplEligibility", mapOf<String, Any?>(
        "merchantKey" to mapOf(
          "kind" to "Variable",
          "variableName" to "merchantKey"),
        "accountKey" to mapOf(
          "kind" to "Variable",
          "variableName" to "accountKey"),
        "customer" to mapOf(
          "kind" to "Variable",
          "variableName" to "customer"),
        "bnplName" to mapOf(
          "kind" to "Variable",
          "variableName" to "bnplName"),
        "checksum" to mapOf(
          "kind" to "Variable",
          "variableName" to "checksum"),
        "base64Request" to mapOf(
          "kind" to "Variable",
          "variableName" to "base64Request"),
        "amount" to mapOf(
          "kind" to "Variable",
          "variableName" to "amount")
        ), false, null)
      )

         /**
          * The !! turns a null or absent bnplEligibility object into a NullPointerException rather
          * than a Data with a missing value.
          */
         operator fun invoke(reader: ResponseReader): Data {
      val bnplEligibility = reader.readObject<BnplEligibility>(RESPONSE_FIELDS[0]) { BnplEligibility.invoke(
          it) }!!
        return Data(bnplEligibility)
            }
        }

            override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Data) return false
        if (bnplEligibility != other.bnplEligibility) return false
        return true
      }

            /**
             * Uses only the one field that equals compares, which keeps equal objects at equal
             * hashes.
             */
            override fun hashCode(): Int = bnplEligibility.hashCode()
    
            override fun toString(): String = "Data(bnplEligibility=$bnplEligibility)"
        }

    class BnplEligibility(
    val __typename: String, 
    val isEligible: Boolean, 
    val isLinked: Boolean
  ) {
    /**
     * Field indexes 0 to 2 match those that invoke reads, so a value written out and read back
     * keeps its order.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
          it.writeString(RESPONSE_FIELDS[0], __typename)
          it.writeBoolean(RESPONSE_FIELDS[1], isEligible)
          it.writeBoolean(RESPONSE_FIELDS[2], isLinked)
      }
    }

    
    companion object {
      @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("isEligible", "isEligible", null, false, null),
        ResponseField.forBoolean("isLinked", "isLinked", null, false, null)
      )
      

      /**
       * Each read is forced non-null, matching the false nullability flag on every descriptor
       * above.
       */
      operator fun invoke(reader: ResponseReader): BnplEligibility {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val isEligible = reader.readBoolean(RESPONSE_FIELDS[1])!!
        val isLinked = reader.readBoolean(RESPONSE_FIELDS[2])!!
        return BnplEligibility(
          __typename = __typename, 
          isEligible = isEligible, 
          isLinked = isLinked
        )
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is BnplEligibility) return false
      if (__typename != other.__typename) return false
      if (isEligible != other.isEligible) return false
      if (isLinked != other.isLinked) return false
      return true
    }

    /**
     * Example: with a __typename hash of h, isEligible true and isLinked false, the result is (31h
     * + 1) * 31 + 0 = 961h + 31.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (if (isEligible) 1 else 0)
      result = 31 * result + (if (isLinked) 1 else 0)
      return result
    }

    override fun toString(): String = "BnplEligibility(__typename=$__typename, isEligible=$isEligible, isLinked=$isLinked)"
  }

  companion object {
    const val OPERATION_ID: String = "73fb0c4736c0e7c5b6c63fbbc73454678ff85a3a265e1891376f1cffc2072efc"

      /**
       * Minified once, when the companion is first used. ${'$'} puts a literal dollar sign into
       * the raw string so that Kotlin does not try to interpolate the GraphQL variable references.
       */
      val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
      query bnplEligibility(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}bnplName: BNPL!, ${'$'}amount: Float!, ${'$'}base64Request: String!, ${'$'}checksum: String!) {
        bnplEligibility(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, bnplName: ${'$'}bnplName, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, amount: ${'$'}amount) {
          __typename
          isEligible
          isLinked
        }
      }
      """.trimIndent()
      )

    /**
     * Returns the same name the query document declares after the query keyword.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
        override fun name(): String = "bnplEligibility"
    }

  }
}
