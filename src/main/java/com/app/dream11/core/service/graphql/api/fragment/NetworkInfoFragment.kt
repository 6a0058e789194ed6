/*
 * Converts a GraphQL network-info fragment to and from Apollo's response reader and writer.
 * Reading starts at the outer companion invoke, which reads a typename, a nullable list of member
 * teams and a nullable count. Each team reads its own typename and then hands the same reader to
 * Fragments, which fills in a separately defined NetworkMemberTeam fragment. Writing follows the
 * same path through the nested marshaller objects. The Mapper functions only wrap invoke so Apollo
 * can call it.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class NetworkInfoFragment(
  val __typename: String = "MyNetworkInfo",
  val networkMemberTeams: List<NetworkMemberTeam?>?,
  val totalCount: Int?
) {
  fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
      writer.writeString(RESPONSE_FIELDS[0],
          this@NetworkInfoFragment.__typename)
      // The lambda receives the list only when it is non-null, and the null check inside guards
      // the nullable element type as well.
      writer.writeList(RESPONSE_FIELDS[1],
          this@NetworkInfoFragment.networkMemberTeams) { value, listItemWriter ->
        if (value != null) {
          for (it in value) {
            // A null team is passed on as a null object, so list length and positions are kept on
            // output.
            listItemWriter.writeObject(it?.marshaller())
          }
        }
      }
      writer.writeInt(RESPONSE_FIELDS[2],
          this@NetworkInfoFragment.totalCount)
    }
  }

  data class NetworkMemberTeam(
    val __typename: String = "TeamsInNetwork",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0],
            this@NetworkMemberTeam.__typename)
        // The fragment's fields go into this same writer rather than a nested object, so they sit
        // beside __typename as siblings.
        this@NetworkMemberTeam.fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val networkMemberTeam: com.app.dream11.core.service.graphql.api.fragment.NetworkMemberTeam
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeFragment(this@Fragments.networkMemberTeam.marshaller())
        }
      }

      companion object {
        /**
         * The single entry is a fragment marker keyed on __typename, not a real field.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The double-bang throws if the reader yields no fragment for this object, so a team is
          // never built without its NetworkMemberTeam data.
          val networkMemberTeam = reader.readFragment<com.app.dream11.core.service.graphql.api.fragment.NetworkMemberTeam>(RESPONSE_FIELDS[0]) {
            com.app.dream11.core.service.graphql.api.fragment.NetworkMemberTeam(it)
          }!!
          return Fragments(
              networkMemberTeam = networkMemberTeam
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = object : ResponseFieldMapper<Fragments> {
          override fun map(responseReader: ResponseReader): Fragments = invoke(responseReader)
        }
      }
    }

    companion object {
      /**
       * Both entries are marked non-optional by the false flag, which is why invoke asserts
       * non-null on its read.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): NetworkMemberTeam {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same object-level reader, so it runs after __typename has been
        // read from it.
        val fragments = Fragments(reader)
        return NetworkMemberTeam(
            __typename = __typename,
            fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<NetworkMemberTeam> = object :
          ResponseFieldMapper<NetworkMemberTeam> {
        override fun map(responseReader: ResponseReader): NetworkMemberTeam = invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * NetworkMemberTeam is spread here but defined elsewhere; its text must be sent with this
     * definition for the query to resolve.
     */
    val FRAGMENT_DEFINITION: String =
        """fragment NetworkInfoFragment on MyNetworkInfo {
      |  __typename
      |  networkMemberTeams {
      |    __typename
      |    ...NetworkMemberTeam
      |  }
      |  totalCount
      |}""".trimMargin()

    /**
     * Indices 0 to 2 are shared by marshal and invoke, so reordering this array changes which
     * field each call reads or writes.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("networkMemberTeams", "networkMemberTeams", null, true,
            null),
        ResponseField.forInt("totalCount", "totalCount", null, true, null)
    )

    operator fun invoke(reader: ResponseReader): NetworkInfoFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // The list and its items may both be null, matching the nullable types of
      // networkMemberTeams.
      val networkMemberTeams = reader.readList<NetworkMemberTeam>(RESPONSE_FIELDS[1]) {
        it.readObject<NetworkMemberTeam> {
          NetworkMemberTeam(it)
        }
      }
      val totalCount = reader.readInt(RESPONSE_FIELDS[2])
      return NetworkInfoFragment(
          __typename = __typename,
          networkMemberTeams = networkMemberTeams,
          totalCount = totalCount
      )
    }

    fun Mapper(): ResponseFieldMapper<NetworkInfoFragment> = object :
        ResponseFieldMapper<NetworkInfoFragment> {
      override fun map(responseReader: ResponseReader): NetworkInfoFragment = invoke(responseReader)
    }
  }
}
