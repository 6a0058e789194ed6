package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Input object CompareDate. No caller in this client sets any of its fields, so it is written as an empty
 * object.
 */
class CompareDate : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { }

  override fun equals(other: Any?): Boolean = other is CompareDate

  override fun hashCode(): Int = 0
}
