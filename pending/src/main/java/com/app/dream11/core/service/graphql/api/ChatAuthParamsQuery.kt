package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import o.handleMediaPlayPauseIfPendingOnHandler
import o.onCustomAction
import o.onPlay
import o.onPlayFromSearch
import o.onPlayFromUri
import o.onPrepare
import o.onPrepareFromSearch
import o.onRemoveQueueItem
import o.setPlaybackToRemote
import o.setRatingType
import o.setRegistrationCallback
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class ChatAuthParamsQuery : Query<ChatAuthParamsQuery.Data, ChatAuthParamsQuery.Data, setRegistrationCallback.values> {
   override fun queryDocument(): String {
      return QUERY_DOCUMENT
   }

   override fun variables(): setRegistrationCallback.values {
      return setRegistrationCallback.values_4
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
   fun parse(source: BufferedSource, scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler): setRatingType<Data> {
      return onPrepareFromSearch.`$values`(source, this, scalarTypeAdapters)
   }

   @Throws(IOException::class)
   fun parse(byteString: ByteString, scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler): setRatingType<Data> {
      // The ByteString is wrapped in a fresh Buffer so it can be read through the BufferedSource
      // overload.
      return this.parse(Buffer().write(byteString), scalarTypeAdapters)
   }

   @Throws(IOException::class)
   fun parse(source: BufferedSource): setRatingType<Data> {
      // Without explicit scalar adapters, the shared default held in the `$values` companion value
      // is used.
      return this.parse(source, handleMediaPlayPauseIfPendingOnHandler.`$values`)
   }

   @Throws(IOException::class)
   fun parse(byteString: ByteString): setRatingType<Data> {
      return this.parse(byteString, handleMediaPlayPauseIfPendingOnHandler.`$values`)
   }

   fun composeRequestBody(scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler): ByteString {
      // This always passes persistQueries = false and includeQueryDocument = true, so the full
      // query text is always sent instead of only the hash.
      return onCustomAction.values(this, false, true, scalarTypeAdapters)
   }

   fun composeRequestBody(): ByteString {
      return onCustomAction.values(this, false, true, handleMediaPlayPauseIfPendingOnHandler.`$values`)
   }

   override fun composeRequestBody(persistQueries: Boolean, includeQueryDocument: Boolean, scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler): ByteString {
      return onCustomAction.values(this, persistQueries, includeQueryDocument, scalarTypeAdapters)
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
      val QUERY_DOCUMENT: String = onPrepare.values("query ChatAuthParams {\n  me {\n    __typename\n    sendBirdToken {\n      __typename\n      userId\n      token\n    }\n  }\n}")

      val OPERATION_NAME: setPlaybackToRemote = object : setPlaybackToRemote {
         override fun name(): String {
            return "ChatAuthParams"
         }
      }
   }

   data class Data(val me: Me) : setRegistrationCallback.InstrumentAction {
      override fun marshaller(): onPlay {
         return object : onPlay {
            override fun marshal(writer: onRemoveQueueItem) {
               // The index into RESPONSE_FIELDS ties this write to the "me" entry, so reordering
               // the array changes which field is written.
               writer.valueOf(RESPONSE_FIELDS[0], this@Data.me.marshaller())
            }
         }
      }

      companion object {
         private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.values.`TemplateStorageManager$storage$2`("me", "me", null, false, null)
         )

         operator fun invoke(reader: onPlayFromSearch): Data {
            // The "me" field is declared non-nullable, so a null "me" in the response throws a
            // NullPointerException here instead of producing a Data with a missing user.
            val me = reader.values(RESPONSE_FIELDS[0]) { meReader: onPlayFromSearch -> Me.invoke(meReader) }!!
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
               writer.`$values`(RESPONSE_FIELDS[0], this@Me.__typename)
               writer.valueOf(RESPONSE_FIELDS[1], this@Me.sendBirdToken.marshaller())
            }
         }
      }

      companion object {
         private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.values.invoke("__typename", "__typename", null, false, null),
            ResponseField.values.`TemplateStorageManager$storage$2`("sendBirdToken", "sendBirdToken", null, false, null)
         )

         operator fun invoke(reader: onPlayFromSearch): Me {
            val __typename = reader.Instrument(RESPONSE_FIELDS[0])!!
            // The nested reader is scoped to the sendBirdToken object. A null token object fails
            // the same way as a null "me", so callers never see a Me without credentials.
            val sendBirdToken = reader.values(RESPONSE_FIELDS[1]) { tokenReader: onPlayFromSearch -> SendBirdToken.invoke(tokenReader) }!!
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
               writer.`$values`(RESPONSE_FIELDS[0], this@SendBirdToken.__typename)
               writer.`$values`(RESPONSE_FIELDS[1], this@SendBirdToken.userId)
               writer.`$values`(RESPONSE_FIELDS[2], this@SendBirdToken.token)
            }
         }
      }

      companion object {
         private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.values.invoke("__typename", "__typename", null, false, null),
            ResponseField.values.invoke("userId", "userId", null, false, null),
            ResponseField.values.invoke("token", "token", null, false, null)
         )

         operator fun invoke(reader: onPlayFromSearch): SendBirdToken {
            // Reads must follow the RESPONSE_FIELDS order. Each field is non-nullable, so a null
            // userId or token aborts the whole parse with a NullPointerException.
            val __typename = reader.Instrument(RESPONSE_FIELDS[0])!!
            val userId = reader.Instrument(RESPONSE_FIELDS[1])!!
            val token = reader.Instrument(RESPONSE_FIELDS[2])!!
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
