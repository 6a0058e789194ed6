/*
 * Builds and parses one GraphQL query that fetches a single page of blocked users for a given page
 * number, on the Apollo Android runtime. The query object holds pageNo, exposes it as operation
 * variables, and hands request-body composition and response parsing to Apollo helpers. When
 * parsing, responseFieldMapper builds Data, whose reader builds BlockList, which in turn builds
 * each Edge and the PageInfo. Each nested class pairs a RESPONSE_FIELDS array with an invoke
 * reader and a marshaller, and both use that array by index, so the array order must match the
 * reads and writes.
 */
package com.app.dream11.core.service.graphql.api.privacyscreen

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

data class BlockListQuery(
  val pageNo: Int
) : Query<BlockListQuery.Data, BlockListQuery.Data, Operation.Variables> {
  /**
   * Marked Transient so Java serialization skips it. Both valueMap and marshaller read pageNo from
   * the enclosing query when called, so the map and the written input stay the same; for example,
   * BlockListQuery(2) gives {"pageNo": 2}.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["pageNo"] = this@BlockListQuery.pageNo
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeInt("pageNo", this@BlockListQuery.pageNo)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * SimpleOperationResponseParser reads the response and uses this query's responseFieldMapper to
   * build Data. The other three parse overloads all end up here: they default to
   * ScalarTypeAdapters.DEFAULT and wrap a ByteString in a new okio Buffer.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * The two shorter overloads pass false for autoPersistQueries and true for withQueryDocument, so
   * the body carries the full query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
    Data(reader)
  }

  /**
   * Data is also the wrapped type here, so the value passes through unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * edges must be present but its items are nullable, and pageInfo may be null. The __typename
   * default only matters when building by hand, because parsing always sets it from the response.
   */
  data class BlockList(
    val __typename: String = "BlockedUserResult",
    val edges: List<Edge?>,
    val pageInfo: PageInfo?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Every element, null or not, is handed to listItemWriter.writeObject, so the written list
      // keeps the same length and positions as edges.
      writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
        value?.forEach { edge ->
          listItemWriter.writeObject(edge?.marshaller())
        }
      }
      writer.writeObject(RESPONSE_FIELDS[2], pageInfo?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("edges", "edges", null, false, null),
        ResponseField.forObject("pageInfo", "pageInfo", null, true, null)
      )

      /**
       * Fields are read in RESPONSE_FIELDS order. The !! on __typename and edges throws
       * NullPointerException if either comes back null; both are declared non-nullable by the
       * false flag in their ResponseField.
       */
      operator fun invoke(reader: ResponseReader): BlockList = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val edges = readList<Edge>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Edge> { reader ->
            Edge(reader)
          }
        }!!
        val pageInfo = readObject<PageInfo>(RESPONSE_FIELDS[2]) { reader ->
          PageInfo(reader)
        }

        BlockList(
          __typename = __typename,
          edges = edges,
          pageInfo = pageInfo
        )
      }

      /**
       * Wraps invoke so that code needing a ResponseFieldMapper reuses the same reading logic; the
       * Mapper functions in the other nested classes do the same.
       */
      fun Mapper(): ResponseFieldMapper<BlockList> = ResponseFieldMapper { reader ->
        BlockList.invoke(reader)
      }
    }
  }

  /**
   * previousPage and nextPage are both nullable and are stored exactly as read, with no checks or
   * defaults.
   */
  data class PageInfo(
    val __typename: String = "PageInfo",
    val previousPage: Int?,
    val nextPage: Int?
  ) {
    /**
     * Writes the three fields at the same indexes the reader uses, so marshalled output can be
     * read back by invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], previousPage)
      writer.writeInt(RESPONSE_FIELDS[2], nextPage)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("previousPage", "previousPage", null, true, null),
        ResponseField.forInt("nextPage", "nextPage", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): PageInfo = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val previousPage = readInt(RESPONSE_FIELDS[1])
        val nextPage = readInt(RESPONSE_FIELDS[2])

        PageInfo(
          __typename = __typename,
          previousPage = previousPage,
          nextPage = nextPage
        )
      }

      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper { reader ->
        PageInfo.invoke(reader)
      }
    }
  }

  /**
   * id and teamName are required, and their reads throw if either is null; profilePicUrl, userGuid
   * and connectionStatus may be null.
   */
  data class Edge(
    val __typename: String = "BlockedUser",
    val id: Int,
    val teamName: String,
    val profilePicUrl: String?,
    val userGuid: String?,
    val connectionStatus: MyConnectionStatus?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], teamName)
      writer.writeString(RESPONSE_FIELDS[3], profilePicUrl)
      writer.writeString(RESPONSE_FIELDS[4], userGuid)
      writer.writeString(RESPONSE_FIELDS[5], connectionStatus?.rawValue)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("teamName", "teamName", null, false, null),
        ResponseField.forString("profilePicUrl", "profilePicUrl", null, true, null),
        ResponseField.forString("userGuid", "userGuid", null, true, null),
        ResponseField.forEnum("connectionStatus", "connectionStatus", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Edge = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!.toInt()
        val teamName = readString(RESPONSE_FIELDS[2])!!
        val profilePicUrl = readString(RESPONSE_FIELDS[3])
        val userGuid = readString(RESPONSE_FIELDS[4])
        // MyConnectionStatus.safeValueOf is only called when the string is non-null, so a missing
        // status stays null.
        val connectionStatus = readString(RESPONSE_FIELDS[5])?.let { MyConnectionStatus.safeValueOf(it) }

        Edge(
          __typename = __typename,
          id = id,
          teamName = teamName,
          profilePicUrl = profilePicUrl,
          userGuid = userGuid,
          connectionStatus = connectionStatus
        )
      }

      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper { reader ->
        Edge.invoke(reader)
      }
    }
  }

  data class Data(
    val blockList: BlockList?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], blockList?.marshaller())
    }

    companion object {
      /**
       * The blockList field carries an argument map in which pageNo is marked kind Variable with
       * variableName pageNo, so the argument is filled from the query's variables. For example,
       * with pageNo 3 the field is requested as blockList(pageNo: 3).
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("blockList", "blockList", mapOf<String, Any>(
            "pageNo" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "pageNo"
        )
        ), true, null)
      )

      /**
       * blockList is nullable, so a null or missing object gives Data(null) instead of throwing.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val blockList = readObject<BlockList>(RESPONSE_FIELDS[0]) { reader ->
          BlockList(reader)
        }

        Data(
          blockList = blockList
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data.invoke(reader)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() and passed, through this query, to OperationRequestBodyComposer.
     */
    const val OPERATION_ID: String =
        "0df264a6339b3493859dd0fcca6fa467bcaeded69d36e2cb731f17a5c49a3910"

    /**
     * ${'$'} puts a literal dollar sign into the raw string, trimMargin strips the leading |
     * markers, and QueryDocumentMinifier then compacts the text. Any field added to this selection
     * set also needs matching entries in the RESPONSE_FIELDS arrays, readers and marshallers
     * above. The $pageNo: Int! declaration requires a non-null Int, which the non-nullable pageNo
     * property always provides.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query BlockListQuery(${'$'}pageNo: Int!) {
        |  blockList(pageNo: ${'$'}pageNo) {
        |    __typename
        |    edges {
        |      __typename
        |      id
        |      teamName
        |      profilePicUrl
        |      userGuid
        |      connectionStatus
        |    }
        |    pageInfo {
        |      __typename
        |      previousPage
        |      nextPage
        |    }
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Returned by name(); the string matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "BlockListQuery"
    }
  }
}
