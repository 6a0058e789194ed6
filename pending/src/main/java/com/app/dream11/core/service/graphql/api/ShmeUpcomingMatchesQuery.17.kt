/*
 * Maps GraphQL response data for notification subscriptions to and from Kotlin data classes
 * through Apollo's reader and marshaller interfaces. Each nested class keeps a private
 * RESPONSE_FIELDS array. Its companion invoke reads fields from a ResponseReader by index into
 * that array, and its marshaller writes them back by the same indices. Reading and writing both
 * depend on the array order, so reordering entries means updating both paths. Every field is
 * asserted non-null on read, so any absent value raises NullPointerException rather than yielding
 * a partial object.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The companion getters expose QUERY_DOCUMENT and OPERATION_NAME through plain functions, so
 * callers reach them without going through the companion's properties.
 */
class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
  companion object {
    fun getQUERY_DOCUMENT(): String = QUERY_DOCUMENT

    fun getOPERATION_NAME(): OperationName = OPERATION_NAME
  }

  /**
   * A named subscription together with its options, and __typename defaults to
   * "NotificationSubscription" when not supplied.
   */
  data class NotificationSubscription2(
    val __typename: String = "NotificationSubscription",
    /**
     * Notification Name
     */
    val name: String,
    /**
     * Notification Subscription Options
     */
    val notificationSubscriptionOptions: List<NotificationSubscriptionOption2>
  ) {
    companion object {
      /**
       * The false argument marks each entry as non-optional. Positions 0, 1 and 2 are the indices
       * used by both invoke and marshaller.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forList("notificationSubscriptionOptions", "notificationSubscriptionOptions", null, false, null)
      )

      /**
       * Reads inside reader.run, so the read calls resolve against the given ResponseReader.
       */
      operator fun invoke(reader: ResponseReader): NotificationSubscription2 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val name = readString(RESPONSE_FIELDS[1])!!
        // The outer !! rejects a null list and the map step rejects each null element, so the
        // result is a List with no null entries. Parsing each element is delegated to the named
        // closure object.
        val notificationSubscriptionOptions = readList(RESPONSE_FIELDS[2],
            ShmeUpcomingMatchesQueryNotificationSubscription2CompanionInvokeNotificationSubscriptionOptionsClosure1x1)!!
            .map { it!! }
        NotificationSubscription2(__typename, name, notificationSubscriptionOptions)
      }

      /**
       * Returns a fresh ResponseFieldMapper object each call, built from the named closure class.
       */
      fun Mapper(): ResponseFieldMapper<NotificationSubscription2> =
          ShmeUpcomingMatchesQueryNotificationSubscription2CompanionMapperInlinedInvokeClosure()
    }

    /**
     * The lambda captures this instance, so the values written are the ones held when the
     * marshaller runs.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@NotificationSubscription2.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@NotificationSubscription2.name)
      // Writing each list element is handed to the named closure object.
      writer.writeList(RESPONSE_FIELDS[2], this@NotificationSubscription2.notificationSubscriptionOptions,
          ShmeUpcomingMatchesQueryNotificationSubscription2MarshallerClosure1x1)
    }
  }

  /**
   * One selectable option, where __typename defaults to "NotificationSubscriptionOptions". It has
   * the same fields and read/write order as NotificationSubscriptionOption1, but the two are
   * distinct types and aren't interchangeable.
   */
  data class NotificationSubscriptionOption(
    val __typename: String = "NotificationSubscriptionOptions",
    /**
     * Notification Subscription option's id
     */
    val id: Int,
    val type: String,
    val name: String,
    /**
     * Notification Subscription option selected
     */
    val isSelected: Boolean
  ) {
    companion object {
      /**
       * Five non-optional entries. For example, index 1 is read with readInt as id and index 4
       * with readBoolean as isSelected.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("type", "type", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forBoolean("isSelected", "isSelected", null, false, null)
      )

      /**
       * Reads fields in array order, and a null from any read throws before construction.
       */
      operator fun invoke(reader: ResponseReader): NotificationSubscriptionOption = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val type = readString(RESPONSE_FIELDS[2])!!
        val name = readString(RESPONSE_FIELDS[3])!!
        val isSelected = readBoolean(RESPONSE_FIELDS[4])!!
        NotificationSubscriptionOption(__typename, id, type, name, isSelected)
      }

      fun Mapper(): ResponseFieldMapper<NotificationSubscriptionOption> =
          ShmeUpcomingMatchesQueryNotificationSubscriptionOptionCompanionMapperInlinedInvokeClosure()
    }

    /**
     * Writes fields in the same index order that invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@NotificationSubscriptionOption.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@NotificationSubscriptionOption.id)
      writer.writeString(RESPONSE_FIELDS[2], this@NotificationSubscriptionOption.type)
      writer.writeString(RESPONSE_FIELDS[3], this@NotificationSubscriptionOption.name)
      writer.writeBoolean(RESPONSE_FIELDS[4], this@NotificationSubscriptionOption.isSelected)
    }
  }

  /**
   * Same shape as NotificationSubscriptionOption, with its own RESPONSE_FIELDS array and mapper
   * closure.
   */
  data class NotificationSubscriptionOption1(
    val __typename: String = "NotificationSubscriptionOptions",
    /**
     * Notification Subscription option's id
     */
    val id: Int,
    val type: String,
    val name: String,
    /**
     * Notification Subscription option selected
     */
    val isSelected: Boolean
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("type", "type", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forBoolean("isSelected", "isSelected", null, false, null)
      )

      /**
       * As in NotificationSubscriptionOption, any null field aborts with NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): NotificationSubscriptionOption1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val type = readString(RESPONSE_FIELDS[2])!!
        val name = readString(RESPONSE_FIELDS[3])!!
        val isSelected = readBoolean(RESPONSE_FIELDS[4])!!
        NotificationSubscriptionOption1(__typename, id, type, name, isSelected)
      }

      fun Mapper(): ResponseFieldMapper<NotificationSubscriptionOption1> =
          ShmeUpcomingMatchesQueryNotificationSubscriptionOption1CompanionMapperInlinedInvokeClosure()
    }

    /**
     * Writes indices 0 to 4 in order, matching invoke above.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@NotificationSubscriptionOption1.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@NotificationSubscriptionOption1.id)
      writer.writeString(RESPONSE_FIELDS[2], this@NotificationSubscriptionOption1.type)
      writer.writeString(RESPONSE_FIELDS[3], this@NotificationSubscriptionOption1.name)
      writer.writeBoolean(RESPONSE_FIELDS[4], this@NotificationSubscriptionOption1.isSelected)
    }
  }
}
