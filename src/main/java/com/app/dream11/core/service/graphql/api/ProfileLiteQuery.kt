/*
 * Defines a GraphQL query with no variables that fetches the current user's __typename and
 * showOnboarding flag. Request bodies are composed from this operation through
 * OperationRequestBodyComposer. Responses are parsed by SimpleOperationResponseParser, which uses
 * responseFieldMapper to build Data, and Data in turn reads the me object into Me. Data and Me
 * each pair a reader-based invoke with a marshaller that writes the same fields through the same
 * RESPONSE_FIELDS entries, so parsed data can be written back out.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class ProfileLiteQuery : Query<ProfileLiteQuery.Data, ProfileLiteQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * Data is returned unchanged, because the query's data type and its wrapped data type are the
   * same class.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
     override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  /**
   * The one-argument form parses with ScalarTypeAdapters.DEFAULT.
   */
  @JvmOverloads
  @Throws(IOException::class)
  override fun parse(source: BufferedSource) = parse(source, ScalarTypeAdapters.DEFAULT)
  override fun parse(source: BufferedSource,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @JvmOverloads
  @Throws(IOException::class)
  override fun parse(byteString: ByteString) = parse(byteString, ScalarTypeAdapters.DEFAULT)
  /**
   * Copies the bytes into a fresh okio Buffer, so the ByteString path reuses the BufferedSource
   * parser.
   */
  override fun parse(byteString: ByteString,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @JvmOverloads
  override fun composeRequestBody() = composeRequestBody(ScalarTypeAdapters.DEFAULT)
  /**
   * Default body uses autoPersist false and withQueryDocument true, so the full query text is
   * sent.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
    this, false, true, scalarTypeAdapters
  )

  override fun composeRequestBody(
    autoPersist: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    this, autoPersist, withQueryDocument, scalarTypeAdapters
  )

  override fun name(): OperationName = OPERATION_NAME

  data class Data(
    val me: Me
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
       override fun marshal(writer: ResponseWriter) {
          // Writes through the same descriptor that invoke reads with, so reading and writing stay
          // paired on the me field.
          writer.writeObject(RESPONSE_FIELDS[0], me.marshaller())
       }
    }

    companion object {
      /**
       * The optional flag is false and there are no arguments or conditions, so me is treated as a
       * required object.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("me", "me", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The !! throws if the reader returns null for me, so a response without a user fails
        // parsing instead of producing a Data.
        val me = reader.readObject<Me> (RESPONSE_FIELDS[0]) { reader -> Me.invoke(reader) }!!
        return Data(
            me = me
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
         override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
      }
    }
  }

  data class Me(
    val __typename: String = "User",
    val showOnboarding: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
       override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeBoolean(RESPONSE_FIELDS[1], showOnboarding)
       }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("showOnboarding", "showOnboarding", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Me {
        // Both fields are required: a null from the reader throws at the !! rather than falling
        // back to the default typename.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val showOnboarding = reader.readBoolean(RESPONSE_FIELDS[1])!!
        return Me(
            __typename = __typename,
            showOnboarding = showOnboarding
        )
      }

      fun Mapper(): ResponseFieldMapper<Me> = object : ResponseFieldMapper<Me> {
         override fun map(responseReader: ResponseReader): Me = Me.invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * Returned from operationId(), so it is available to request composition through this
     * operation.
     */
    const val OPERATION_ID: String =
        "4398d23fca3932dc83085b98e3ad0a7abe9faf3614775ce359c481f712df63bf"

    /**
     * trimMargin strips the leading pipes and indentation, then QueryDocumentMinifier compacts the
     * text once, when the companion is initialised.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""query ProfileLiteQuery {
      |  me {
      |    __typename
      |    showOnboarding
      |  }
      |}""".trimMargin())

    /**
     * Matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ProfileLiteQuery"
    }
  }
}
