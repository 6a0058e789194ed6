package com.app.dream11.core.service.graphql.api.privacyscreen

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.apollographql.apollo.api.ScalarTypeAdapters as handleMediaPlayPauseIfPendingOnHandler
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as onCustomAction
import com.apollographql.apollo.api.internal.InputFieldMarshaller as onFastForward
import com.apollographql.apollo.api.internal.InputFieldWriter as onMediaButtonEvent
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as onPlay
import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri
import com.apollographql.apollo.api.internal.QueryDocumentMinifier as onPrepare
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as onPrepareFromSearch
import com.apollographql.apollo.api.OperationName as setPlaybackToRemote
import com.apollographql.apollo.api.Operation as setRegistrationCallback
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Apollo mutation that unblocks one user; secondUserId is sent as the non-null Int variable the
 * query document declares.
 */
data class UnblockMutation(
  val secondUserId: Int
) : Mutation<UnblockMutation.Data, UnblockMutation.Data, setRegistrationCallback.Variables> {
  /**
   * Marked transient so the variable holder, which only re-reads secondUserId, is left out when
   * this data class is serialized.
   */
  @Transient
  private val variables: setRegistrationCallback.Variables = object : setRegistrationCallback.Variables() {
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      put("secondUserId", secondUserId)
    }

    override fun marshaller(): onFastForward = object : onFastForward {
      override fun marshal(writer: onMediaButtonEvent) {
        writer.writeInt("secondUserId", secondUserId)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): setRegistrationCallback.Variables = variables

  override fun name(): setPlaybackToRemote = OPERATION_NAME

  override fun responseFieldMapper(): onPlayFromUri<Data> = onPlayFromUri {
    Data(it)
  }

  override fun parse(source: BufferedSource, scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler) =
      onPrepareFromSearch.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler) =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource) = parse(source, handleMediaPlayPauseIfPendingOnHandler.DEFAULT)

  override fun parse(byteString: ByteString) = parse(byteString, handleMediaPlayPauseIfPendingOnHandler.DEFAULT)

  /**
   * Defaults to a body with the full query text and no automatic persisting.
   */
  override fun composeRequestBody(scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler): ByteString =
      onCustomAction.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      onCustomAction.compose(this, false, true, handleMediaPlayPauseIfPendingOnHandler.DEFAULT)

  override fun composeRequestBody(
    autoPersist: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler
  ) = onCustomAction.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val unblock: Unblock?
  ) : setRegistrationCallback.Data {
    override fun marshaller(): onPlay = onPlay.invoke {
      it.writeObject(RESPONSE_FIELDS[0], unblock?.marshaller())
    }

    companion object {
      /**
       * The argument map tells the reader that "unblock" takes its secondUserId from the operation
       * variable of that name, not from a literal.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("unblock", "unblock", mapOf("secondUserId" to mapOf("kind"
              to "Variable", "variableName" to "secondUserId")), true, null)
      )

      operator fun invoke(reader: onPlayFromSearch) = Data(
          unblock = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
            Unblock(reader)
          }
      )

      fun Mapper(): onPlayFromUri<Data> = onPlayFromUri {
        invoke(it)
      }
    }
  }

  /**
   * __typename defaults to the only type the server returns for this field, so callers building
   * one by hand need not pass it.
   */
  data class Unblock(
    val __typename: String = "GeneralResponse",
    val message: String,
    val status: MyConnectionStatus
  ) {
    /**
     * Writes fields in RESPONSE_FIELDS order; status is written as its raw string so it can be
     * read back through safeValueOf.
     */
    fun marshaller(): onPlay = onPlay.invoke {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], message)
      it.writeString(RESPONSE_FIELDS[2], status.rawValue)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("message", "message", null, false, null),
          ResponseField.forEnum("status", "status", null, false, null)
      )

      /**
       * Every field is required in the response schema, so a missing value fails here with a
       * null-pointer error instead of yielding a partial object.
       */
      operator fun invoke(reader: onPlayFromSearch) = Unblock(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          message = reader.readString(RESPONSE_FIELDS[1])!!,
          status = MyConnectionStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!)
      )

      fun Mapper(): onPlayFromUri<Unblock> = onPlayFromUri {
        invoke(it)
      }
    }
  }

  companion object {
    /**
     * Identifies the operation for persisted-query requests, so it has to change whenever the
     * query document text changes.
     */
    const val OPERATION_ID: String =
        "ba6e0b452ea52a18997593cb20756da97d8032cec01de9d43b368b1c6c42e1cd"

    val QUERY_DOCUMENT: String = onPrepare.minify(
      """
        |mutation UnblockMutation(${'$'}secondUserId: Int!) {
        |  unblock(secondUserId: ${'$'}secondUserId) {
        |    __typename
        |    message
        |    status
        |  }
        |}
        """.trimMargin()
    )

    /**
     * This name is what the transport reports for the operation; it must match the operation name
     * declared in the query document above.
     */
    val OPERATION_NAME: setPlaybackToRemote = object : setPlaybackToRemote {
      override fun name(): String = "UnblockMutation"
    }
  }
}
