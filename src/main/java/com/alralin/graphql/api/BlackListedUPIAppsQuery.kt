/*
 * Describes one GraphQL query for the Apollo client that requests the blackListedUPIApps field, a
 * nullable list of strings, using five string arguments. The constructor values feed the request
 * side: variables() exposes them both as a map and as a marshaller, and composeRequestBody uses
 * them to build the body. The parse overloads all funnel raw bytes into
 * SimpleOperationResponseParser, which uses the mapper from responseFieldMapper, and so
 * Data.invoke, to build the result. The query text, the operation id and the operation name live
 * in the companion object and are shared by every instance.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Operation.Variables
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * All five arguments are non-null strings, matching the String! declarations in QUERY_DOCUMENT,
 * and they are sent as query variables without change.
 */
data class BlackListedUPIAppsQuery(
  val merchantKey: String,
  val accountKey: String,
  val customerId: String,
  val checksum: String,
  val base64Request: String
) : Query<BlackListedUPIAppsQuery.Data, BlackListedUPIAppsQuery.Data, Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Variables = variables

  /**
   * The operation's data type and its wrapped type are both Data, so the value passes through as
   * is.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return object : ResponseFieldMapper<Data> {
      override fun map(responseReader: ResponseReader): BlackListedUPIAppsQuery.Data {
        return BlackListedUPIAppsQuery.Data.invoke(responseReader)
      }
    }
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // Copies the bytes into a fresh okio Buffer so the BufferedSource overload above can read
    // them.
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> {
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    // By the parameter order of the three-argument overload below, this sends the full query
    // document and turns off automatic persisted queries.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  override fun composeRequestBody(): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters)
  }

  /**
   * Built once per instance and marked transient; valueMap and marshaller both read the outer
   * instance's properties, so they always use the same five keys.
   */
  @Transient
  private val variables: Variables = object : Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()

      val `$blackListedUPIAppsQuery` = this@BlackListedUPIAppsQuery

      result["merchantKey"] = `$blackListedUPIAppsQuery`.merchantKey
      result["accountKey"] = `$blackListedUPIAppsQuery`.accountKey
      result["customerId"] = `$blackListedUPIAppsQuery`.customerId
      result["checksum"] = `$blackListedUPIAppsQuery`.checksum
      result["base64Request"] = `$blackListedUPIAppsQuery`.base64Request
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          val `$blackListedUPIAppsQuery` = this@BlackListedUPIAppsQuery

          writer.writeString("merchantKey", `$blackListedUPIAppsQuery`.merchantKey)
          writer.writeString("accountKey", `$blackListedUPIAppsQuery`.accountKey)
          writer.writeString("customerId", `$blackListedUPIAppsQuery`.customerId)
          writer.writeString("checksum", `$blackListedUPIAppsQuery`.checksum)
          writer.writeString("base64Request", `$blackListedUPIAppsQuery`.base64Request)
        }
      }
    }
  }

  /**
   * blackListedUPIApps is null when the response carries null for the field.
   */
  data class Data(
    val blackListedUPIApps: List<String>?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      // Writes the list back under the same response field used for reading; a null list gives the
      // lambda nothing to write.
      return ResponseFieldMarshaller { writer ->
        writer.writeList(RESPONSE_FIELDS[0], this@Data.blackListedUPIApps) { list, listItemWriter ->
          list?.forEach { item ->
            listItemWriter.writeString(item)
          }
        }
      }
    }

    companion object {
      /**
       * The arguments mirror the query text: each key refers to the operation variable of the same
       * name, plus the fixed enum value V2, and the true flag marks the field as optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList("blackListedUPIApps", "blackListedUPIApps",
          mapOf<String, Any?>(
            "merchantKey" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "merchantKey"
            ),
            "accountKey" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "accountKey"
            ),
            "customerId" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "customerId"
            ),
            "checksum" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "checksum"
            ),
            "base64Request" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "base64Request"
            ),
            "version" to "V2"
          ), true, null)
      )

      /**
       * A null list stays null, while any null item makes the !! throw a NullPointerException, so
       * ["a", null] fails instead of yielding ["a"].
       */
      operator fun invoke(reader: ResponseReader): BlackListedUPIAppsQuery.Data {
        return BlackListedUPIAppsQuery.Data(
          // every item read from the list must be present
          reader.readList(RESPONSE_FIELDS[0]) { reader -> reader.readString() }?.map { it!! }
        )
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() for every instance, whatever argument values it holds.
     */
    const val OPERATION_ID: String =
        "17c70f8d213593b12b2e4cec0a917df2624542f02fd9d6d2b61c617dd4dcd5e5"

    /**
     * Each ${'$'} inserts a literal dollar sign for a GraphQL variable, trimMargin strips the |
     * prefixes, and the minifier compacts the text once when the companion object loads.
     */
    internal val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query blackListedUPIApps(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customerId: String!, ${'$'}checksum: String!, ${'$'}base64Request: String!) {
        |  blackListedUPIApps(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customerId: ${'$'}customerId, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, version: V2)
        |}
        """.trimMargin()
    )

    internal val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "blackListedUPIApps"
      }
    }
  }
}
