/*
 * Describes one GraphQL query that asks for the tours matching a site and a tour id and, for each
 * tour, the id of its next active match, then turns the server's JSON reply into typed Kotlin
 * objects. The query instance holds the two variables, exposes them through its variables object
 * and builds request bodies with OperationRequestBodyComposer. Replies go through
 * SimpleOperationResponseParser, which uses the response field mapper to read Data, which reads
 * each Tour, which in turn reads its NextActiveMatchDetails. Each nested class keeps a
 * RESPONSE_FIELDS array that its reader and its marshaller both index by position, so the array
 * and both methods must change together.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveEmptyPrimaryConstructor", "FunctionName", "ClassName")
/**
 * Both variables are required and non-null in the query text; id is sent to the server as the
 * tourId argument of tours.
 */
data class FetchMatchInfoFromTourIdQuery(
  val site: String,
  val id: Int
) : Query<FetchMatchInfoFromTourIdQuery.Data, FetchMatchInfoFromTourIdQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  /**
   * The variables object is not a constructor property, so it takes no part in the data class's
   * equals, hashCode or copy, and Java serialization skips it.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys must match the $site and $id names in QUERY_DOCUMENT; a fresh map is built on every
    // call.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      put("site", site)
      put("id", id)
    }

    override fun marshaller(): InputFieldMarshaller =
        FetchMatchInfoFromTourIdQueryVariablesMarshallerInlinedInvokeClosure1x1(this@FetchMatchInfoFromTourIdQuery)
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns its input unchanged, which is why Data fills both the raw and wrapped type slots of
   * Query.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      FetchMatchInfoFromTourIdQueryResponseFieldMapperInlinedInvokeClosure()

  /**
   * The parser reads the JSON reply and fills Data through responseFieldMapper().
   */
  override fun parse(source: BufferedSource,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this,
      scalarTypeAdapters)

  /**
   * The ByteString is copied into a Buffer so that it follows the same BufferedSource path as the
   * other overloads.
   */
  override fun parse(byteString: ByteString,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString),
      scalarTypeAdapters)

  /**
   * Default adapters are enough because the fields read here are only String and Int.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full query text with automatic persisted queries turned off.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * The only overload that lets a caller change the persisted-query and query-text flags; the
   * other two fix them.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )
  }

  data class Data(
    val tours: List<Tour>
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object: ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // A null list or a null element is written through as null, because value and
        // value?.marshaller() are both null-safe.
        writer.writeList(RESPONSE_FIELDS[0], this@Data.tours) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
      }
    }

    companion object {
      /**
       * The tours field binds its site argument to the site variable and its tourId argument to
       * the id variable; the false flag marks the list as non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("tours", "tours", mapOf(
          Pair("site", mapOf(
            Pair("kind", "Variable"),
            Pair("variableName", "site")
          )),
          Pair("tourId", mapOf(
            Pair("kind", "Variable"),
            Pair("variableName", "id")
          ))
        ), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // Both !! calls make parsing fail with a NullPointerException when the list or any element
        // is null. For example, a reply of tours: [null] throws instead of returning an empty
        // list.
        val tours=reader.readList<Tour>(RESPONSE_FIELDS[0]) {
          val __tours=it.readObject<Tour>() {
            Tour.invoke(it)
          }

          __tours
        }!!.map { it!! }
        return Data(
          tours = tours
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = object: ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = invoke(responseReader)
      }
    }
  }

  /**
   * nextActiveMatchDetails is the only nullable field, so a tour with no upcoming match still
   * parses.
   */
  data class Tour(
    val __typename: String = "Tour",
    val nextActiveMatchDetails: NextActiveMatchDetails?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object: ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@Tour.__typename)
        writer.writeObject(RESPONSE_FIELDS[1], this@Tour.nextActiveMatchDetails?.marshaller())
      }
    }

    companion object {
      /**
       * The capitalised field name must match the query text exactly; the true flag allows this
       * object to be null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("NextActiveMatchDetails", "NextActiveMatchDetails", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Tour {
        // A missing __typename throws here, even though the constructor gives it a default value.
        val __typename=reader.readString(RESPONSE_FIELDS[0])!!
        val nextActiveMatchDetails=reader.readObject<NextActiveMatchDetails>(RESPONSE_FIELDS[1],
            FetchMatchInfoFromTourIdQueryTourCompanionInvokeNextActiveMatchDetailsClosure1x1)

        return Tour(
          __typename = __typename,
          nextActiveMatchDetails = nextActiveMatchDetails
        )
      }

      fun Mapper(): ResponseFieldMapper<Tour> = FetchMatchInfoFromTourIdQueryTourCompanionMapperInlinedInvokeClosure()
    }
  }

  data class NextActiveMatchDetails(
    val __typename: String = "Match",
    val id: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = object: ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@NextActiveMatchDetails.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this@NextActiveMatchDetails.id)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null)
      )

      /**
       * Both fields are required; a null id fails the !! check below rather than producing a
       * default.
       */
      operator fun invoke(reader: ResponseReader): NextActiveMatchDetails {
        val __typename=reader.readString(RESPONSE_FIELDS[0])!!
        val id=reader.readInt(RESPONSE_FIELDS[1])!!

        return NextActiveMatchDetails(
          __typename = __typename,
          id = id
        )
      }

      fun Mapper(): ResponseFieldMapper<NextActiveMatchDetails> =
          FetchMatchInfoFromTourIdQueryNextActiveMatchDetailsCompanionMapperInlinedInvokeClosure()
    }
  }

  companion object {
    /**
     * Returned unchanged by operationId() for every instance, whatever its variables.
     */
    const val OPERATION_ID: String = "64aef7ed0bcd1341c744e6635dbc0333e7b411275fdb442daeae070ebefa191b"

    /**
     * The dollar signs are escaped so the text keeps $site and $id; minification runs once, when
     * the companion is initialised.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query FetchMatchInfoFromTourIdQuery(\$site: String!, \$id: Int!) {\n  tours(site: \$site, tourId: \$id) {\n    __typename\n    NextActiveMatchDetails {\n      __typename\n      id\n    }\n  }\n}")

    /**
     * Matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "FetchMatchInfoFromTourIdQuery"
    }
  }
}
