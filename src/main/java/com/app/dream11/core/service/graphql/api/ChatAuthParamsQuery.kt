/*
 * Defines a GraphQL query with no arguments that asks for the current user's `sendBirdToken` user
 * ID and token, and maps the reply into three nested data classes for Apollo's runtime. Apollo
 * builds the request from queryDocument, variables and composeRequestBody. parse then hands the
 * bytes to SimpleOperationResponseParser, which calls responseFieldMapper, so Data.invoke reads
 * "me", Me.invoke reads its object and SendBirdToken.invoke reads the strings. Each marshaller
 * walks the same RESPONSE_FIELDS arrays to write the objects back out. Every field is declared
 * non-null, and the `!!` reads throw NullPointerException when one comes back null.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.Operation
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class ChatAuthParamsQuery : Query<ChatAuthParamsQuery.Data, ChatAuthParamsQuery.Data, Operation.Variables> {
   override fun queryDocument(): String {
      return QUERY_DOCUMENT
   }

   /**
    * The query declares no arguments, so the request's variables stay empty.
    */
   override fun variables(): Operation.Variables {
      return Operation.EMPTY_VARIABLES
   }

   override fun name(): OperationName {
      return OPERATION_NAME
   }

   /**
    * Apollo applies this mapper to the response's data object; it gives the same result as
    * Data.Mapper().
    */
   override fun responseFieldMapper(): ResponseFieldMapper<Data> {
      return object : ResponseFieldMapper<Data> {
         override fun map(responseReader: ResponseReader): Data {
            return Data.invoke(responseReader)
         }
      }
   }

   /**
    * This is the main parse overload, and the other three lead into it. The ByteString forms are
    * wrapped in a Buffer, and the forms without adapters use ScalarTypeAdapters.DEFAULT.
    */
   @Throws(IOException::class)
   override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
      return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
   }

   @Throws(IOException::class)
   override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
      return this.parse(Buffer().write(byteString), scalarTypeAdapters)
   }

   @Throws(IOException::class)
   override fun parse(source: BufferedSource): Response<Data> {
      return this.parse(source, ScalarTypeAdapters.DEFAULT)
   }

   @Throws(IOException::class)
   override fun parse(byteString: ByteString): Response<Data> {
      return this.parse(byteString, ScalarTypeAdapters.DEFAULT)
   }

   /**
    * Composes with persistQueries false and includeQueryDocument true, so the full minified query
    * text goes into the body instead of relying on the operation id.
    */
   override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
      return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
   }

   override fun composeRequestBody(): ByteString {
      return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
   }

   override fun composeRequestBody(persistQueries: Boolean, includeQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
      return OperationRequestBodyComposer.compose(this, persistQueries, includeQueryDocument, scalarTypeAdapters)
   }

   /**
    * Returns the same literal as OPERATION_ID; Apollo sends this identifier when persisted queries
    * are requested through the three-argument composeRequestBody.
    */
   override fun operationId(): String {
      return "74a5d7b4f4c5d47e555c736b0820b5ca16ea987419d126a1b8f74988d9d192cb"
   }

   /**
    * The raw and wrapped data types are both Data, so the value passes through unchanged, null
    * included.
    */
   override fun wrapData(data: Data?): Data? {
      return data
   }

   companion object {
      const val OPERATION_ID: String = "74a5d7b4f4c5d47e555c736b0820b5ca16ea987419d126a1b8f74988d9d192cb"

      /**
       * The query is minified once, when the companion is initialised, which strips the newlines
       * and indentation. It requests __typename at each object level to match the __typename
       * properties the data classes read.
       */
      val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query ChatAuthParams {\n  me {\n    __typename\n    sendBirdToken {\n      __typename\n      userId\n      token\n    }\n  }\n}")

      val OPERATION_NAME: OperationName = object : OperationName {
         override fun name(): String {
            return "ChatAuthParams"
         }
      }
   }

   data class Data(val me: Me) : Operation.Data {
      override fun marshaller(): ResponseFieldMarshaller {
         return object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
               // Index 0 is the "me" field, the same entry invoke reads, so writing and reading
               // stay aligned.
               writer.writeObject(RESPONSE_FIELDS[0], this@Data.me.marshaller())
            }
         }
      }

      companion object {
         private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forObject("me", "me", null, false, null)
         )

         operator fun invoke(reader: ResponseReader): Data {
            // readObject passes the lambda a reader scoped to the "me" object. The `!!` turns a
            // null "me" into an exception rather than a Data with a missing user.
            val me = reader.readObject(RESPONSE_FIELDS[0]) { meReader: ResponseReader -> Me.invoke(meReader) }!!
            return Data(me)
         }

         /**
          * Gives the same mapping as the query's responseFieldMapper, for callers that need a Data
          * mapper without the query.
          */
         fun Mapper(): ResponseFieldMapper<Data> {
            return object : ResponseFieldMapper<Data> {
               override fun map(responseReader: ResponseReader): Data {
                  return Data.invoke(responseReader)
               }
            }
         }
      }
   }

   // com.app.dream11.core.service.graphql.api.ChatAuthParamsQuery$Me
   data class Me(val __typename: String = "User", val sendBirdToken: SendBirdToken) {
      /**
       * Writes __typename first and then the nested token object, in the order of RESPONSE_FIELDS.
       */
      fun marshaller(): ResponseFieldMarshaller {
         return object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
               writer.writeString(RESPONSE_FIELDS[0], this@Me.__typename)
               writer.writeObject(RESPONSE_FIELDS[1], this@Me.sendBirdToken.marshaller())
            }
         }
      }

      companion object {
         private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("sendBirdToken", "sendBirdToken", null, false, null)
         )

         operator fun invoke(reader: ResponseReader): Me {
            // __typename is taken from the reply, so the "User" default applies only when Me is
            // constructed directly in code.
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            // The nested object is required just like "me", so a null `sendBirdToken` throws here.
            val sendBirdToken = reader.readObject(RESPONSE_FIELDS[1]) { tokenReader: ResponseReader -> SendBirdToken.invoke(tokenReader) }!!
            return Me(__typename, sendBirdToken)
         }

         fun Mapper(): ResponseFieldMapper<Me> {
            return object : ResponseFieldMapper<Me> {
               override fun map(responseReader: ResponseReader): Me {
                  return Me.invoke(responseReader)
               }
            }
         }
      }
   }

   // com.app.dream11.core.service.graphql.api.ChatAuthParamsQuery$SendBirdToken
   data class SendBirdToken(val __typename: String = "SendBirdUserToken", val userId: String, val token: String) {
      /**
       * Writes the three strings in the same order invoke reads them.
       */
      fun marshaller(): ResponseFieldMarshaller {
         return object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
               writer.writeString(RESPONSE_FIELDS[0], this@SendBirdToken.__typename)
               writer.writeString(RESPONSE_FIELDS[1], this@SendBirdToken.userId)
               writer.writeString(RESPONSE_FIELDS[2], this@SendBirdToken.token)
            }
         }
      }

      companion object {
         private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("userId", "userId", null, false, null),
            ResponseField.forString("token", "token", null, false, null)
         )

         /**
          * Each string is required. For example, a reply with __typename "SendBirdUserToken",
          * userId "u1" and token "t1" yields SendBirdToken("SendBirdUserToken", "u1", "t1"), but a
          * null token makes the `!!` below throw.
          */
         operator fun invoke(reader: ResponseReader): SendBirdToken {
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            val userId = reader.readString(RESPONSE_FIELDS[1])!!
            val token = reader.readString(RESPONSE_FIELDS[2])!!
            return SendBirdToken(__typename, userId, token)
         }

         /**
          * Maps a token object on its own, using the same invoke path that Me uses.
          */
         fun Mapper(): ResponseFieldMapper<SendBirdToken> {
            return object : ResponseFieldMapper<SendBirdToken> {
               override fun map(responseReader: ResponseReader): SendBirdToken {
                  return SendBirdToken.invoke(responseReader)
               }
            }
         }
      }
   }
}
