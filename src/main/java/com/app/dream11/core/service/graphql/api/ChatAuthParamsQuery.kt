package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import com.apollographql.apollo.api.ScalarTypeAdapters as handleMediaPlayPauseIfPendingOnHandler
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as onCustomAction
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as onPlay
import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri
import com.apollographql.apollo.api.internal.QueryDocumentMinifier as onPrepare
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as onPrepareFromSearch
import com.apollographql.apollo.api.internal.ResponseWriter as onRemoveQueueItem
import com.apollographql.apollo.api.OperationName as setPlaybackToRemote
import com.apollographql.apollo.api.Response as setRatingType
import com.apollographql.apollo.api.Operation as setRegistrationCallback
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class ChatAuthParamsQuery : Query<ChatAuthParamsQuery.Data, ChatAuthParamsQuery.Data, setRegistrationCallback.Variables> {
   override fun queryDocument(): String {
      return QUERY_DOCUMENT
   }

   override fun variables(): setRegistrationCallback.Variables {
      return setRegistrationCallback.EMPTY_VARIABLES
   }

   override fun name(): setPlaybackToRemote {
      return OPERATION_NAME
   }

   override fun responseFieldMapper(): onPlayFromUri<Data> {
      return object : onPlayFromUri<Data> {
         override fun map(responseReader: onPlayFromSearch): Data {
            return Data.invoke(responseReader)
         }
      }
   }

   @Throws(IOException::class)
   override fun parse(source: BufferedSource, scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler): setRatingType<Data> {
      return onPrepareFromSearch.parse(source, this, scalarTypeAdapters)
   }

   @Throws(IOException::class)
   override fun parse(byteString: ByteString, scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler): setRatingType<Data> {
      // The ByteString is wrapped in a fresh Buffer so it can be read through the BufferedSource
      // overload.
      return this.parse(Buffer().write(byteString), scalarTypeAdapters)
   }

   @Throws(IOException::class)
   override fun parse(source: BufferedSource): setRatingType<Data> {
      // Without explicit scalar adapters, the shared default held in the `$values` companion value
      // is used.
      return this.parse(source, handleMediaPlayPauseIfPendingOnHandler.DEFAULT)
   }

   @Throws(IOException::class)
   override fun parse(byteString: ByteString): setRatingType<Data> {
      return this.parse(byteString, handleMediaPlayPauseIfPendingOnHandler.DEFAULT)
   }

   override fun composeRequestBody(scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler): ByteString {
      // This always passes persistQueries = false and includeQueryDocument = true, so the full
      // query text is always sent instead of only the hash.
      return onCustomAction.compose(this, false, true, scalarTypeAdapters)
   }

   override fun composeRequestBody(): ByteString {
      return onCustomAction.compose(this, false, true, handleMediaPlayPauseIfPendingOnHandler.DEFAULT)
   }

   override fun composeRequestBody(persistQueries: Boolean, includeQueryDocument: Boolean, scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler): ByteString {
      return onCustomAction.compose(this, persistQueries, includeQueryDocument, scalarTypeAdapters)
   }

   override fun operationId(): String {
      return "74a5d7b4f4c5d47e555c736b0820b5ca16ea987419d126a1b8f74988d9d192cb"
   }

   /**
    * There is no wrapping step: the parsed data is handed back as is, including null.
    */
   override fun wrapData(data: Data?): Data? {
      return data
   }

   companion object {
      /**
       * This must stay identical to the value returned by operationId(). It identifies the query
       * document for persisted queries, so editing the query text without regenerating this hash
       * breaks those requests.
       */
      const val OPERATION_ID: String = "74a5d7b4f4c5d47e555c736b0820b5ca16ea987419d126a1b8f74988d9d192cb"

      /**
       * The selection set here must match the RESPONSE_FIELDS arrays in Data, Me and SendBirdToken
       * field for field. A field added here without a reader entry is silently dropped from
       * parsing.
       */
      val QUERY_DOCUMENT: String = onPrepare.minify("query ChatAuthParams {\n  me {\n    __typename\n    sendBirdToken {\n      __typename\n      userId\n      token\n    }\n  }\n}")

      val OPERATION_NAME: setPlaybackToRemote = object : setPlaybackToRemote {
         override fun name(): String {
            return "ChatAuthParams"
         }
      }
   }

   data class Data(val me: Me) : setRegistrationCallback.Data {
      override fun marshaller(): onPlay {
         return object : onPlay {
            override fun marshal(writer: onRemoveQueueItem) {
               // The index into RESPONSE_FIELDS ties this write to the "me" entry, so reordering
               // the array changes which field is written.
               writer.writeObject(RESPONSE_FIELDS[0], this@Data.me.marshaller())
            }
         }
      }

      companion object {
         private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forObject("me", "me", null, false, null)
         )

         operator fun invoke(reader: onPlayFromSearch): Data {
            // The "me" field is declared non-nullable, so a null "me" in the response throws a
            // NullPointerException here instead of producing a Data with a missing user.
            val me = reader.readObject(RESPONSE_FIELDS[0]) { meReader: onPlayFromSearch -> Me.invoke(meReader) }!!
            return Data(me)
         }

         fun Mapper(): onPlayFromUri<Data> {
            return object : onPlayFromUri<Data> {
               override fun map(responseReader: onPlayFromSearch): Data {
                  return Data.invoke(responseReader)
               }
            }
         }
      }
   }

   // com.app.dream11.core.service.graphql.api.ChatAuthParamsQuery$Me
   data class Me(val __typename: String = "User", val sendBirdToken: SendBirdToken) {
      fun marshaller(): onPlay {
         return object : onPlay {
            override fun marshal(writer: onRemoveQueueItem) {
               // The write order follows RESPONSE_FIELDS, which mirrors the field order in the
               // query document.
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

         operator fun invoke(reader: onPlayFromSearch): Me {
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            // The nested reader is scoped to the sendBirdToken object. A null token object fails
            // the same way as a null "me", so callers never see a Me without credentials.
            val sendBirdToken = reader.readObject(RESPONSE_FIELDS[1]) { tokenReader: onPlayFromSearch -> SendBirdToken.invoke(tokenReader) }!!
            return Me(__typename, sendBirdToken)
         }

         fun Mapper(): onPlayFromUri<Me> {
            return object : onPlayFromUri<Me> {
               override fun map(responseReader: onPlayFromSearch): Me {
                  return Me.invoke(responseReader)
               }
            }
         }
      }
   }

   // com.app.dream11.core.service.graphql.api.ChatAuthParamsQuery$SendBirdToken
   data class SendBirdToken(val __typename: String = "SendBirdUserToken", val userId: String, val token: String) {
      fun marshaller(): onPlay {
         return object : onPlay {
            override fun marshal(writer: onRemoveQueueItem) {
               // The three writes use indexes 0 to 2 and must stay aligned with the declared
               // fields: __typename, then userId, then token.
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

         operator fun invoke(reader: onPlayFromSearch): SendBirdToken {
            // Reads must follow the RESPONSE_FIELDS order. Each field is non-nullable, so a null
            // userId or token aborts the whole parse with a NullPointerException.
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            val userId = reader.readString(RESPONSE_FIELDS[1])!!
            val token = reader.readString(RESPONSE_FIELDS[2])!!
            return SendBirdToken(__typename, userId, token)
         }

         fun Mapper(): onPlayFromUri<SendBirdToken> {
            return object : onPlayFromUri<SendBirdToken> {
               override fun map(responseReader: onPlayFromSearch): SendBirdToken {
                  return SendBirdToken.invoke(responseReader)
               }
            }
         }
      }
   }
}
