package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.AppInfoRequest

import com.apollographql.apollo.api.ScalarTypeAdapters as handleMediaPlayPauseIfPendingOnHandler
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as onCustomAction
import com.apollographql.apollo.api.internal.InputFieldMarshaller as onFastForward
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as onPlay
import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri
import com.apollographql.apollo.api.internal.QueryDocumentMinifier as onPrepare
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as onPrepareFromSearch
import com.apollographql.apollo.api.OperationName as setPlaybackToRemote
import com.apollographql.apollo.api.Input as setQueueTitle
import com.apollographql.apollo.api.Response as setRatingType
import com.apollographql.apollo.api.Operation as setRegistrationCallback

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class VerifyMobileValidateOTPMutation(
  val mobileNumber: String,
  val otp: String,
  val appInfo: setQueueTitle<AppInfoRequest> = setQueueTitle.absent()
) : Mutation<VerifyMobileValidateOTPMutation.Data, VerifyMobileValidateOTPMutation.Data,
    setRegistrationCallback.Variables> {
  /**
   * Transient keeps this anonymous holder out of serialization of the data class; it reads the
   * constructor properties live, so it never holds stale copies.
   */
  @Transient
  private val variables: setRegistrationCallback.Variables = object :
      setRegistrationCallback.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["mobileNumber"] = mobileNumber
      result["otp"] = otp
      // appInfo is sent only when it was explicitly set; an unset value leaves the key out
      // entirely, which the server treats differently from an explicit null.
      if (appInfo.defined) {
        result["appInfo"] = appInfo.value
      }
      return result
    }

    override fun marshaller(): onFastForward = onFastForward { writer ->
      writer.writeString("mobileNumber", mobileNumber)
      writer.writeString("otp", otp)
      // Keeps the wire body in step with valueMap: the same presence check decides whether appInfo
      // is written, so both views of the variables agree.
      if (appInfo.defined) {
        writer.writeObject("appInfo", appInfo.value?.marshaller())
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): setRegistrationCallback.Variables = variables

  override fun name(): setPlaybackToRemote = OPERATION_NAME

  override fun responseFieldMapper(): onPlayFromUri<Data> = onPlayFromUri { responseReader ->
    Data(responseReader)
  }

  /**
   * The ByteString and adapter-free overloads all funnel into this one, so response parsing
   * behaves the same whichever entry point is used.
   */
  override fun parse(source: BufferedSource,
      scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler): setRatingType<Data> =
      onPrepareFromSearch.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString,
      scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler): setRatingType<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): setRatingType<Data> =
      parse(source, handleMediaPlayPauseIfPendingOnHandler.DEFAULT)

  override fun parse(byteString: ByteString): setRatingType<Data> =
      parse(byteString, handleMediaPlayPauseIfPendingOnHandler.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler):
      ByteString = onCustomAction.compose(this, false, true, scalarTypeAdapters)

  /**
   * Defaults to sending the full query document without automatic persisted queries, using the
   * default scalar adapters.
   */
  override fun composeRequestBody(): ByteString =
      onCustomAction.compose(this, false, true,
      handleMediaPlayPauseIfPendingOnHandler.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler
  ): ByteString = onCustomAction.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val verifyMobileValidateOTP: VerifyMobileValidateOTP?
  ) : setRegistrationCallback.Data {
    override fun marshaller(): onPlay = onPlay { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], verifyMobileValidateOTP?.marshaller())
    }

    companion object {
      /**
       * The argument map wires each field argument to the operation variable of the same name; the
       * trailing true marks the field as nullable, matching Data's nullable property.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("verifyMobileValidateOTP",
            "verifyMobileValidateOTP",
            mapOf<String, Any>(
            "mobileNumber" to mapOf<String, Any>(
            "kind" to "Variable", 
            "variableName" to "mobileNumber"
            ), 
            "otp" to mapOf<String, Any>(
            "kind" to "Variable", 
            "variableName" to "otp"
            ), 
            "appInfo" to mapOf<String, Any>(
            "kind" to "Variable", 
            "variableName" to "appInfo"
            )
            ), true, null))

      operator fun invoke(reader: onPlayFromSearch): Data {
        val verifyMobileValidateOTP = reader.readObject<VerifyMobileValidateOTP>(RESPONSE_FIELDS[0]) { reader ->
          VerifyMobileValidateOTP(reader)}
        return Data(verifyMobileValidateOTP)
      }

      fun Mapper(): onPlayFromUri<Data> = onPlayFromUri { reader ->
        Data(reader)}
    }
  }

  data class VerifyMobileValidateOTP(
    val __typename: String = "MobileVerifyOTPResponse",
    val successful: String
  ) {
    fun marshaller(): onPlay = onPlay { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], successful)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), 
          ResponseField.forString("successful", "successful", null, false, null))

      operator fun invoke(reader: onPlayFromSearch): VerifyMobileValidateOTP {
        // Both fields are declared non-null in RESPONSE_FIELDS, so a missing or null value fails
        // here with an NPE rather than yielding a partial object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val successful = reader.readString(RESPONSE_FIELDS[1])!!
        return VerifyMobileValidateOTP(
            __typename = __typename, 
            successful = successful)
      }

      fun Mapper(): onPlayFromUri<VerifyMobileValidateOTP> = onPlayFromUri { reader ->
        VerifyMobileValidateOTP(reader)}
    }
  }

  companion object {
    /**
     * Identifies this exact query text for persisted-query requests, so any edit to QUERY_DOCUMENT
     * needs a matching new id.
     */
    const val OPERATION_ID: String = "ae8f6f00be41b07d707d7cddbd7e2c27114da91e84dbeb041fb2f00abd3939db"

    /**
     * trimMargin strips the leading pipes, so the document sent matches the text the operation id
     * was computed from.
     */
    val QUERY_DOCUMENT: String = onPrepare.minify(
      """
      |mutation verifyMobileValidateOTP(${'$'}mobileNumber: String!, ${'$'}otp: String!, ${'$'}appInfo: AppInfoRequest) {
      |  verifyMobileValidateOTP(mobileNumber: ${'$'}mobileNumber, otp: ${'$'}otp, appInfo: ${'$'}appInfo) {
      |    __typename
      |    successful
      |  }
      |}
      """.trimMargin()
    )

    val OPERATION_NAME: setPlaybackToRemote = object : setPlaybackToRemote {
      override fun name(): String = "verifyMobileValidateOTP"
    }
  }
}
