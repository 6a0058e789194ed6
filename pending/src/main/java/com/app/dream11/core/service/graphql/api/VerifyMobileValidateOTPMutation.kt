package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.AppInfoRequest

import o.handleMediaPlayPauseIfPendingOnHandler
import o.onCustomAction
import o.onFastForward
import o.onPlay
import o.onPlayFromSearch
import o.onPlayFromUri
import o.onPrepare
import o.onPrepareFromSearch
import o.setPlaybackToRemote
import o.setQueueTitle
import o.setRatingType
import o.setRegistrationCallback

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class VerifyMobileValidateOTPMutation(
  val mobileNumber: String,
  val otp: String,
  val appInfo: setQueueTitle<AppInfoRequest> = setQueueTitle.values.Instrument()
) : Mutation<VerifyMobileValidateOTPMutation.Data, VerifyMobileValidateOTPMutation.Data,
    setRegistrationCallback.values> {
  /**
   * Transient keeps this anonymous holder out of serialization of the data class; it reads the
   * constructor properties live, so it never holds stale copies.
   */
  @Transient
  private val variables: setRegistrationCallback.values = object :
      setRegistrationCallback.values {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["mobileNumber"] = mobileNumber
      result["otp"] = otp
      // appInfo is sent only when it was explicitly set; an unset value leaves the key out
      // entirely, which the server treats differently from an explicit null.
      if (appInfo.values) {
        result["appInfo"] = appInfo.valueOf
      }
      return result
    }

    override fun marshaller(): onFastForward = onFastForward { writer ->
      writer.values("mobileNumber", mobileNumber)
      writer.values("otp", otp)
      // Keeps the wire body in step with valueMap: the same presence check decides whether appInfo
      // is written, so both views of the variables agree.
      if (appInfo.values) {
        writer.Instrument("appInfo", appInfo.valueOf?.marshaller())
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): setRegistrationCallback.values = variables

  override fun name(): setPlaybackToRemote = OPERATION_NAME

  override fun responseFieldMapper(): onPlayFromUri<Data> = onPlayFromUri { responseReader ->
    Data(responseReader)
  }

  /**
   * The ByteString and adapter-free overloads all funnel into this one, so response parsing
   * behaves the same whichever entry point is used.
   */
  fun parse(source: BufferedSource,
      scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler): setRatingType<Data> =
      onPrepareFromSearch.`$values`(source, this, scalarTypeAdapters)

  fun parse(byteString: ByteString,
      scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler): setRatingType<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  fun parse(source: BufferedSource): setRatingType<Data> =
      parse(source, handleMediaPlayPauseIfPendingOnHandler.`$values`)

  fun parse(byteString: ByteString): setRatingType<Data> =
      parse(byteString, handleMediaPlayPauseIfPendingOnHandler.`$values`)

  fun composeRequestBody(scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler):
      ByteString = onCustomAction.values(this, false, true, scalarTypeAdapters)

  /**
   * Defaults to sending the full query document without automatic persisted queries, using the
   * default scalar adapters.
   */
  fun composeRequestBody(): ByteString =
      onCustomAction.values(this, false, true,
      handleMediaPlayPauseIfPendingOnHandler.`$values`)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler
  ): ByteString = onCustomAction.values(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  override fun wrapData(data: Data): Data = data

  data class Data(
    val verifyMobileValidateOTP: VerifyMobileValidateOTP?
  ) : setRegistrationCallback.InstrumentAction {
    override fun marshaller(): onPlay = onPlay { writer ->
      writer.valueOf(RESPONSE_FIELDS[0], verifyMobileValidateOTP?.marshaller())
    }

    companion object {
      /**
       * The argument map wires each field argument to the operation variable of the same name; the
       * trailing true marks the field as nullable, matching Data's nullable property.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.values.`TemplateStorageManager$storage$2`("verifyMobileValidateOTP",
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
        val verifyMobileValidateOTP = reader.values<VerifyMobileValidateOTP>(RESPONSE_FIELDS[0]) { reader ->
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
      writer.`$values`(RESPONSE_FIELDS[0], __typename)
      writer.`$values`(RESPONSE_FIELDS[1], successful)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.values.invoke("__typename", "__typename", null, false, null), 
          ResponseField.values.invoke("successful", "successful", null, false, null))

      operator fun invoke(reader: onPlayFromSearch): VerifyMobileValidateOTP {
        // Both fields are declared non-null in RESPONSE_FIELDS, so a missing or null value fails
        // here with an NPE rather than yielding a partial object.
        val __typename = reader.Instrument(RESPONSE_FIELDS[0])!!
        val successful = reader.Instrument(RESPONSE_FIELDS[1])!!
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
    val QUERY_DOCUMENT: String = onPrepare.values(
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
