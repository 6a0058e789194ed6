/*
 * Maps the GUserSubscribedNotification fragment on Match into Kotlin data classes and back.
 * Reading goes top-down: the outer invoke reads the typename, the optional subscribed flag and the
 * optional subscription list. NotificationSubscription's invoke reads each list element, and
 * NotificationSubscriptionOption's invoke reads each of its options. The marshaller functions walk
 * the same tree when writing. Each class keeps its own private RESPONSE_FIELDS, indexed in the
 * same order by its reader and its writer, so the order of each array binds the two together.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Whether the user follows a match's notifications, and the notification groups and choices they
 * can set for it (fragment on Match).
 */
data class GUserSubscribedNotification(
  val __typename: String = "Match",
  val isNotificationSubscribed: Boolean?,
  val notificationSubscriptions: List<NotificationSubscription>?
) : GraphqlFragment {
  /**
   * Writes the fields in RESPONSE_FIELDS order. The list writer calls each subscription's own
   * marshaller, so nested objects are written recursively.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@GUserSubscribedNotification.__typename)
    writer.writeBoolean(RESPONSE_FIELDS[1], this@GUserSubscribedNotification.isNotificationSubscribed)
    writer.writeList(RESPONSE_FIELDS[2], this@GUserSubscribedNotification.notificationSubscriptions) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value.marshaller())}
    }
  }

  /**
   * A named group of notification choices for the match.
   */
  data class NotificationSubscription(
    val __typename: String = "NotificationSubscription",
    val name: String,
    val notificationSubscriptionOptions: List<NotificationSubscriptionOption>
  ) {
    /**
     * Same layout as the outer marshaller, one level down; each option is written through its own
     * marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@NotificationSubscription.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@NotificationSubscription.name)
      writer.writeList(RESPONSE_FIELDS[2], this@NotificationSubscription.notificationSubscriptionOptions) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())}
      }
    }

    companion object {
      /**
       * All three fields are declared non-nullable (false), in line with the !! in invoke, so a
       * null from the server throws NullPointerException while reading.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forList("notificationSubscriptionOptions", "notificationSubscriptionOptions", null, false, null)
          )

      /**
       * The options list and each of its elements are forced non-null. For example, a list of two
       * options with one null element fails at it!! instead of being filtered out.
       */
      operator fun invoke(reader: ResponseReader): NotificationSubscription = NotificationSubscription(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        name = reader.readString(RESPONSE_FIELDS[1])!!,
        notificationSubscriptionOptions = reader.readList<NotificationSubscriptionOption>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<NotificationSubscriptionOption> { reader ->
            NotificationSubscriptionOption(reader)
          }
        }?.map { it!! }!!
      )

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<NotificationSubscription> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * One choice within a subscription (e.g. a kind of alert) and whether the user picked it.
   */
  data class NotificationSubscriptionOption(
    val __typename: String = "NotificationSubscriptionOptions",
    val id: Int,
    val type: String,
    val name: String,
    val isSelected: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@NotificationSubscriptionOption.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@NotificationSubscriptionOption.id)
      writer.writeString(RESPONSE_FIELDS[2], this@NotificationSubscriptionOption.type)
      writer.writeString(RESPONSE_FIELDS[3], this@NotificationSubscriptionOption.name)
      writer.writeBoolean(RESPONSE_FIELDS[4], this@NotificationSubscriptionOption.isSelected)
    }

    companion object {
      /**
       * Five required fields. Only index 1 is read as an Int, so reordering this array without
       * changing the reader and writer breaks both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("type", "type", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forBoolean("isSelected", "isSelected", null, false, null)
          )

      /**
       * Every field is required, so any missing value stops parsing of the whole fragment with a
       * NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): NotificationSubscriptionOption = NotificationSubscriptionOption(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readInt(RESPONSE_FIELDS[1])!!,
        type = reader.readString(RESPONSE_FIELDS[2])!!,
        name = reader.readString(RESPONSE_FIELDS[3])!!,
        isSelected = reader.readBoolean(RESPONSE_FIELDS[4])!!
      )

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<NotificationSubscriptionOption> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  companion object {
    /**
     * The fragment text asks for exactly the fields listed in the three RESPONSE_FIELDS arrays; a
     * field added here needs a matching entry, reader line and writer line.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment GUserSubscribedNotification on Match {
        |  __typename
        |  isNotificationSubscribed
        |  notificationSubscriptions {
        |    __typename
        |    name
        |    notificationSubscriptionOptions {
        |      __typename
        |      id
        |      type
        |      name
        |      isSelected
        |    }
        |  }
        |}
        """.trimMargin()

    /**
     * At this level only __typename is required; the subscribed flag and the subscription list may
     * be null.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forBoolean("isNotificationSubscribed", "isNotificationSubscribed", null, true, null),
      ResponseField.forList("notificationSubscriptions", "notificationSubscriptions", null, true, null)
        )

    /**
     * notificationSubscriptions stays null when the list is absent, but once it is present, every
     * element must be non-null because of it!!.
     */
    operator fun invoke(reader: ResponseReader): GUserSubscribedNotification = GUserSubscribedNotification(
      __typename = reader.readString(RESPONSE_FIELDS[0])!!,
      isNotificationSubscribed = reader.readBoolean(RESPONSE_FIELDS[1]),
      notificationSubscriptions = reader.readList<NotificationSubscription>(RESPONSE_FIELDS[2]) { reader ->
        reader.readObject<NotificationSubscription> { reader ->
          NotificationSubscription(reader)
        }
      }?.map { it!! }
    )

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<GUserSubscribedNotification> = ResponseFieldMapper.invoke { invoke(it) }
  }
}
