/*
 * Models the GraphQL fragment ReactionData for Apollo responses. It is read from a ResponseReader
 * through the companion invoke operators and written back through the marshaller methods. Every
 * topReaction item and the userReaction object each hold a Fragments wrapper carrying the shared
 * UserReaction fragment model. Reading and writing both index into RESPONSE_FIELDS, so the array
 * order and each accessor must stay in step.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Holds one TopReactions object; topReaction, count and userReaction are nullable to match their
 * optional flag (true) in RESPONSE_FIELDS.
 */
data class ReactionData(
  val __typename: String = "TopReactions",
  val topReaction: List<TopReaction?>?,
  val count: Int?,
  val userReaction: UserReaction?
) {
  /**
   * Writes fields at indices 0 to 3 in the same order invoke reads them; a null userReaction
   * writes a null object instead of calling a marshaller.
   */
  fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], topReaction, ReactionDataMarshallerClosure1x1)
      writer.writeInt(RESPONSE_FIELDS[2], count)
      writer.writeObject(RESPONSE_FIELDS[3], userReaction?.marshaller())
    }
  }

  /**
   * This nested name hides the top-level UserReaction fragment type, which is why Fragments refers
   * to that type by its fully qualified name.
   */
  data class UserReaction(
    val __typename: String = "Reactions",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Fragment fields go to the same writer, so they sit beside __typename in one object
        // rather than in a nested object.
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val userReaction: com.app.dream11.core.service.graphql.api.fragment.UserReaction
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeFragment(userReaction.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The non-null assertion makes parsing throw if the UserReaction fragment is missing, so
          // every Reactions object here must carry it.
          val userReaction = reader.readFragment(RESPONSE_FIELDS[0],
              ReactionDataUserReactionFragmentsCompanionInvokeUserReactionClosure1x1)!!
          return Fragments(
              userReaction = userReaction
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> =
            ReactionDataUserReactionFragmentsCompanionMapperInlinedInvokeClosure()
      }
    }

    companion object {
      /**
       * Only index 0 is read or written by the code below.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): UserReaction {
        // __typename is declared non-optional (false), so a null value throws here.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The fragment is read from the same reader after __typename, because its fields belong to
        // this object.
        val fragments = Fragments.invoke(reader)
        return UserReaction(
            __typename = __typename,
            fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<UserReaction> = ReactionDataUserReactionCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Same shape and parsing steps as UserReaction, used for each item of the topReaction list.
   */
  data class TopReaction(
    val __typename: String = "Reactions",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val userReaction: com.app.dream11.core.service.graphql.api.fragment.UserReaction
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeFragment(userReaction.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          val userReaction = reader.readFragment(RESPONSE_FIELDS[0],
              ReactionDataTopReactionFragmentsCompanionInvokeUserReactionClosure1x1)!!
          return Fragments(
              userReaction = userReaction
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> =
            ReactionDataTopReactionFragmentsCompanionMapperInlinedInvokeClosure()
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): TopReaction {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return TopReaction(
            __typename = __typename,
            fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<TopReaction> = ReactionDataTopReactionCompanionMapperInlinedInvokeClosure()
    }
  }

  companion object {
    /**
     * Indices 0 to 3 are used directly by marshal and invoke; reordering entries here changes
     * which field each call touches.
     */
    private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("topReaction", "topReaction", null, true, null),
        ResponseField.forInt("count", "count", null, true, null),
        ResponseField.forObject("userReaction", "userReaction", null, true, null)
    )

    /**
     * Query text for the fragment; trimMargin strips everything up to and including each leading
     * pipe, so the pipes never reach the server.
     */
    val FRAGMENT_DEFINITION: String = """
    |fragment ReactionData on TopReactions {
    |  __typename
    |  topReaction {
    |    __typename
    |    ... on Reactions {
    |      ...UserReaction
    |    }
    |  }
    |  count
    |  userReaction {
    |    __typename
    |    ... on Reactions {
    |      ...UserReaction
    |    }
    |  }
    |}""".trimMargin()

    operator fun invoke(reader: ResponseReader): ReactionData {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // Each list element is parsed as an object by TopReaction.invoke, giving a
      // List<TopReaction?> that stays null when the field is null.
      val topReaction = reader.readList(RESPONSE_FIELDS[1]) { listItemReader ->
        listItemReader.readObject { reader ->
          TopReaction.invoke(reader)
        }
      }
      // Optional int, so a missing or null count stays null rather than defaulting to zero.
      val count = reader.readInt(RESPONSE_FIELDS[2])
      val userReaction = reader.readObject<UserReaction>(RESPONSE_FIELDS[3],
          ReactionDataCompanionInvokeUserReactionClosure1x1)
      return ReactionData(
          __typename = __typename,
          topReaction = topReaction,
          count = count,
          userReaction = userReaction
      )
    }

    /**
     * Wraps invoke so Apollo can parse this fragment through the ResponseFieldMapper interface.
     */
    fun Mapper(): ResponseFieldMapper<ReactionData> = ResponseFieldMapper {
        responseReader ->
      ReactionData.invoke(responseReader)
    }
  }
}
