/*
 * Defines a GraphQL query with no arguments that fetches a list of reactions, each with an id, a
 * display name and a list of artwork image sources, and turns server responses into typed Kotlin
 * objects. A client builds the request body from the minified query document and the operation
 * name. It then passes the response bytes to parse, which hands them to
 * SimpleOperationResponseParser. Reading goes down from Data to FetchReaction to Artwork through
 * each companion's invoke. Each type's marshaller writes the same fields back, indexing its
 * RESPONSE_FIELDS array exactly as its reader does.
 */
package com.app.dream11.core.service.graphql.api.Social.reactions

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class FetchReactionsQuery : Query<FetchReactionsQuery.Data, FetchReactionsQuery.Data, Operation.Variables> {
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The query takes no arguments, so the shared empty variables object is returned.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      FetchReactionsQueryResponseFieldMapperInlinedInvokeClosure()

  override fun operationId(): String = OPERATION_ID

  /**
   * Response data and wrapped data are the same type here, so the parsed Data passes through
   * unchanged.
   */
  override fun wrapData(`data`: Data?): Data? = data

  @Throws(IOException::class)
  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = SimpleOperationResponseParser.parse(
    source = source,
    operation = this,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Copies the bytes into a fresh okio Buffer so that the BufferedSource overload does the actual
   * parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString),
      scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This overload and the one with no arguments always send the full query text with persisted
   * queries off; only the three-argument overload lets the caller change either setting.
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

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  data class Data(
    val fetchReactions: List<FetchReaction>
  ) : Operation.Data {
    // Each list item is written through that reaction's own marshaller; the null-safe calls only
    // satisfy the writer's callback types, because the list and its items are declared non-null.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], fetchReactions) { listItem, listItemWriter ->
        listItem?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forList("fetchReactions",
          "fetchReactions", null, false, null))

      /**
       * The !! and map { it!! } throw a NullPointerException if the list is null or any entry is
       * null, so callers never receive a partial or null-holding list.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        Data(
            fetchReactions = readList(RESPONSE_FIELDS[0]) { reader ->
              reader.readObject<FetchReaction> {
                FetchReaction(it)
              }
            }!!.map { it!! }
        )
      }

      /**
       * Wraps invoke so that Data can be passed wherever a ResponseFieldMapper is expected; the
       * other two types use the same pattern.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }
    }
  }

  data class FetchReaction(
    val __typename: String = "Reactions",
    val id: Int,
    val displayName: String,
    val artwork: List<Artwork>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], displayName)
      writer.writeList(RESPONSE_FIELDS[3], artwork, FetchReactionsQueryFetchReactionMarshallerClosure1x1)
    }

    companion object {
      /**
       * Position matters: marshaller and invoke address these entries by index (0 type name, 1 id,
       * 2 displayName, 3 artwork), so inserting a field shifts every index in both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("displayName", "displayName", null, false, null),
          ResponseField.forList("artwork", "artwork", null, false, null))

      /**
       * Each field is required, so a null type name, id, name, artwork list or artwork entry makes
       * a !! throw and aborts parsing of the whole response.
       */
      operator fun invoke(reader: ResponseReader): FetchReaction = reader.run {
        FetchReaction(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            id = readInt(RESPONSE_FIELDS[1])!!,
            displayName = readString(RESPONSE_FIELDS[2])!!,
            artwork = readList(RESPONSE_FIELDS[3], FetchReactionsQueryFetchReactionCompanionInvokeArtworkClosure1x1)!!.map { it!! }
        )
      }

      fun Mapper(): ResponseFieldMapper<FetchReaction> = ResponseFieldMapper.invoke { FetchReaction(it) }
    }
  }

  data class Artwork(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null))

      /**
       * Both strings are required; a null src throws instead of producing an image with no source.
       */
      operator fun invoke(reader: ResponseReader): Artwork = reader.run {
        Artwork(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            src = readString(RESPONSE_FIELDS[1])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper.invoke { Artwork(it) }
    }
  }

  companion object {
    /**
     * This is a fixed constant returned by operationId(), not computed from QUERY_DOCUMENT, so
     * editing the query text leaves it unchanged.
     */
    const val OPERATION_ID: String = "1e3e798af2c7f1a93a1f49f74bfe2b173af89f143b141a28abb6974611488f84"

    /**
     * Computed once when the companion is initialised; the selected fields must match the
     * RESPONSE_FIELDS arrays above, because parsing reads exactly those names.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query FetchReactions {\n"
        + "  fetchReactions {\n"
        + "    __typename\n"
        + "    id\n"
        + "    displayName\n"
        + "    artwork {\n"
        + "      __typename\n"
        + "      src\n"
        + "    }\n"
        + "  }\n"
        + "}")

    /**
     * Supplies the name used by name(), the same name the query document declares.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "FetchReactions"
    }
  }
}
