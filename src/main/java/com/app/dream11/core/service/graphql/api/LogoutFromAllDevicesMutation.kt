/*
 * Defines a GraphQL mutation for the Apollo runtime that sends an optional app-info input and
 * reads back one nested object holding a type name and a message. The mutation hands its query
 * text, id, name and variables to OperationRequestBodyComposer to build the request body. Its
 * parse overloads pass response bytes to SimpleOperationResponseParser, which calls back through
 * responseFieldMapper into Data and then LogoutFromAllDevices. The marshallers walk the same
 * RESPONSE_FIELDS arrays in the other direction to write values back out.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.app.dream11.core.service.graphql.api.type.AppInfoRequest

import java.io.IOException
import kotlin.jvm.Transient

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

/**
 * appInfo defaults to Input.absent(), so a mutation built with no argument leaves the variable out
 * entirely instead of sending null.
 */
data class LogoutFromAllDevicesMutation(
  val appInfo: Input<AppInfoRequest> = Input.absent()
) : Mutation<LogoutFromAllDevicesMutation.Data, LogoutFromAllDevicesMutation.Data, Operation.Variables>
{

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // Only a defined Input is written: an absent one leaves the map empty, while a defined one
      // whose value is null puts an explicit null under "appInfo".
      if (appInfo.defined) {
        result["appInfo"] = appInfo.value
      }
      return result
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      if (appInfo.defined) {
        // The safe call hands writeObject a null marshaller when the defined value is null.
        writer.writeObject("appInfo", appInfo.value?.marshaller())
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { Data.invoke(it) }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString overloads copy the bytes into a new okio Buffer and reuse the BufferedSource
   * path; the overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
  parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Both short forms pass sendQueryDocument = false and autoPersistQuery = true; only the
   * three-argument overload lets a caller choose otherwise.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
        this,
      false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    sendQueryDocument: Boolean,
    autoPersistQuery: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, sendQueryDocument, autoPersistQuery,
      scalarTypeAdapters)

  /**
   * Data is returned unchanged, so the operation's wrapped type and its data type are the same.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
      val logoutFromAllDevices: LogoutFromAllDevices?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], logoutFromAllDevices?.marshaller())
    }

    companion object {
      /**
       * The trailing true marks the field optional, which matches the nullable
       * logoutFromAllDevices property.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        // The field takes the operation's appInfo variable as its argument
        ResponseField.forObject("logoutFromAllDevices", "logoutFromAllDevices",
            mapOf<String, Any?>(
          "appInfo" to mapOf<String, Any?>("kind" to "Variable",
          "variableName" to "appInfo")), true, null))

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // The lambda builds the nested object from a reader scoped to that field, delegating to
        // LogoutFromAllDevices.invoke.
        val logoutFromAllDevices = readObject(RESPONSE_FIELDS[0]) { reader ->
          LogoutFromAllDevices.invoke(reader) }
        Data(logoutFromAllDevices = logoutFromAllDevices)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }
    }
  }

  /**
   * The __typename default applies only to instances built by hand; invoke always passes the value
   * read from the response.
   */
  data class LogoutFromAllDevices(
    val __typename: String = "LogoutFromAllDevicesResponse",
    val msg: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], msg)
    }

    companion object {
      /**
       * Both fields are non-optional, and the index order here must match the indices used in
       * marshaller and invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("msg", "msg", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): LogoutFromAllDevices = reader.run {
        // The !! throws if either string comes back null, so a response lacking msg fails parsing
        // rather than yielding a partial object.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val msg = readString(RESPONSE_FIELDS[1])!!
        LogoutFromAllDevices(__typename = __typename, msg = msg)
      }

      fun Mapper(): ResponseFieldMapper<LogoutFromAllDevices> = ResponseFieldMapper {
        LogoutFromAllDevices.invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "a5ff9588afc3726e8180f8c6cfc721e200c5ccda933219feb8c46815f549cea8"

    /**
     * Minified once when the companion loads; ${'$'} inserts a literal dollar sign so $appInfo
     * reaches GraphQL instead of being taken as Kotlin string interpolation.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """|mutation logoutFromAllDevices(${'$'}appInfo: AppInfoRequest) {
         |  logoutFromAllDevices(appInfo:${'$'}appInfo) {
         |    __typename
         |    msg
         |  }
         |}
         """.trimMargin())

    /**
     * name() returns the same operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name() = "logoutFromAllDevices"
    }
  }
}
