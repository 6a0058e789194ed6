/*
 * Converts the NetworkMemberTeam GraphQL fragment between an Apollo response and a Kotlin data
 * class, in both directions. The companion's invoke reads the fields in RESPONSE_FIELDS order and
 * builds one nested ProfilePic per list item, and Mapper hands that reader to Apollo. marshaller
 * writes the same fields back through a ResponseWriter, and each ProfilePic marshals itself.
 * Reading and writing both index RESPONSE_FIELDS by position, so the array order must match the
 * indices used in invoke and marshal.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ResponseField

data class NetworkMemberTeam(
  val __typename: String = "TeamsInNetwork",
  val name: String?,
  val profilePic: List<ProfilePic?>?
) {
  fun marshaller(): ResponseFieldMarshaller {
    val companion: ResponseFieldMarshaller.Companion = ResponseFieldMarshaller
    return object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(NetworkMemberTeam.RESPONSE_FIELDS[0], this@NetworkMemberTeam.__typename)
        writer.writeString(NetworkMemberTeam.RESPONSE_FIELDS[1], this@NetworkMemberTeam.name)
        // When profilePic is null the lambda does nothing, and a null item in the list is passed
        // to writeObject as null.
        writer.writeList(NetworkMemberTeam.RESPONSE_FIELDS[2], this@NetworkMemberTeam.profilePic) {
            value: List<ProfilePic?>?, listItemWriter: ResponseWriter.ListItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
      }
    }
  }

  data class ProfilePic(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      val companion: ResponseFieldMarshaller.Companion = ResponseFieldMarshaller
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(NetworkMemberTeam.ProfilePic.RESPONSE_FIELDS[0], this@ProfilePic.__typename)
          writer.writeString(NetworkMemberTeam.ProfilePic.RESPONSE_FIELDS[1], this@ProfilePic.src)
        }
      }
    }

    companion object {
      /**
       * Both fields are marked non-optional (false), which is why invoke asserts each read with
       * !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
        )

      operator fun invoke(reader: ResponseReader): NetworkMemberTeam.ProfilePic {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // If the response has no src, the !! throws a NullPointerException instead of building a
        // ProfilePic.
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return NetworkMemberTeam.ProfilePic(__typename = __typename,
            src = src)
      }

      /**
       * Each call returns a new mapper that only delegates to invoke.
       */
      fun Mapper(): ResponseFieldMapper<ProfilePic> {
        val companion: ResponseFieldMapper.Companion = ResponseFieldMapper
        return object : ResponseFieldMapper<ProfilePic> {
          override fun map(responseReader: ResponseReader): ProfilePic {
            return invoke(responseReader)
          }
        }
      }
    }
  }

  companion object {
    /**
     * The boolean argument marks nullability: name and profilePic are optional (true), matching
     * their nullable properties, while __typename is required.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forList("profilePic", "profilePic", null, true, null)
      )

    /**
     * trimMargin removes everything up to each leading '|', so the query text starts at "fragment"
     * with its indentation kept; its selection set matches RESPONSE_FIELDS.
     */
    val FRAGMENT_DEFINITION: String =
        """
        |fragment NetworkMemberTeam on TeamsInNetwork {
        |  __typename
        |  name
        |  profilePic {
        |    __typename
        |    src
        |  }
        |}
        """.trimMargin()

    operator fun invoke(reader: ResponseReader): NetworkMemberTeam {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val name = reader.readString(RESPONSE_FIELDS[1])
      // Each list element is read as an object and parsed by ProfilePic's invoke, so a missing src
      // in any element fails the whole parse.
      val profilePic = reader.readList(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject { reader ->
            ProfilePic(reader)
          }
        }
      return NetworkMemberTeam(__typename = __typename,
          name = name,
          profilePic = profilePic)
    }

    fun Mapper(): ResponseFieldMapper<NetworkMemberTeam> {
      val companion: ResponseFieldMapper.Companion = ResponseFieldMapper
      return object : ResponseFieldMapper<NetworkMemberTeam> {
        override fun map(responseReader: ResponseReader): NetworkMemberTeam {
          return invoke(responseReader)
        }
      }
    }
  }
}
