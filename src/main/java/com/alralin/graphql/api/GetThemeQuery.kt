/*
 * Builds and decodes the GetTheme GraphQL query for the Apollo client. The constructor values
 * become the query's variables, and the server's JSON answer becomes a tree of Data, Theme and
 * Logo objects. A request goes out through composeRequestBody, which reads variables() to write
 * the variable values next to QUERY_DOCUMENT. A response comes back through parse, which hands the
 * reader from responseFieldMapper to Data.invoke; Data.invoke calls Theme.invoke, which calls
 * Logo.invoke for the nested object. Each nested class keeps a private RESPONSE_FIELDS array, and
 * its invoke and its marshaller use the same indices into it, so the array and both methods must
 * change together.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Input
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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The merchant's checkout theme (brand name, logo, header and button colours). Every theme field
 * may be null; ThemeMapper fills the gaps with defaults.
 */
data class GetThemeQuery(
  val merchantKey: String,
  val accountKey: String,
  val customerId: String,
  val base64Request: Input<String> = Input.absent(),
  val checksum: String
) : Query<GetThemeQuery.Data, GetThemeQuery.Data, Operation.Variables> {
  /**
   * Identifier paired with this exact query text in the companion; a change to QUERY_DOCUMENT
   * calls for a matching change to OPERATION_ID, since both name the same operation.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Returns the text that was minified once when the companion was initialised, not a fresh copy
   * built per call.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * There is no wrapping step: the parsed Data is returned unchanged as the operation's result
   * type, and a null Data stays null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Returns the one Variables object held by this instance; both composeRequestBody paths reach
   * the variable values through it.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * The name object is shared by all instances, because it lives in the companion.
   */
  override fun name(): OperationName = OPERATION_NAME

  /**
   * Entry point for parsing: Apollo calls this mapper with a reader positioned on the response's
   * data object, and Data.invoke builds the whole Theme and Logo tree from that reader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
      Data.invoke(reader) }

  /**
   * Decodes a full JSON response from the stream. The other three parse overloads all end here;
   * they supply an okio Buffer or ScalarTypeAdapters.DEFAULT where the caller gave none.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh in-memory okio Buffer, so the stream-based overload can read
   * them.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries = false and withQueryDocument = true, so the body carries the full
   * query text together with the variables.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Same as the overload above, but with the default scalar adapters.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose both flags; the two shorter overloads fix them to false and true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The map always holds merchantKey, accountKey, customerId and checksum. base64Request appears
    // only when the Input is defined. Because the map's values are non-null, a defined but null
    // value is put as the empty string. For example, Input.absent() leaves the key out, while
    // Input.optional(null) puts "".
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      put("merchantKey", merchantKey)
      put("accountKey", accountKey)
      put("customerId", customerId)
      if (base64Request.defined) {
        put("base64Request", base64Request.value ?: "")
      }
      put("checksum", checksum)
    }

    // Same fields as GetThemeQueryVariablesMarshallerInlinedInvokeClosure1x1: base64Request is
    // left out when not defined.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("merchantKey", merchantKey)
      writer.writeString("accountKey", accountKey)
      writer.writeString("customerId", customerId)
      // A defined Input is written with its raw value, which may be null, whereas the valueMap
      // path puts "" for that same case.
      if (base64Request.defined) {
        writer.writeString("base64Request", base64Request.value)
      }
      writer.writeString("checksum", checksum)
    }
  }

  /**
   * Root of the result. The theme field is declared optional in RESPONSE_FIELDS, so a null or
   * missing theme in the response leaves the property null instead of failing the parse.
   */
  data class Data(
    val theme: Theme?
  ) : Operation.Data {
    /**
     * Writes the tree back through Apollo's response writer, using the same field descriptor it
     * was read with. A null theme is written as a null object.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], theme?.marshaller())
    }

    companion object {
      /**
       * The arguments map binds each of the theme field's five arguments to the operation variable
       * of the same name, matching QUERY_DOCUMENT. Apollo resolves these bindings against
       * variables() when it needs the argument values, so renaming a variable means editing this
       * map, the query text and the Variables object together.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("theme", "theme", mapOf<String, Any>(
          "merchantKey" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "merchantKey"
          ),
          "accountKey" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "accountKey"
          ),
          "customerId" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "customerId"
          ),
          "base64Request" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "base64Request"
          ),
          "checksum" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "checksum"
          )
        ), true, null)
      )

      /**
       * Gives a mapper that reads a Data from any reader. responseFieldMapper above builds its own
       * equivalent mapper instead of calling this one.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { invoke(it) }

      /**
       * Runs the Theme lambda only when a theme object is present; otherwise it returns Data(theme
       * = null).
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        theme = reader.readObject<Theme>(RESPONSE_FIELDS[0]) { reader -> Theme.invoke(reader) }
      )
    }
  }

  /**
   * Holds the theme values as sent by the server. Only __typename is required; every other
   * property is nullable and is read without an assertion.
   */
  data class Theme(
    val __typename: String = "Theme",
    val brandName: String?,
    val logo: Logo?,
    val headerColor: String?,
    val headerTextColor: String?,
    val buttonPrimaryColor: String?,
    val buttonPrimaryTextColor: String?
  ) {
    /**
     * Writes the seven fields in descriptor order. A null logo is written as a null object, and
     * the other nullable strings are written as given.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], brandName)
      writer.writeObject(RESPONSE_FIELDS[2], logo?.marshaller())
      writer.writeString(RESPONSE_FIELDS[3], headerColor)
      writer.writeString(RESPONSE_FIELDS[4], headerTextColor)
      writer.writeString(RESPONSE_FIELDS[5], buttonPrimaryColor)
      writer.writeString(RESPONSE_FIELDS[6], buttonPrimaryTextColor)
    }

    companion object {
      /**
       * Index 0 is the only non-optional descriptor; indices 1 to 6 are optional. The order must
       * stay the same as the indices used in invoke and marshaller.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("brandName", "brandName", null, true, null),
        ResponseField.forObject("logo", "logo", null, true, null),
        ResponseField.forString("headerColor", "headerColor", null, true, null),
        ResponseField.forString("headerTextColor", "headerTextColor", null, true, null),
        ResponseField.forString("buttonPrimaryColor", "buttonPrimaryColor", null, true, null),
        ResponseField.forString("buttonPrimaryTextColor", "buttonPrimaryTextColor", null, true, null)
      )

      /**
       * __typename is the one asserted read: if it is missing, the !! throws NullPointerException
       * and the whole parse aborts. Every other field may come back null, including the logo
       * object.
       */
      operator fun invoke(reader: ResponseReader): Theme = Theme(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        brandName = reader.readString(RESPONSE_FIELDS[1]),
        logo = reader.readObject<Logo>(RESPONSE_FIELDS[2]) { reader -> Logo.invoke(reader) },
        headerColor = reader.readString(RESPONSE_FIELDS[3]),
        headerTextColor = reader.readString(RESPONSE_FIELDS[4]),
        buttonPrimaryColor = reader.readString(RESPONSE_FIELDS[5]),
        buttonPrimaryTextColor = reader.readString(RESPONSE_FIELDS[6])
      )
    }
  }

  /**
   * Logo object under Theme. Its __typename is required and src may be null.
   */
  data class Logo(
    val __typename: String = "Artwork",
    val src: String?
  ) {
    /**
     * Writes __typename and src back in descriptor order; src may be written as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, true, null)
      )

      /**
       * Reads __typename with a non-null assertion first, then reads the optional src.
       */
      operator fun invoke(reader: ResponseReader): Logo = Logo(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        src = reader.readString(RESPONSE_FIELDS[1])
      )
    }
  }

  companion object {
    /**
     * Identifier string kept alongside QUERY_DOCUMENT; keep the two in step.
     */
    const val OPERATION_ID: String =
        "39ba1e817233d7dc6c7d2b6a47ff188ae4c5240bbf37c9f9d74594542fbdb2db"

    /**
     * The query text is minified once, when the companion is initialised, which collapses the
     * newlines and indentation. The \$ escapes stop Kotlin from reading $merchantKey and the
     * others as string templates. base64Request is the only variable declared as a nullable
     * String, which is why the constructor takes it as an Input.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "query GetTheme(\$merchantKey: String!, \$accountKey: String!, \$customerId: String!, \$base64Request: String, \$checksum: String!) {\n"
          + "  theme(merchantKey: \$merchantKey, accountKey: \$accountKey, customerId: \$customerId, base64Request: \$base64Request, checksum: \$checksum) {\n"
          + "    __typename\n"
          + "    brandName\n"
          + "    logo {\n"
          + "      __typename\n"
          + "      src\n"
          + "    }\n"
          + "    headerColor\n"
          + "    headerTextColor\n"
          + "    buttonPrimaryColor\n"
          + "    buttonPrimaryTextColor\n"
          + "  }\n"
          + "}"
    )

    /**
     * Returns the same name as the operation declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetTheme"
    }
  }
}
