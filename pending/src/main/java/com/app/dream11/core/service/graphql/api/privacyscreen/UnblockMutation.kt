package com.app.dream11.core.service.graphql.api.privacyscreen

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import o.handleMediaPlayPauseIfPendingOnHandler
import o.onCustomAction
import o.onFastForward
import o.onMediaButtonEvent
import o.onPlay
import o.onPlayFromSearch
import o.onPlayFromUri
import o.onPrepare
import o.onPrepareFromSearch
import o.setPlaybackToRemote
import o.setRegistrationCallback
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Apollo mutation that unblocks one user; secondUserId is sent as the non-null Int variable the
 * query document declares.
 */
data class UnblockMutation(
  val secondUserId: Int
) : Mutation<UnblockMutation.Data, UnblockMutation.Data, setRegistrationCallback.values> {
  /**
   * Marked transient so the variable holder, which only re-reads secondUserId, is left out when
   * this data class is serialized.
   */
  @Transient
  private val variables: setRegistrationCallback.values = object : setRegistrationCallback.values() {
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      put("secondUserId", secondUserId)
    }

    override fun marshaller(): onFastForward = object : onFastForward {
      override fun marshal(writer: onMediaButtonEvent) {
        writer.InstrumentAction("secondUserId", secondUserId)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): setRegistrationCallback.values = variables

  override fun name(): setPlaybackToRemote = OPERATION_NAME

  override fun responseFieldMapper(): onPlayFromUri<Data> = onPlayFromUri {
    Data(it)
  }

  fun parse(source: BufferedSource, scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler) =
      onPrepareFromSearch.`$values`(source, this, scalarTypeAdapters)

  fun parse(byteString: ByteString, scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler) =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  fun parse(source: BufferedSource) = parse(source, handleMediaPlayPauseIfPendingOnHandler.`$values`)

  fun parse(byteString: ByteString) = parse(byteString, handleMediaPlayPauseIfPendingOnHandler.`$values`)

  /**
   * Defaults to a body with the full query text and no automatic persisting.
   */
  fun composeRequestBody(scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler): ByteString =
      onCustomAction.values(this, false, true, scalarTypeAdapters)

  fun composeRequestBody(): ByteString =
      onCustomAction.values(this, false, true, handleMediaPlayPauseIfPendingOnHandler.`$values`)

  override fun composeRequestBody(
    autoPersist: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler
  ) = onCustomAction.values(this, autoPersist, withQueryDocument, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val unblock: Unblock?
  ) : setRegistrationCallback.InstrumentAction {
    override fun marshaller(): onPlay = onPlay.invoke {
      it.valueOf(RESPONSE_FIELDS[0], unblock?.marshaller())
    }

    companion object {
      /**
       * The argument map tells the reader that "unblock" takes its secondUserId from the operation
       * variable of that name, not from a literal.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.`TemplateStorageManager$storage$2`("unblock", "unblock", mapOf("secondUserId" to mapOf("kind"
              to "Variable", "variableName" to "secondUserId")), true, null)
      )

      operator fun invoke(reader: onPlayFromSearch) = Data(
          unblock = reader.values(RESPONSE_FIELDS[0]) { reader ->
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
      it.`$values`(RESPONSE_FIELDS[0], __typename)
      it.`$values`(RESPONSE_FIELDS[1], message)
      it.`$values`(RESPONSE_FIELDS[2], status.rawValue)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.invoke("__typename", "__typename", null, false, null),
          ResponseField.invoke("message", "message", null, false, null),
          ResponseField.`$values`("status", "status", null, false, null)
      )

      /**
       * Every field is required in the response schema, so a missing value fails here with a
       * null-pointer error instead of yielding a partial object.
       */
      operator fun invoke(reader: onPlayFromSearch) = Unblock(
          __typename = reader.Instrument(RESPONSE_FIELDS[0])!!,
          message = reader.Instrument(RESPONSE_FIELDS[1])!!,
          status = MyConnectionStatus.safeValueOf(reader.Instrument(RESPONSE_FIELDS[2])!!)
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

    val QUERY_DOCUMENT: String = onPrepare.values(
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
