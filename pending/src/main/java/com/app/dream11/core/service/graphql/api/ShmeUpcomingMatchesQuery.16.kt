/*
 * Defines an Apollo GraphQL query that sends twelve optional inputs and turns the response into
 * nested Kotlin classes. The inputs are exposed twice, once as a plain map from variables() and
 * once through an InputFieldMarshaller that writes each one by name. Parsing starts at DataMapper,
 * which yields Data. Matches and the two notification-subscription classes each keep a private
 * RESPONSE_FIELDS array in their companion. That array is shared by the companion's
 * invoke(reader), which reads fields by index, and by the instance marshaller(), which writes them
 * back by the same indexes.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Every constructor argument is an Input wrapper and is handed unchanged to both the variable map
 * and the marshaller below.
 */
class ShmeUpcomingMatchesQuery(
    val token: Input<String>,
    val section: Input<String>,
    val identifier: Input<String>,
    val code: Input<String>,
    val cursor: Input<String>,
    val status: Input<String>,
    val duration: Input<Int>,
    val offset: Input<Int>,
    val page: Input<Int>,
    val limit: Input<Int>,
    val internalCursor: Input<String>,
    val notificationSubscriptionsData: Input<NotificationSubscriptionsData>
) : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Both of Query's data type parameters are Data, so the parsed result is returned as-is with no
   * conversion.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = object : Operation.Variables() {
    // The map holds the Input wrappers themselves, not their unwrapped values, under the same keys
    // the marshaller writes.
    override fun valueMap(): Map<String, Any> = mapOf(
      "token" to token,"section" to section,"identifier" to identifier,"code" to code,"cursor" to
          cursor,"status" to status,"duration" to duration,"offset" to offset,"page" to page,"limit"
          to limit,"internalCursor" to internalCursor,"notificationSubscriptionsData" to
          notificationSubscriptionsData
    )

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("token", token)
      writer.writeString("section", section)
      writer.writeString("identifier", identifier)
      writer.writeString("code", code)
      writer.writeString("cursor", cursor)
      writer.writeString("status", status)
      writer.writeInt("duration", duration)
      writer.writeInt("offset", offset)
      writer.writeInt("page", page)
      writer.writeInt("limit", limit)
      writer.writeString("internalCursor", internalCursor)
      // This is the only object input. When its value is null, the safe call passes null to
      // writeObject instead of a marshaller.
      writer.writeObject("notificationSubscriptionsData", notificationSubscriptionsData.value?.marshaller())
    }
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataMapper()

  /**
   * shmeV2 is nullable, and ShmeV2 holds three nullable branches, so a response may fill any
   * subset of them.
   */
  class Data(
    val shmeV2: ShmeV2?
  ) : Operation.Data {
    class ShmeV2(
      val matches: Matches?,
      val notificationSubscription: NotificationSubscription?,
      val notificationSubscription1: NotificationSubscription1?
    )
  }

  /**
   * __typename defaults to "PaginatedMatches". All three response fields are declared with the
   * optional flag false.
   */
  data class Matches(
    val __typename: String = "PaginatedMatches",
    val edges: List<Edge>,
    val pageInfo: PageInfo
  ) {
    companion object {
      /**
       * The indexes are the contract: 0 is __typename, 1 is edges and 2 is pageInfo, in both
       * invoke and marshaller. Reordering this array without updating both would read or write the
       * wrong fields.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("edges", "edges", null, false, null),
        ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
      )

      /**
       * Each read is followed by !!, so a null or absent field throws NullPointerException. List
       * elements are also forced non-null, so edges read as [e1, null] fails on the second
       * element.
       */
      operator fun invoke(reader: ResponseReader): Matches {
        return Matches(
                      __typename = reader.readString(RESPONSE_FIELDS[0])!!,

                      edges = reader.readList(RESPONSE_FIELDS[1],
                          ShmeUpcomingMatchesQueryMatchesCompanionInvokeEdgesClosure1x1)!!
                          .map { it!! },

                      pageInfo = reader.readObject(RESPONSE_FIELDS[2],
                          ShmeUpcomingMatchesQueryMatchesCompanionInvokePageInfoClosure1x1)!!
                    )
      }

      fun Mapper(): ResponseFieldMapper<Matches> =
          ShmeUpcomingMatchesQueryMatchesCompanionMapperInlinedInvokeClosure()
    }

    /**
     * Mirrors invoke: edges go through a list closure and pageInfo through its own marshaller, in
     * index order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeList(RESPONSE_FIELDS[1], edges, ShmeUpcomingMatchesQueryMatchesMarshallerClosure1x1)
      writer.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller())
    }
  }

  /**
   * NotificationSubscription and NotificationSubscription1 share a field layout and a default
   * __typename. They differ only in the element type of their option lists.
   */
  data class NotificationSubscription(
    val __typename: String = "NotificationSubscription",
    val name: String,
    val notificationSubscriptionOptions: List<NotificationSubscriptionOption>
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forList("notificationSubscriptionOptions", "notificationSubscriptionOptions",
            null, false, null)
      )

      /**
       * name and the options list are both required. A null in either, or a null list element,
       * throws just as in Matches.
       */
      operator fun invoke(reader: ResponseReader): NotificationSubscription {
        return NotificationSubscription(
                      __typename = reader.readString(RESPONSE_FIELDS[0])!!,

                      name = reader.readString(RESPONSE_FIELDS[1])!!,

                      notificationSubscriptionOptions = reader.readList(RESPONSE_FIELDS[2],
                          ShmeUpcomingMatchesQueryNotificationSubscriptionCompanionInvokeNotificationSubscriptionOptionsClosure1x1)!!
                          .map { it!! }
                    )
      }

      fun Mapper(): ResponseFieldMapper<NotificationSubscription> =
          ShmeUpcomingMatchesQueryNotificationSubscriptionCompanionMapperInlinedInvokeClosure()
    }

    /**
     * Writes the fields in the same index order that invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeList(RESPONSE_FIELDS[2], notificationSubscriptionOptions,
          ShmeUpcomingMatchesQueryNotificationSubscriptionMarshallerClosure1x1)
    }
  }

  /**
   * Kept as a separate type from NotificationSubscription so that ShmeV2's second subscription
   * branch carries NotificationSubscriptionOption1 elements.
   */
  data class NotificationSubscription1(
    val __typename: String = "NotificationSubscription",
    val name: String,
    val notificationSubscriptionOptions: List<NotificationSubscriptionOption1>
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forList("notificationSubscriptionOptions", "notificationSubscriptionOptions",
            null, false, null)
      )

      /**
       * Uses the same null handling as NotificationSubscription.invoke, with a list closure
       * specific to NotificationSubscriptionOption1.
       */
      operator fun invoke(reader: ResponseReader): NotificationSubscription1 {
        return NotificationSubscription1(
                      __typename = reader.readString(RESPONSE_FIELDS[0])!!,

                      name = reader.readString(RESPONSE_FIELDS[1])!!,

                      notificationSubscriptionOptions = reader.readList(RESPONSE_FIELDS[2],
                          ShmeUpcomingMatchesQueryNotificationSubscription1CompanionInvokeNotificationSubscriptionOptionsClosure1x1)!!
                          .map { it!! }
                    )
      }

      fun Mapper(): ResponseFieldMapper<NotificationSubscription1> =
          ShmeUpcomingMatchesQueryNotificationSubscription1CompanionMapperInlinedInvokeClosure()
    }

    /**
     * Writes the fields by the same indexes that invoke reads, so the two stay symmetric.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeList(RESPONSE_FIELDS[2], notificationSubscriptionOptions,
          ShmeUpcomingMatchesQueryNotificationSubscription1MarshallerClosure1x1)
    }
  }
}
