/*
 * Sends a GraphQL mutation through the Apollo runtime, passing an invite code, a site and optional
 * lists of group URLs and user ids, and reads back an optional result that holds a message. The
 * constructor values become request variables through one anonymous Variables object: valueMap and
 * the marshaller both read the same properties and apply the same rule, so an optional list is
 * sent only when its Input is defined. Request bodies are composed around the minified
 * QUERY_DOCUMENT. Replies go through SimpleOperationResponseParser, which uses responseFieldMapper
 * to build Data, and Data in turn reads a ContestInviteResult.
 */
package com.app.dream11.core.service.graphql.api.Social.contestInvitation

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * The suppression covers lambdas that reuse outer names, such as the nested it in the marshaller
 * and the reader parameter inside Data.invoke.
 */
@Suppress("NAME_SHADOWING")
data class InviteToContestMutation(
  val inviteCode: String,
  val groupUrlList: Input<List<String>?> = Input.absent(),
  val userList :Input<List<Int>?> = Input.absent(),
  val site: String
) : Mutation<InviteToContestMutation.Data, InviteToContestMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["inviteCode"] = inviteCode
      // Input.absent() leaves defined false, so the key is left out; an Input that is defined with
      // a null value still adds the key, mapped to null.
      if (groupUrlList.defined) {
        result["groupUrlList"] = groupUrlList.value
      }

      // For example, a default userList is left out entirely, while a defined list [5, 9] is sent
      // as userList = [5, 9].
      if(userList.defined)
        result["userList"] = userList.value

      result["site"] = site

      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        it.writeString("inviteCode", inviteCode)
        // This mirrors valueMap: the list is written only when defined, and a defined null value
        // skips the let, so null is written.
        if (groupUrlList.defined) {
          val `groupUrlList$value` = groupUrlList.value
          it.writeList("groupUrlList",`groupUrlList$value`?.let {
            InviteToContestMutationVariablesMarshallerLambdaLambdaInlinedInvokeClosure1x7x3x1(it)
          })
        }

        if(userList.defined){
          val `userList$value` = userList.value
          it.writeList("userList",`userList$value`?.let {
            InviteToContestMutationVariablesMarshallerLambdaLambdaInlinedInvokeClosure1x7x6x1(it)
          })
        }

        it.writeString("site", site)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Each reader that the parser supplies is turned into Data through Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  /**
   * The other parse overloads lead here: a ByteString is first written into an okio Buffer, and
   * the one-argument forms pass ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

 @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The default request carries the full query text and does not use persisted queries; the
   * three-argument overload lets callers choose both settings.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(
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

  override fun operationId(): String = OPERATION_ID

  /**
   * The parsed Data is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val inviteToContestMutation: ContestInviteResult?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      // A null result is written as a null object.
      it.writeObject(RESPONSE_FIELDS[0],
          inviteToContestMutation?.marshaller())
    }

    companion object {
      /**
       * The field's arguments point at operation variables, so the server argument channelUrlList
       * receives $groupUrlList and userIdList receives $userList. The true marks the field as
       * optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("inviteToContestMutation", "inviteToContestMutation",mapOf<String, Any>(
          "inviteCode" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "inviteCode"
          ),"channelUrlList" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "groupUrlList"
        ),"userIdList" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "userList"
        ),"site" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "site"
        )

        ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // When the response holds null for this field, readObject gives null, so Data can carry a
        // null result.
        val inviteToContestMutation = reader.readObject<ContestInviteResult>(RESPONSE_FIELDS[0]) { reader ->
          ContestInviteResult(reader)
        }
        return Data(inviteToContestMutation)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }
    }
  }

  data class ContestInviteResult(
    val __typename: String = "ContestInviteResult",
    val message: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      // The values are written in the same order as RESPONSE_FIELDS, with __typename first and
      // message second.
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], message)
                      }

    // Printed under the name of the response field it is read from
    override fun toString(): String =
        "InviteToContestMutation(__typename=$__typename, message=$message)"

    companion object {
      /**
       * The false and true flags mark __typename as required and message as optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null
              ),
          ResponseField.forString("message", "message", null, true, null
              )
                                                                 )

      operator fun invoke(reader: ResponseReader): ContestInviteResult {
        // The !! makes a missing __typename throw a NullPointerException instead of building a
        // result.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val message = reader.readString(RESPONSE_FIELDS[1])
        return ContestInviteResult(__typename, message)
      }

      fun Mapper(): ResponseFieldMapper<ContestInviteResult> =
          ResponseFieldMapper { ContestInviteResult(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "98494229e9478c82dcf32e47fc36316f9e18b98cfb9f6fd4309465f19c111b4e"

    /**
     * The document is minified once, when the companion loads. The dollar signs are escaped so
     * that the GraphQL variable names stay literal instead of becoming Kotlin string templates.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation InviteToContestMutation(\$inviteCode:String!, " +
        "\$groupUrlList:[String], \$userList:[Int], \$site:String!) {\n  " +
        "inviteToContestMutation(inviteCode:\$inviteCode, channelUrlList: \$groupUrlList, userIdList: \$userList, site: \$site) {\n    " +
        "__typename\n    message\n  }\n}"
    )

    /**
     * name() reports the same operation name that the query document declares.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "InviteToContestMutation"
    }
  }
}
